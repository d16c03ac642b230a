package com.welmeza.network.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数; encoded 为 true 时由框架按 UTF-8 做 URL 编码
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    /**
     * Name under which the value is sent.
     */
    String value();

    /**
     * When false, HttpService adds the value as it is, so it must already be encoded.
     */
    boolean encoded() default false;
}
