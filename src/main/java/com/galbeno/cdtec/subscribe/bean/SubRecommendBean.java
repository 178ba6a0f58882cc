/*
 * Carries the data for a share-and-reward activity: its code, content, page link, start and end
 * times, whether it is running, and the sharer's QR code and identity. The two time fields are
 * typed Object, so they accept any value and callers must check the runtime type before use. Other
 * fields are plain Strings, null until set, and the flag starts false.
 */
package com.galbeno.cdtec.subscribe.bean;

// 分享有礼
public class SubRecommendBean {

    private String activityCode;
    private String activityContent;
    /**
     * Declared as Object instead of a string or date type, so a reader must test or cast the
     * value; a wrong cast fails only at runtime.
     */
    private Object activityEndTime;
    private String activityPageLink;
    /**
     * A primitive that defaults to false, so a bean whose setter never ran reports the activity as
     * not running.
     */
    private boolean activityOnGoing;
    /**
     * Same Object typing as activityEndTime; nothing here checks that start comes before end.
     */
    private Object activityStartTime;
    private String qrId;// 分享二维码id
    private String qrImage;// 分享二维码url
    /**
     * Sharer details are three independent strings; setting one does not update the others.
     */
    private String shareMobile;
    private String shareUserId;
    private String shareUserName;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public Object getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityPageLink() {
        return activityPageLink;
    }

    public Object getActivityStartTime() {
        return activityStartTime;
    }

    public String getQrId() {
        return qrId;
    }

    public String getQrImage() {
        return qrImage;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    /**
     * Uses the is prefix because the field is a boolean, so bean tools see the property name
     * activityOnGoing.
     */
    public boolean isActivityOnGoing() {
        return activityOnGoing;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public void setActivityEndTime(Object activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityOnGoing(boolean activityOnGoing) {
        this.activityOnGoing = activityOnGoing;
    }

    public void setActivityPageLink(String activityPageLink) {
        this.activityPageLink = activityPageLink;
    }

    public void setActivityStartTime(Object activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setQrImage(String qrImage) {
        this.qrImage = qrImage;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }
}
