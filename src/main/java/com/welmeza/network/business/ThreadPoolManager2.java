/*
 * Feeds FutureTasks to a ThreadPoolExecutor through an unbounded pending queue acting as a front
 * filter. At construction, workerLoop is started on a pool thread and runs forever, taking each
 * task from pending and handing it to the executor. Tasks the executor rejects are wrapped and put
 * back into pending. remove looks in pending first, then in the executor's own queue, so only
 * tasks not yet started can be withdrawn.
 */
package com.welmeza.network.business;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 使等待队列与Java线程池系统相结合起来（它是一个前置过滤器）
 */
public class ThreadPoolManager2 {

    private static final String TAG = "twy";
    /**
     * Created eagerly at class load, which is also when the executor and workerLoop start.
     */
    private static ThreadPoolManager2 INSTANCE = new ThreadPoolManager2();
    /**
     * Public because RequestManager checks contains on it directly; being unbounded, put never
     * blocks.
     */
    public LinkedBlockingQueue<Future<?>> pending = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor executor;  // 线程池


    private Runnable workerLoop = new Runnable() {
        @Override
        public void run() {
            FutureTask runnable = null;
            while (true) {
                try {
                    // Blocks until a task arrives; after an interrupt the loop simply waits again.
                    runnable = (FutureTask) pending.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    runnable = null;
                }
                if (runnable != null) {
                    // Once taken from pending, a task can only be withdrawn through the executor's
                    // queue.
                    executor.execute(runnable);
                }
            }
        }
    };

    private RejectedExecutionHandler rejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            //线程池拒绝时，放回等待队列
            try {
                // The wrapper is a new object, so a later remove with the original task does not
                // match it in pending.
                pending.put(new FutureTask(r, null) {
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 私有
     */
    private ThreadPoolManager2() {
        // 1、corePoolSize 核心池的大小
        // 2、maximumPoolSize 最大线程数
        // 3、keepAliveTime 保持时间 针对闲置的线程
        // 4、unit 单位
        // 5、workQueue 缓存队列（阻塞队列）
        // 6、RejectedExecutionHandler 异常处理器（决绝策略）
        executor = new ThreadPoolExecutor(2,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(4),
                rejectHandler);

        // workerLoop is the first task, so it holds one of the two core threads for good; later
        // tasks get the other core thread, then up to four queue slots, then extra threads up to
        // Integer.MAX_VALUE.
        executor.execute(workerLoop);//执行过滤任务

    }


    public static ThreadPoolManager2 getInstance() {
        return INSTANCE;
    }

    public <T> boolean remove(FutureTask task) {
        boolean result = false;
        // A task still in pending is removed from it, and true is returned.
        if (pending.contains(task)) {
            pending.remove(task);
            result = true;
        } else {
            // executor.remove drops the task only if it is still in the executor's work queue; a
            // task already running gives false.
            result = executor.remove(task);
        }
        return result;
    }

    public <T> void enqueue(FutureTask<T> futureTask) throws InterruptedException {
        // Only queues the task; workerLoop moves it to the executor later.
        pending.put(futureTask);
    }

}
