/*
 * Holds one usable coupon as returned by the server, every value except useCoupon kept as a
 * string. There are only getters and setters, with no validation, parsing or defaults, so callers
 * must convert amounts and times and handle null fields themselves.
 */
package com.galbeno.cdtec.subscribe.bean;

/**
 * 可使用优惠券bean
 */
public class CouponInfo {
    /**
     * Raw status string; this class defines no codes for it and does not map it to labels.
     */
    private String availableStatus;
    /**
     * 优惠券金额
     */
    private String couponAmount;
    /**
     * 优惠券编码
     */
    private String couponCode;
    /**
     * 优惠券受限金额
     */
    private String couponRestrictAmount;
    /**
     * Time strings such as this one, useTime and validityTime are stored unparsed.
     */
    private String createTime;
    private String createUser;
    private String id;
    /**
     * 服务校验编码
     */
    private String serviceCode;
    /**
     * Stored beside serviceCode with no link checked between them.
     */
    private String serviceId;
    /**
     * 优惠券是否使用
     */
    private boolean useCoupon;
    /**
     * 优惠券使用的订单id
     */
    private String useOrderId;
    /**
     * 优惠券是否使用
     */
    private String useStatus;
    private String useTime;
    /**
     * 优惠券使用人
     */
    private String useUser;
    /**
     * Expiry is not checked here; callers decide what validity means.
     */
    private String validityTime;

    public String getAvailableStatus() {
        return availableStatus;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponRestrictAmount() {
        return couponRestrictAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getId() {
        return id;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUseOrderId() {
        return useOrderId;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUseUser() {
        return useUser;
    }

    public String getValidityTime() {
        return validityTime;
    }

    /**
     * The boolean getter uses the "is" prefix, while every other field has a get accessor.
     */
    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setAvailableStatus(String availableStatus) {
        this.availableStatus = availableStatus;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponRestrictAmount(String couponRestrictAmount) {
        this.couponRestrictAmount = couponRestrictAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setUseOrderId(String useOrderId) {
        this.useOrderId = useOrderId;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUseUser(String useUser) {
        this.useUser = useUser;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
