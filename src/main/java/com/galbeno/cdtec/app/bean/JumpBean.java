/*
 * Holds the parameters for a combined jump: a web URL, a subsystem code, a title and, for to-do
 * items, an organization id and the logged-in user id. AdvertisingBean extends this class, so
 * every advertising entry also carries these fields. All fields are plain get and set pairs that
 * start null.
 */
package com.galbeno.cdtec.app.bean;

/**
 * 组合跳转，跳转参照实体类
 */
public class JumpBean {

    /**
     * 网页链接
     */
    private String webUrl;
    /**
     * 子系统编号
     */
    private String platform_code;
    /**
     * 公告头
     */
    private String title;

    /**
     * 以下为待办额外的两个参数
     */
    private String org_id;
    /**
     * 登录用户
     */
    private String user_id;

    public String getOrg_id() {
        return org_id;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
