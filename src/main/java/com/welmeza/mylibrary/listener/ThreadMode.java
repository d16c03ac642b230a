package com.welmeza.mylibrary.listener;

/**
 * 线程类型
 * 1.POSTING则订阅者跟新闻是在同一个线程里的。
 * 2.MAIN订阅者的方法将在主线程中被执行。主线程被阻塞时，事件会放入队列的排队。
 * 3.BACKG订阅者的方法在后台线程执行。
 */


public enum ThreadMode {
    /**
     * Invoked synchronously on the thread that calls post.
     */
    POSTING,
    /**
     * Queued to the main looper, so it runs later even if post is already on the main thread.
     */
    MAIN,
    BACKG
}
