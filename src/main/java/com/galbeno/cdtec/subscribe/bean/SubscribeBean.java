/*
 * Represents one subscription, storing area, group, industry, keyword and platform values as
 * strings, with helpers that split the multi-value fields into arrays and supply fallback labels.
 * Every String field starts as "" and the isNow flag starts true, so a new bean never yields null
 * from the getters until a setter stores null. Keyword splitting and slash splitting use different
 * separators and limits, described below. It implements Serializable, so all its fields take part
 * in serialization.
 */
package com.galbeno.cdtec.subscribe.bean;

import util.PrefFlagUtil;

import java.io.Serializable;

/**
 * Every field is a String or boolean, so default Java serialization covers the whole bean.
 */
public class SubscribeBean implements Serializable {
    private String areaName = "";
    private String areaNo = "";
    private String createTime = "";
    private String groupName = "";
    private String groupNo = "";
    private String id = "";
    /**
     * Split by splitArray on the slash, for example "A/B" becomes two entries.
     */
    private String industryName = "";//行业名称（多个以/分割）
    private String industryNo = "";
    /**
     * Split by getKeyArray on the vertical bar with a limit of three pieces.
     */
    private String keywords = "";//关键词（用|相隔）
    private String platformCode = "";//平台
    private String platformName = "";
    private String updateNum = "";//更新条数
    private String updateTime = "";
    private String userId = "";
    private String userName = "";
    /**
     * Starts true, unlike the other flags in these beans, so a new instance counts as current
     * until setNow(false).
     */
    private boolean isNow=true;

    /**
     * 获取关键词分割的数组，最多3个关键词
     */
    public String[] getKeyArray() {
        // An empty keyword string returns a zero-length array instead of splitting, because
        // splitting "" would produce one empty element.
        if (PrefFlagUtil.isEmpty(keywords)) {
            return new String[]{};
        }

        // The limit of 3 keeps any further keywords inside the last piece instead of dropping
        // them: "a|b|c|d" yields "a", "b" and "c|d". A positive limit also keeps trailing empties,
        // so "a|" yields "a" and "".
        return keywords.split("\\|", 3);
    }

    /**
     * Splits on the slash and trims each piece, so "x / y" gives "x" and "y". An empty input gives
     * one empty element, trailing empty pieces are dropped, and a null content throws
     * NullPointerException.
     */
    public String[] splitArray(String content) {
        String[] temp = content.split("/");
        for (int i = 0; i < temp.length; i++) {
            temp[i] = temp[i].trim();
        }
        return temp;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Passes areaName straight to splitArray; an empty area gives one empty element, not an empty
     * array.
     */
    public String[] getAreaNameArray() {
        return splitArray(areaName);
    }

    public String getAreaNameStr() {
        // Falls back to a fixed label when the area is empty, so display code never shows a blank
        // area.
        return PrefFlagUtil.isEmpty(areaName) ? "全国" : areaName;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String[] getIndustryNameArray() {
        return splitArray(industryName);
    }

    /**
     * Unlike the area and platform versions, this returns the raw industry string with no fallback
     * label.
     */
    public String getIndustryNameStr() {
        return industryName;
    }

    public String getIndustryNo() {
        return industryNo;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String[] getPlatformNameArray() {
        return splitArray(platformName);
    }

    public String getPlatformNameStr() {
        // Falls back to a fixed label when no platform is stored.
        return PrefFlagUtil.isEmpty(platformName) ? "全部" : platformName;
    }

    public String getUpdateNum() {
        return updateNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIndustryNo(String industryNo) {
        this.industryNo = industryNo;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * The setter is named setNow while the field is isNow, which pairs with the isNow() getter for
     * bean property lookup.
     */
    public void setNow(boolean now) {
        isNow = now;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setUpdateNum(String updateNum) {
        this.updateNum = updateNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
