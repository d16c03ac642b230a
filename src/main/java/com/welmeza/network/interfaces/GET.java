package com.welmeza.network.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * GET 请求; value 为相对 baseUrl 的路径或以 http 开头的完整地址, 为空时请求 baseUrl 本身
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
    /**
     * Empty by default, so the request goes to baseUrl unchanged.
     */
    String value() default "";
}
