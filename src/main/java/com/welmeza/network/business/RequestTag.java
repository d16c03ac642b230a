package com.welmeza.network.business;

/**
 * 请求标记
 */
public class RequestTag {
    private final String tag;

    public RequestTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
