/*
 * Holds the signed-in user's profile: identity and certification data, contact details, tokens,
 * electronic identity fields and region information. All fields are public, most have getters, and
 * only four have setters. clearData sets every String field except message and errCode to "", and
 * the phone-only constructor relies on it so that unset fields read "" rather than null. Two
 * getters compute their result: getIsHavePinCode checks the stored code against "01", and
 * getTelephoneNum replaces an empty number with "".
 */
package com.galbeno.cdtec.app.bean;

import util.PrefFlagUtil;

/**
 * 用户信息实体类
 */
public class UserInfoBean {

    /**
     * 签发的设备号
     */
    public String deviceName;
    /**
     * 人脸识别标识
     */
    public String faceIdentification;
    /**
     * 个人统一交易编码
     */
    public String personalTransactionCode;
    /**
     * 用户证件类型
     */
    public String identityType;
    /**
     * 认证状态
     */
    public String certificationStatus;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 证件号码
     */
    public String idNumber;
    /**
     * 个人用户id
     */
    public String userId;
    /**
     * 手机号码
     */
    public String telephoneNum;
    /**
     * 是否加入单位
     */
    public boolean isJoinUnit;
    /**
     * 错误消息
     */
    public String message;
    /**
     * 错误编码
     */
    public String errCode;
    /**
     * 判断是否设置过交易密码
     */
    public String isHavePinCode;
    /**
     * 用户邮箱
     */
    public String email;
    /**
     * 头像URL
     */
    public String headPortraitUrl;
    /**
     * 获取token的值
     */
    public String accessToken;


    //电子身份相关
    /**
     * 生效日期
     */
    public String effectDate;
    /**
     * 教育程度
     */
    public String education;
    /**
     * 学位
     */
    public String academicDegree;
    /**
     * 有效期
     */
    public String termOfValidity;
    /**
     * 正面照片
     */
    public String uploadIdCard;
    /**
     * 网证口令
     */
    public String networkIdCard;

    /**
     * Apart from direct field access, this field is read through getSubscribeStatus and written
     * through setSubscribeStatus. clearData resets it to "".
     */
    public String subscribeStatus;
    /**
     * OAUTH-TOKEN
     */
    public String oauthToken;

    /**
     * 手机是否绑定标志
     */
    public String phoneBindingStatus;
    /**
     * 地区信息
     */
    public String regionName;
    /**
     * Region code and area code have no getter or setter, so they are read and written only
     * through the public fields. The full constructor leaves them null, and clearData sets them to
     * "".
     */
    public String regionCode;
    public String areaCode;
    /**
     *电子身份相关END
     */

    /**
     * 构造方法
     * @param userId 个人用户id
     * @param realName 真实姓名
     * @param idNumber 证件号码
     * @param telephoneNum 手机号码
     * @param email 用户邮箱
     * @param isHavePinCode 是否设置过交易密码
     * @param headPortraitUrl 头像URL
     * @param accessToken 获取token的值
     * @param networkIdCard 网证口令
     * @param termOfValidity 有效期
     * @param education 教育程度
     * @param academicDegree 学位
     * @param effectDate 生效日期
     * @param uploadIdCard 正面照片
     * @param deviceName 签发的设备号
     * @param faceIdentification 人脸识别标识
     * @param personalTransactionCode 个人统一交易编码
     * @param identityType 用户证件类型
     * @param certificationStatus 认证状态
     */
    public UserInfoBean(String userId, String realName, String idNumber, String telephoneNum, String email, String isHavePinCode, String headPortraitUrl, String accessToken, String networkIdCard, String termOfValidity, String education, String academicDegree, String effectDate, String uploadIdCard, String deviceName, String faceIdentification, String personalTransactionCode, String identityType, String certificationStatus) {
        // Fields that are not parameters here keep their defaults: isJoinUnit stays false, and
        // message, errCode, oauthToken, phoneBindingStatus, subscribeStatus and the three region
        // fields stay null.
        this.userId = userId;
        this.realName = realName;
        this.idNumber = idNumber;
        this.telephoneNum = telephoneNum;
        this.email = email;
        this.isHavePinCode = isHavePinCode;
        this.headPortraitUrl = headPortraitUrl;
        this.accessToken = accessToken;

        this.networkIdCard = networkIdCard;
        this.termOfValidity = termOfValidity;
        this.education = education;
        this.academicDegree = academicDegree;
        this.effectDate = effectDate;
        this.uploadIdCard = uploadIdCard;

        this.deviceName = deviceName;
        this.faceIdentification = faceIdentification;
        this.personalTransactionCode = personalTransactionCode;
        this.identityType = identityType;
        this.certificationStatus = certificationStatus;
    }

    /**
     * Unlike the phone-only constructor, this one leaves every String field null and isJoinUnit
     * false.
     */
    public UserInfoBean() {
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // message and errCode are not reset here, and isJoinUnit keeps its value, so these three
        // fields keep whatever they held before the clear.
        this.userId = "";
        this.realName = "";
        this.idNumber = "";
        this.telephoneNum = "";
        this.email = "";
        this.isHavePinCode = "";
        this.headPortraitUrl = "";
        this.accessToken = "";

        this.networkIdCard = "";
        this.termOfValidity = "";
        this.education = "";
        this.academicDegree = "";
        this.effectDate = "";
        this.uploadIdCard = "";

        this.deviceName = "";
        this.faceIdentification = "";
        this.personalTransactionCode = "";
        this.identityType = "";
        this.certificationStatus = "";
        this.areaCode = "";
        this.regionCode = "";
        this.regionName = "";
        phoneBindingStatus = "";
        subscribeStatus = "";
        oauthToken = "";
    }

    /**
     * 只是有手机号的构造
     *
     * @param phone 手机号
     */
    public UserInfoBean(String phone) {
        // The fields are blanked first so that every other field reads "" instead of null. The
        // phone number is written afterwards, so clearData does not erase it.
        clearData();
        this.telephoneNum = phone;
    }

    public String getAcademicDegree() {
        return academicDegree;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEducation() {
        return education;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFaceIdentification() {
        return faceIdentification;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * 判断是否有支付密码
     *
     * @return false 代表没有  true 有
     */
    public boolean getIsHavePinCode() {//判断是否设置过交易密码
        // Returns what PrefFlagUtil.isEqual reports for the stored code compared with "01". As the
        // Javadoc says, true means a transaction password has been set.
        return PrefFlagUtil.isEqual(isHavePinCode, "01");
    }

    public boolean getIsJoinUnit() {
        return isJoinUnit;
    }

    public String getNetworkIdCard() {
        return networkIdCard;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getPersonalTransactionCode() {
        return personalTransactionCode;
    }

    public String getPhoneBindingStatus() {
        return phoneBindingStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    /**
     * 为空时置为空字符串
     *
     * @return 手机号码
     */
    public String getTelephoneNum() {
        // A value that PrefFlagUtil.isEmpty accepts is overwritten with "" in the field itself.
        // After this call the public field no longer holds the original value either.
        if (PrefFlagUtil.isEmpty(telephoneNum)) {
            telephoneNum = "";
        }
        return telephoneNum;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getUploadIdCard() {
        return uploadIdCard;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsJoinUnit(boolean joinUnit) {
        isJoinUnit = joinUnit;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setPhoneBindingStatus(String phoneBindingStatus) {
        this.phoneBindingStatus = phoneBindingStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
