/*
 * Each constant pairs a numeric code with an English message, read through getCode and getName;
 * the codes run from 1001 to 1006 in declaration order.
 */
package com.welmeza.network.model;

/**
 * 请求声明出错时的错误码和描述
 */
public enum ErrorCode {
    ConfigMsgRequired(1001, "Net is not configured"),
    GetOrPostRequired(1002, "a GET, POST, PUT or DELETE annotation is required"),
    GetPostOne(1003, "only one of GET, POST, PUT, DELETE may be given"),
    UploadFileRequiredPostRequest(1004, "a file upload needs a POST request"),
    UploadFileTypeRequired(1005, "a FileType parameter must be a File"),
    BodyInPostRequest(1006, "Body is only allowed in a POST or PUT request");

    private final int code;
    /**
     * Message text; getName returns this, not the constant's name().
     */
    private final String name;

    ErrorCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
