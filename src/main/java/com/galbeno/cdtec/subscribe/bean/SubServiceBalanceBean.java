/*
 * Holds one account's balance for a platform service along with its identifiers and create and
 * update times. All seven fields are Strings stored as given and null until set, so the balance
 * must be parsed before any arithmetic.
 */
package com.galbeno.cdtec.subscribe.bean;

// 获取账户服务余额接口
public class SubServiceBalanceBean {

    /**
     * Text, not a number; for example "12.50" must be converted before it can be compared or
     * added.
     */
    private String balance;
    private String createTime;
    private String id;
    private String platformName;
    /**
     * Kept together with serviceId as two unrelated strings.
     */
    private String serviceCode;
    private String serviceId;
    /**
     * Raw text; comparing it with createTime compares characters, not moments.
     */
    private String updateTime;

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
