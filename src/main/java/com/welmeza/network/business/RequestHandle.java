/*
 * Holder that ties a RequestInfo to the DataListener receiving its result, along with a tag
 * string; RequestWorker reads the info and the listener from it when it runs.
 */
package com.welmeza.network.business;

import com.welmeza.network.interfaces.DataListener;
import com.welmeza.network.model.RequestInfo;

/**
 * 一个请求: 请求信息, 回调和标记
 */
public class RequestHandle {
    private RequestInfo requestInfo;
    private DataListener listener;
    private String tag;

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public DataListener getListener() {
        return listener;
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
