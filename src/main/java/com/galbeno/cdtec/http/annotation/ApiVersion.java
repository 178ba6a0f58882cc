/*
 * Runtime method annotation listing the ApiVersionName values a method is available in and, by
 * default VERSION_2_4_0, those it is deprecated in.
 */
package com.galbeno.cdtec.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务器版本兼容注解
 */
@Retention(RetentionPolicy.RUNTIME)  // 注解保留在class文件中，在运行时可通过反射机制获取
@Target(ElementType.METHOD)  //注解作用于方法
public @interface ApiVersion {
    ApiVersionName[] available();
    ApiVersionName[] deprecated() default ApiVersionName.VERSION_2_4_0;
}
