/*
 * Names the API versions that ApiVersion's available and deprecated lists refer to, one constant
 * per version number.
 */
package com.galbeno.cdtec.http.annotation;

/**
 * 接口版本名称的枚举类
 */
public enum ApiVersionName {
    VERSION_2_4_0,  //2.4.0
    VERSION_2_4_2,  //2.4.2
    VERSION_2_4_4,  //2.4.4

    VERSION_2_5_1,
    VERSION_2_5_0,
    VERSION_2_5_2,

    VERSION_2_6_2,
    VERSION_2_6_3,
    VERSION_2_6_4,
    VERSION_2_6_6,

    VERSION_2_7_0,
    VERSION_2_7_2,

    VERSION_3_0_0,
    VERSION_3_3_0
}
