/*
 * Holds a platform service's contact details: phone, platform name, service code, a QR image
 * address for that code, and a public account name. The five String fields are stored as given and
 * start as null.
 */
package com.galbeno.cdtec.subscribe.bean;

// 平台服务信息
public class SubServiceBean {

    private String contactPhone;
    private String platformName;
    private String serviceCode;
    /**
     * Stored separately from serviceCode, so changing the code does not refresh this address.
     */
    private String serviceCodeQRUrl;//service code 二维码
    private String weChat;// 微信公众号

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceCodeQRUrl() {
        return serviceCodeQRUrl;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceCodeQRUrl(String serviceCodeQRUrl) {
        this.serviceCodeQRUrl = serviceCodeQRUrl;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }
}
