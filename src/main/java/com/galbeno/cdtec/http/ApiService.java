/*
 * Retrofit interface for the account endpoints: phone registration, account cancellation, sending
 * a phone check code and logout. Each method is a form-encoded POST relative to the client's base
 * URL, with the @Field names used as form keys. Each returns a Flowable of HttpResult, whose
 * header and data RxUtil's transformers unwrap.
 */
package com.galbeno.cdtec.http;

import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.http.annotation.ApiVersion;
import com.galbeno.cdtec.http.annotation.ApiVersionName;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.http.Field;

import io.reactivex.Flowable;

public interface ApiService {

    /**
     * 用户登录
     */
    @ApiVersion(available = ApiVersionName.VERSION_2_4_0)
    @FormUrlEncoded
    @POST("user/personalRegister")
    Flowable<HttpResult<UserInfoBean>> personalRegister(@Field("telephoneNum") String phoneNum,
                                                        @Field("checkCode") String checkCode,
                                                        @Field("deviceUUID") String deviceUUID,
                                                        @Field("deviceName") String deviceName,
                                                        @Field("version") String version,
                                                        @Field("deviceType") String deviceType);

    /**
     * 注销账户
     */
    @ApiVersion(available = ApiVersionName.VERSION_2_4_0)
    @FormUrlEncoded
    @POST("user/cancelUser")
    Flowable<HttpResult<Optional>> cancelUser(@Field("checkCode") String checkCode);

    /**
     * 发送验证码
     */
    @ApiVersion(available = ApiVersionName.VERSION_2_4_0)
    @FormUrlEncoded
    @POST("common/sendPhoneCheckCode")
    Flowable<HttpResult<Optional>> sendPhoneCheckCode(@Field("telephoneNum") String telephoneNum);

    /**
     * 退出登录
     */
    @ApiVersion(available = ApiVersionName.VERSION_2_4_0)
    @FormUrlEncoded
    @POST("user/logout")
    Flowable<HttpResult<Optional>> logout(@Field("userId") String userId);
}
