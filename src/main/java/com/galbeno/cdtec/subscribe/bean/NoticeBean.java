/*
 * Count of the latest bulletins of one bulletin type, with a helper that formats it as markup for
 * display.
 */
package com.galbeno.cdtec.subscribe.bean;

/**
 * 订阅最新公告
 */
public class NoticeBean {
    private String bulletinType;
    private String bulletinTypeName;
    private String countNum;
    private String totalNum;

    public String getBulletinType() {
        return bulletinType;
    }

    public String getBulletinTypeName() {
        return bulletinTypeName;
    }

    public String getCountNum() {
        return countNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Builds an HTML snippet for an Html-aware view. For example, name "X" and count "5" give
     * "X:<font color=\"#069B4D\" >5</font>条". A null field is appended as the text "null".
     */
    public String getNotice(){
        StringBuilder countBuilder = new StringBuilder();
        countBuilder.append(bulletinTypeName).append(":")
                .append("<font color=\"#069B4D\" >")
                .append(countNum).append("</font>条");
        return countBuilder.toString();
    }
}
