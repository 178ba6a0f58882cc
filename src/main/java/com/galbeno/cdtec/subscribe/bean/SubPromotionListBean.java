/*
 * Describes one coupon that can be obtained or used: its amount and code, its total and remaining
 * quantity, its restriction amount, its validity and status flags, and the service and order it
 * belongs to. All fields are Strings with no parsing or checks, and each starts as null because
 * there is no constructor. Reading or comparing any amount, count or time first requires
 * converting the text.
 */
package com.galbeno.cdtec.subscribe.bean;

// 可获取优惠List
public class SubPromotionListBean {

    /**
     * A status string passed through as given; the bean does not link it to useStatus or
     * validityTime.
     */
    private String availableStatus;
    private String couponAmount;
    private String couponCode;
    /**
     * Stored as text beside couponTotalQuantity, so no rule such as remaining not exceeding total
     * is enforced here; a comparison needs both parsed, for example "3" and "10" give 3 of 10
     * left.
     */
    private String couponRemainingQuantity;
    /**
     * The restriction amount is kept as raw text; applying it to an order total is left entirely
     * to the caller.
     */
    private String couponRestrictAmount;
    private String couponTotalQuantity;
    private String createTime;
    private String createUser;
    private String id;
    /**
     * Stored alongside serviceId; the two are independent strings and neither is derived from the
     * other.
     */
    private String serviceCode;
    private String serviceId;
    /**
     * Only meaningful once the coupon has been used; until its setter runs it remains null.
     */
    private String useOrderId;
    private String useStatus;
    private String useTime;
    private String useUser;
    /**
     * Raw text with no date handling, so deciding whether the coupon has expired must happen
     * outside this bean.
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

    public String getCouponRemainingQuantity() {
        return couponRemainingQuantity;
    }

    public String getCouponRestrictAmount() {
        return couponRestrictAmount;
    }

    public String getCouponTotalQuantity() {
        return couponTotalQuantity;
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

    public void setAvailableStatus(String availableStatus) {
        this.availableStatus = availableStatus;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponRemainingQuantity(String couponRemainingQuantity) {
        this.couponRemainingQuantity = couponRemainingQuantity;
    }

    public void setCouponRestrictAmount(String couponRestrictAmount) {
        this.couponRestrictAmount = couponRestrictAmount;
    }

    public void setCouponTotalQuantity(String couponTotalQuantity) {
        this.couponTotalQuantity = couponTotalQuantity;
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
