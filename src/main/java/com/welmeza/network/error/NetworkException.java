/*
 * Unchecked exception carrying an integer code and a description. No message is passed to
 * RuntimeException, so getMessage() returns null.
 */
package com.welmeza.network.error;

/**
 * 带错误码和描述的运行时异常
 */
public class NetworkException extends RuntimeException {
    private int code;
    private String description;

    public NetworkException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
