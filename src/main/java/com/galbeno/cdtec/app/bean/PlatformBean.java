/*
 * Holds one platform for the platform list page: its name and the address it opens.
 */
package com.galbeno.cdtec.app.bean;

/**
 * 平台实体类（平台列表页）
 */
public class PlatformBean {

    /**
     * 平台名称
     */
    private String configValue;
    /**
     * 平台地址，点击后用浏览器打开
     */
    private String description;

    public String getConfigValue() {
        return configValue;
    }

    public String getDescription() {
        return description;
    }
}
