/*
 * The request runs synchronously on whichever thread runs this worker: onStart, then the HTTP call
 * through the shared Net's HttpService, then onRecvData with the body text or onError with any
 * exception.
 */
package com.welmeza.network.business;

import com.welmeza.network.interfaces.DataListener;

/**
 * 在线程池中执行一个请求; 结果交给 listener 的 onRecvData 或 onError, 完成回调由 RequestManager 负责
 */
public class RequestWorker implements Runnable {
    private final RequestHandle handle;

    public RequestWorker(RequestHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        DataListener listener = handle.getListener();
        listener.onStart();
        String body;
        try {
            body = Net.getInstance().getHttpService().execute(handle.getRequestInfo());
        } catch (Exception e) {
            listener.onError(e);
            // Returning here keeps onRecvData from running after onError.
            return;
        }
        listener.onRecvData(body);
    }
}
