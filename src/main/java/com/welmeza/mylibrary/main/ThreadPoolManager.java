/*
 * Holds one eagerly created thread pool, shared through getInstance(), that EventBus uses for
 * BACKG delivery.
 */
package com.welmeza.mylibrary.main;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 对线程池处理
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance = new ThreadPoolManager();
    public static ThreadPoolManager getInstance() {
        return instance;
    }
    private ThreadPoolManager(){

    }

    /**
     * One core thread runs the first task and the next 4 wait in the queue. Only then are extra
     * threads started, up to 10. With 10 busy and 4 queued, the 15th task is rejected.
     */
    public ThreadPoolExecutor threadPoolExecutor =//创建线程池
    new ThreadPoolExecutor(
    1,//核心线程数
            10,//最大线程数
            10,//10 存在线程的时间
            TimeUnit.SECONDS,//存在时间类型
            new ArrayBlockingQueue<Runnable>(4)//阻塞队列 容量为4，队列已满且线程数达到上限时拒绝任务
    );

}
