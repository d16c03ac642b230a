/*
 * Mutable holder filled through setters; HttpService reads the method, URL, params and headers,
 * treating a null params or heads map as empty.
 */
package com.welmeza.network.model;

import java.io.File;
import java.util.Map;

/**
 * 一次请求的全部信息, 由 RequestManager 从 Observable 生成
 */
public class RequestInfo {
    private HttpMethod method;
    /**
     * Full address handed to OkHttp's HttpUrl.get, which throws for a string that is not a valid
     * http or https URL.
     */
    private String url;
    /**
     * Values are written into the query or form as given, so any needed URL encoding must already
     * be done.
     */
    private Map<String, String> params;
    /**
     * Each entry becomes one request header, set by name.
     */
    private Map<String, String> heads;
    private String bodyString;
    private File file;
    private boolean multipart;

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    public void setHeads(Map<String, String> heads) {
        this.heads = heads;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }
}
