/*
 * Thread-safe handoff built on a LinkedList and a ReentrantLock. push adds at the head and wakes
 * one waiting taker, while pop blocks until an item exists and removes it from the tail. Despite
 * the name, the oldest element leaves first.
 */
package com.welmeza.network.queue;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 网络队列
 * @param <T> 元素类型
 */
public class BlockingStack<T> {

    //存储元素的链表
    private LinkedList<T> items = new LinkedList<>();
    private Lock lock = new ReentrantLock();//锁的实例化
    private final Condition notEmpty = lock.newCondition();//锁的实例化 可做锁条件
    private final Condition notFull = lock.newCondition();//可做锁条件

    /**
     * 先进先出，队列为空时阻塞等待
     * @return 最早放入的元素
     */
    public T pop() throws InterruptedException {
        lock.lockInterruptibly();//让锁可以被打断
        try {
            try {
                // The loop re-checks the size after each wakeup, so a spurious wakeup, or another
                // taker getting there first, sends this thread back to waiting.
                while (items.size() == 0){//队列为空时等待
                    notEmpty.await();//条件等待
                }
            } catch (InterruptedException ex) {
                // Passes the signal on before rethrowing, so a wakeup this interrupted thread may
                // have consumed still reaches another waiter.
                notEmpty.signal();//唤醒在指定条件下（await）等待的其它线程
                throw ex;
            }
            T t = items.pollLast();//取走最后元素
            notFull.signal();//唤醒在notFull条件上等待的线程
            return t;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 放入元素并唤醒等待的取出线程
     */
    public void push(T t) throws InterruptedException {
        //NPE 异常
        if(t == null){throw new NullPointerException();}
        lock.lockInterruptibly();//让锁可以被打断
        try {
            // Adds at the front, the opposite end from pollLast in pop. For example, push A, push
            // B and then pop returns A.
            items.push(t);//正常放入队列
            notEmpty.signal();//唤醒
        } finally {
            lock.unlock();
        }

    }

    public int size(){
        return items.size();
    }

    public boolean contains(T t){
        return items.contains(t);
    }

    /**
     * Removes only the first equal element. It returns false when none is present.
     */
    public boolean remove(T t){
        lock.lock();
        try {
            return items.remove(t);
        } finally {
            lock.unlock();
        }
    }


}
