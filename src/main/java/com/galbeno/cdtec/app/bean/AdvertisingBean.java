/*
 * Holds one advertising entry: a logical id, an external page link, an operation type and a poster
 * image URL, plus the jump fields inherited from JumpBean. The no-argument constructor defaults
 * the operation type to "00". The two-argument constructor takes the operation type as given and
 * leaves id and page link null.
 */
package com.galbeno.cdtec.app.bean;

/**
 * 广告实体类
 */
public class AdvertisingBean extends JumpBean {

    /**
     * 逻辑ID
     */
    private String id;
    /**
     * 外链地址
     */
    private String pageLink;
    /**
     * 操作类型，默认 00
     */
    private String pageSkipping;
    /**
     * 海报链接
     */
    private String pictureUrl;

    public AdvertisingBean(String pageSkipping, String pictureUrl) {
        this.pageSkipping = pageSkipping;
        this.pictureUrl = pictureUrl;
    }

    public AdvertisingBean() {
        pageSkipping = "00";
    }

    public String getId() {
        return id;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getPageSkipping() {
        return pageSkipping;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public void setPageSkipping(String pageSkipping) {
        this.pageSkipping = pageSkipping;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
