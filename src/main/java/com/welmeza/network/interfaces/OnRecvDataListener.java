package com.welmeza.network.interfaces;

/**
 * 请求回调, 全部在主线程执行: onStart, 然后 onRecvData 或 onError, 最后 onComplate (只调用一次)
 * @param <T> 返回数据类型
 */
public interface OnRecvDataListener<T> {

    void onRecvData(T data);

    void onError(Exception e);

    /**
     * Optional callbacks; the defaults do nothing.
     */
    default void onComplate() {
    }

    default void onStart() {
    }
}
