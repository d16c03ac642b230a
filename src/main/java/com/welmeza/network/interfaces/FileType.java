package com.welmeza.network.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 上传文件参数 (参数类型为 File), value 为表单字段名; 有此参数的请求按 multipart 发送
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FileType {
    /**
     * Form field name the file is sent under.
     */
    String value();
}
