/*
 * Base class RequestWorker calls through; subclasses implement the four callbacks, and setType
 * stores the response data type alongside them.
 */
package com.welmeza.network.interfaces;

import java.lang.reflect.Type;

/**
 * 框架内部的请求回调 (在工作线程调用), 记录请求数据类型
 */
public abstract class DataListener {

    private Type type;

    public void setType(Type type) {
        this.type = type;
    }

    public abstract void onRecvData(Object data);

    public abstract void onError(Exception e);

    public abstract void onComplate();

    public abstract void onStart();
}
