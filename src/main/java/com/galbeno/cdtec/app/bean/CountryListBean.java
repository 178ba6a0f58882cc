/*
 * Holds one entry of a country and region dictionary: an area code, a category, a region code and
 * the region name in two forms, one of them English. Every field has a getter and a setter. The
 * isFirst flag starts false and changes only through setFirst; nothing in the class derives it
 * from the other fields.
 */
package com.galbeno.cdtec.app.bean;

import java.io.Serializable;

/**
 * 国家地区字典实体类
 */
public class CountryListBean implements Serializable {

    private String areaCode;
    private String category;
    private String regionCode;
    private String regionNameEn;
    private String regionName;
    /**
     * 是否是第一个
     */
    private boolean isFirst;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCategory() {
        return category;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }
}
