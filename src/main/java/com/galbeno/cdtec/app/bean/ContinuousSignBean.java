/*
 * Carries the data for one signing step: the message to sign, a hash code, personal, unified
 * transaction and platform codes, seal owner and image type, two ids and a user type. The class is
 * serializable and exposes getters only, so no field can be changed through its own methods.
 */
package com.galbeno.cdtec.app.bean;

import java.io.Serializable;

public class ContinuousSignBean implements Serializable {
    private String hashCode;
    private String message;// 签名数据
    private String PId;
    private String personalTransactionCode;
    private String platformCode;
    private String sealBelong;
    private String sealImageType;
    private String TId;
    private String unifiedTransactionCode;
    private String userType;

    public String getHashCode() {
        return hashCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPId() {
        return PId;
    }

    public String getPersonalTransactionCode() {
        return personalTransactionCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getSealBelong() {
        return sealBelong;
    }

    public String getSealImageType() {
        return sealImageType;
    }

    public String getTId() {
        return TId;
    }

    public String getUnifiedTransactionCode() {
        return unifiedTransactionCode;
    }

    public String getUserType() {
        return userType;
    }
}
