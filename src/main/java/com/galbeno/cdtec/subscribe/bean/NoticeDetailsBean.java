/*
 * Carries the details of one bulletin as raw strings. Derived getters turn code fields into
 * labels, icons and fallback text: bulletin type and tender method map to label strings, the
 * industry code to a drawable, and the collection flag to a boolean and an icon. Empty content or
 * an empty download URL is replaced by a default. setIsCollection writes the same "00"/"01" codes
 * that the collection getters read.
 */
package com.galbeno.cdtec.subscribe.bean;

import config.AppConfig;

import util.PrefFlagUtil;

import com.galbeno.cdtec.R;

/**
 * 订阅最新公告详情
 */
public class NoticeDetailsBean {
    private String agentCode;
    private String agentLinkerAddress;
    private String agentName;
    private String biddingEndDate;
    private String biddingStartTime;
    private String bulletinCreateTime;
    private String bulletinId;
    /**
     * Starts as "" so the switch in getBulletinTypeStr has a value when this field is never
     * assigned; "" falls to the default label.
     */
    private String bulletinType = "";
    private String buyersCode;
    private String buyersName;
    private String countNum;
    private String content;
    private String downloadUrl;
    private String enrollEndDate;
    private String id;
    private String industryCode;
    private String industryName;
    private String insertTime;
    private String isCollection;//收藏状态：00没有收藏，01收藏
    private String isNew;//是否是最新公告
    private String isRead;//是否已读状态
    private String platformCode;
    private String platformImage;
    private String platformName;
    private String platformShortname;
    private String procurementCompany;
    private String projectAreaCode;
    private String projectAreaCodeValue;
    private String projectAreaName;
    private String projectCreatetime;
    private String projectIndustryCode;
    private String projectType;
    private String purcategoryIds;
    private String reportId;
    private String restTime;
    private String searchContent;
    private String sourceType;
    private String tenderId;
    private String tenderMethod;
    private String tenderName;
    private String tenderNo;
    private String title;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentLinkerAddress() {
        return agentLinkerAddress;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBiddingEndDate() {
        return biddingEndDate;
    }

    public String getBiddingStartTime() {
        return biddingStartTime;
    }

    public String getBulletinCreateTime() {
        return bulletinCreateTime;
    }

    public String getBulletinCreateNoYearTime() {
        return bulletinCreateTime;
    }

    public String getBulletinId() {
        return bulletinId;
    }

    public String getBulletinType() {
        return bulletinType;
    }

    /**
     * Only the codes "03", "04", "05" and "06" get their own label; any other value, including "",
     * gives "其他". A null value makes the String switch throw a NullPointerException.
     */
    public String getBulletinTypeStr() {
        String typeStr;
        switch (bulletinType) {
            case "03":
                typeStr = "结果公告";
                break;
            case "05":
                typeStr = "采购公告";
                break;
            case "04":
                typeStr = "变更公告";
                break;
            case "06":
                typeStr = "单一来源公示";
                break;
            default:
                typeStr = "其他";
                break;
        }
        return typeStr;
    }

    public String getBuyersCode() {
        return buyersCode;
    }

    public String getBuyersName() {
        return buyersName;
    }

    /**
     * Uses the placeholder text when PrefFlagUtil.isEmpty reports the content as empty, so the UI
     * always has something to show.
     */
    public String getContent() {
        return PrefFlagUtil.isEmpty(content) ? "无文本内容" : content;
    }

    public String getCountNum() {
        return countNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Unlike getDownloadUrl, this never returns an empty value; the AppConfig default is used
     * instead.
     */
    public String getDownloadUrlStr() {
        return PrefFlagUtil.isEmpty(downloadUrl) ? AppConfig.DEFAULT_DOWNLOAD_URL : downloadUrl;
    }

    public String getEnrollEndDate() {
        return enrollEndDate;
    }

    public String getId() {
        return id;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    /**
     * Only "00", "01" and "02" have their own icon; any other code, or null, keeps the default.
     * Calling equals on the literal avoids a null dereference.
     */
    public int getIndustryNoImage() {
        int drawableInt = R.mipmap.icon_industry_default;
        if ("00".equals(industryCode)) {
            drawableInt = R.mipmap.icon_industry_00;
        } else if ("01".equals(industryCode)) {
            drawableInt = R.mipmap.icon_industry_01;
        } else if ("02".equals(industryCode)) {
            drawableInt = R.mipmap.icon_industry_02;
        }

        return drawableInt;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getInsertTime() {
        return insertTime;
    }

    /**
     * True only for "01"; "00", null or any other value reads as not collected.
     */
    public boolean getIsCollection() {
        return PrefFlagUtil.isEqual("01", isCollection);
    }

    /**
     * Uses the same "01" test as getIsCollection, so the icon and the flag always agree.
     */
    public int getIsCollectionIcon() {
        int icon = R.mipmap.icon_uncollected;
        if (PrefFlagUtil.isEqual("01", isCollection)) {
            icon = R.mipmap.icon_collected;
        }
        return icon;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformImage() {
        return platformImage;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformShortname() {
        return platformShortname;
    }

    public String getProcurementCompany() {
        return procurementCompany;
    }

    public String getProjectAreaCode() {
        return projectAreaCode;
    }

    public String getProjectAreaCodeValue() {
        return projectAreaCodeValue;
    }

    public String getProjectAreaName() {
        return projectAreaName;
    }

    public String getProjectCreatetime() {
        return projectCreatetime;
    }

    public String getProjectIndustryCode() {
        return projectIndustryCode;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getPurcategoryIds() {
        return purcategoryIds;
    }

    public String getReportId() {
        return reportId;
    }

    public String getRestTime() {
        return restTime;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTenderId() {
        return tenderId;
    }

    public String getTenderMethod() {
        return tenderMethod;
    }

    /**
     * "05" and unknown codes both give "其他". tenderMethod has no default value, so it must be set
     * before this call; a switch on a null String throws a NullPointerException.
     */
    public String getTenderMethodStr() {
        String methodStr;
        switch (tenderMethod) {
            case "00":
                methodStr = "公开招标";
                break;
            case "01":
                methodStr = "邀请招标";
                break;
            case "02":
                methodStr = "竞争性谈判";
                break;
            case "03":
                methodStr = "询价";
                break;
            case "04":
                methodStr = "单一来源采购";
                break;
            case "06":
                methodStr = "竞争性磋商";
                break;
            case "05":
                methodStr = "其他";
                break;
            default:
                methodStr = "其他";
                break;
        }
        return methodStr;
    }

    public String getTenderName() {
        return tenderName;
    }

    public String getTenderNo() {
        return tenderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Writes "01" or "00", the two values getIsCollection and getIsCollectionIcon read, so a
     * toggle shows up at once in both.
     */
    public void setIsCollection(boolean collection) {
        this.isCollection = collection ? "01" : "00";
    }

    /**
     * Stored as given; this class gives isNew and isRead no meaning.
     */
    public void setIsNew(String aNew) {
        isNew = aNew;
    }

    public void setIsRead(String aRead) {
        isRead = aRead;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProcurementCompany(String procurementCompany) {
        this.procurementCompany = procurementCompany;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
