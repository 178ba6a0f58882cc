/*
 * Holds one record of a coupon applied to an order: the coupon's code and amount, the order's
 * amounts, status and transaction number, and who used it and when. Every value is a String kept
 * exactly as set, so callers must parse amounts or times themselves. There is no constructor, so
 * each field stays null until its setter runs.
 */
package com.galbeno.cdtec.subscribe.bean;

// 优惠使用记录
public class SubPromotionHistoryBean {

    /**
     * Kept as text and never parsed here, so any numeric format rules belong to whoever fills or
     * reads the bean.
     */
    private String couponAmount;
    private String couponCode;
    private String id;
    /**
     * Nothing here ties this amount to orderPriceAmount or couponAmount; any difference between
     * them must be computed by the caller after parsing all three.
     */
    private String orderActualAmount;
    private String orderPriceAmount;
    /**
     * Opaque text copied through unchanged; no unit or format is applied here.
     */
    private String orderVipTimeValue;
    private String useOrderId;
    private String useOrderStatus;
    private String useOrderTransNumber;
    /**
     * A plain string with no date parsing, so ordering records by this value compares text, not
     * time.
     */
    private String useTime;
    /**
     * Kept separate from useUserName and useUserTelephone; the setters never keep the three in
     * step.
     */
    private String useUser;
    private String useUserName;
    private String useUserTelephone;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getId() {
        return id;
    }

    public String getOrderActualAmount() {
        return orderActualAmount;
    }

    public String getOrderPriceAmount() {
        return orderPriceAmount;
    }

    public String getOrderVipTimeValue() {
        return orderVipTimeValue;
    }

    public String getUseOrderId() {
        return useOrderId;
    }

    public String getUseOrderStatus() {
        return useOrderStatus;
    }

    public String getUseOrderTransNumber() {
        return useOrderTransNumber;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUseUser() {
        return useUser;
    }

    public String getUseUserName() {
        return useUserName;
    }

    public String getUseUserTelephone() {
        return useUserTelephone;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderActualAmount(String orderActualAmount) {
        this.orderActualAmount = orderActualAmount;
    }

    public void setOrderPriceAmount(String orderPriceAmount) {
        this.orderPriceAmount = orderPriceAmount;
    }

    public void setOrderVipTimeValue(String orderVipTimeValue) {
        this.orderVipTimeValue = orderVipTimeValue;
    }

    public void setUseOrderId(String useOrderId) {
        this.useOrderId = useOrderId;
    }

    public void setUseOrderStatus(String useOrderStatus) {
        this.useOrderStatus = useOrderStatus;
    }

    public void setUseOrderTransNumber(String useOrderTransNumber) {
        this.useOrderTransNumber = useOrderTransNumber;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUseUser(String useUser) {
        this.useUser = useUser;
    }

    public void setUseUserName(String useUserName) {
        this.useUserName = useUserName;
    }

    public void setUseUserTelephone(String useUserTelephone) {
        this.useUserTelephone = useUserTelephone;
    }
}
