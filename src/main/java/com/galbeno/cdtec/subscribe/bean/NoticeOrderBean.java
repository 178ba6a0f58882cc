/*
 * Holds one subscription payment order, all sixteen fields as plain strings. There are only
 * getters and setters, with no parsing, validation or mapping of codes to labels. Amounts, times
 * and status codes reach callers exactly as the server sent them, and callers must handle null or
 * blank values.
 */
package com.galbeno.cdtec.subscribe.bean;

public class NoticeOrderBean {
    /**
     * Status fields such as this one, invoiceStatus, isRefund and useStatus are raw codes; this
     * class defines none of their values.
     */
    private String callBackStatus;
    /**
     * Times here and in payCallbackTime and vipTime are kept unparsed; nothing checks their format
     * or order.
     */
    private String createTime;
    private String createUser;
    private String id;
    /**
     * Money values here and in payAmountTotal are text; any sum or comparison needs parsing first.
     */
    private String invoiceAmt;
    private String invoiceStatus;
    private String isRefund;
    private String payAmountTotal;
    private String payCallbackTime;
    private String payMode;
    /**
     * Identifiers such as payServiceResultId, thirdPayOrderId and transNumber only pass through;
     * nothing here checks that they relate to each other.
     */
    private String payServiceResultId;
    private String thirdPayOrderId;
    private String transNumber;
    private String useStatus;
    private String userId;
    private String vipTime;

    public String getCallBackStatus() {
        return callBackStatus;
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

    public String getInvoiceAmt() {
        return invoiceAmt;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public String getPayAmountTotal() {
        return payAmountTotal;
    }

    public String getPayCallbackTime() {
        return payCallbackTime;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPayServiceResultId() {
        return payServiceResultId;
    }

    public String getThirdPayOrderId() {
        return thirdPayOrderId;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setCallBackStatus(String callBackStatus) {
        this.callBackStatus = callBackStatus;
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

    public void setInvoiceAmt(String invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public void setPayAmountTotal(String payAmountTotal) {
        this.payAmountTotal = payAmountTotal;
    }

    public void setPayCallbackTime(String payCallbackTime) {
        this.payCallbackTime = payCallbackTime;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPayServiceResultId(String payServiceResultId) {
        this.payServiceResultId = payServiceResultId;
    }

    public void setThirdPayOrderId(String thirdPayOrderId) {
        this.thirdPayOrderId = thirdPayOrderId;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
