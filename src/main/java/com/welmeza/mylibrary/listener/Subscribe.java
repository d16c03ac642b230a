/*
 * Method marker kept at run time so a registry can find annotated methods by reflection; with no
 * threadMode given, POSTING is used.
 */
package com.welmeza.mylibrary.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 订阅方法注解; 方法须为 public, 参数为事件类型, threadMode 决定在哪个线程调用
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
