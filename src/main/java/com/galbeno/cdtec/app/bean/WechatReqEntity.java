/*
 * Holds the fields of a WeChat request as public strings. The class has no methods, so each field
 * starts null until it is assigned directly.
 */
package com.galbeno.cdtec.app.bean;

/**
 * 微信请求实体类
 */
public class WechatReqEntity {
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String recordno;
    public String sign;
    public String timestamp;

}
