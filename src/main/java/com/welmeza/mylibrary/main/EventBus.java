/*
 * Process-wide publish/subscribe bus: register reflects over an object's public methods, including
 * inherited ones, and keeps those annotated with Subscribe, keyed by the object. post matches the
 * event's exact class name against each stored method's parameter types and invokes each match
 * once. MAIN runs through a Handler on the main looper, BACKG on the shared ThreadPoolManager
 * executor, and POSTING inline on the caller's thread. The map is guarded by this instance's
 * monitor. Delivery works on a snapshot, so exceptions thrown by a subscriber are printed and do
 * not stop the loop.
 */
package com.welmeza.mylibrary.main;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.welmeza.mylibrary.listener.Subscribe;
import com.welmeza.mylibrary.listener.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBus {
    private static EventBus eventBus = new EventBus();//单例模式
    private EventBus(){

    }
    public static EventBus getDefault(){
        return eventBus;
    }

    /**
     * Bound to the main looper, so MAIN deliveries reach the UI thread whichever thread calls
     * post.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * android.util.ArrayMap is not thread-safe, which is why register, unRegister and the snapshot
     * in post all hold the lock. Keys are looked up with equals/hashCode.
     */
    private Map<Object, List<Method>> map = new ArrayMap<>();//存储模式Map<对象,这个对象下有哪些方法>

    /**
     * 注册
     *
     * 将对象及其带Subscribe注解的方法存入Map<对象,方法列表>
     * @param object 对哪个对象进行注册
     */
    public synchronized void register( Object object){
        Method[] methods = object.getClass().getMethods();//对对象反射，获得其类，在实例化的方法
        List<Method> list = new ArrayList<>();//创建存储结构
        for (Method method:methods){
            if (method.getAnnotation(Subscribe.class) != null){//反射得到的注解可能是其他的方法，需要判断是不是自己定义的Subscribe注解
                list.add(method);//将存在的注解加入
            }
        }
        // Objects without annotated methods are not stored. Registering the same object again
        // replaces its earlier list.
        if (list.size()>0){
            map.put(object,list);//加入Map
        }

    }

    /**
     * 解除注册
     * @param object 要解除注册的对象
     */
    public synchronized void unRegister(Object object){
        List<Method> methods = map.get(object);
        if (methods != null) {
            // Clearing the list does not affect a post already in progress, because post iterates
            // its own copied lists.
            methods.clear();//解除注册就是将对应的对象、方法、去除
        }
        map.remove(object);
    }

    /**
     * 进行发送
     * @param event 发送事件的消息写入发送对象中
     */
    public void post(final Object event){
        // Iterates a copy of the subscribers and their method lists, taken under the lock, so
        // registering or unregistering during delivery, from a POSTING subscriber or another
        // thread, leaves this iteration alone.
        Map<Object, List<Method>> copy = new ArrayMap<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : map.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        Set<Object> set = copy.keySet();//取出Map中的所有对象
        Iterator<Object> iterator = set.iterator();
        while (iterator.hasNext()){//遍历
            final Object object = iterator.next();//finnal 内部类使用方法时候传进去
            List<Method> methodList = copy.get(object);//得到类中的方法，具体是否是我们需要的是通过参数判断的
            methodLoop:
            for (final Method method: methodList){
                Class[]paramsType = method.getParameterTypes();//获得参数体
                for (Class clazz:paramsType){
                    // The match uses exact name equality, so a subclass of the parameter type does
                    // not match. A primitive int parameter also does not match an Integer event,
                    // since the names differ.
                    if (event.getClass().getName().equals(clazz.getName())){//判断是否是我们需要的事件，是的话继续，不是的话继续循环
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);//得到方法上的Subscribe注解
                        //new switch 判断是否运用主线程
                        ThreadMode threadMode = subscribe.threadMode();
                        //使用switch判断进行调用，每个方法只调用一次
                        switch (threadMode){
                            case MAIN:
                                // Each delivery is queued as its own Runnable, so several MAIN
                                // subscribers run one after another on later main-loop iterations,
                                // after post has returned.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            //代表在主线程调用方法
                                            method.invoke(object,event);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Jumps to the next method, so a method is invoked at most once
                                // per event. For example, m(String a, String b) receiving a String
                                // matches on a and is never called again for b.
                                continue methodLoop;
                            case BACKG:
                               // The executor can refuse the task when it is saturated. Its
                               // default policy then throws RejectedExecutionException, which is
                               // not inside this try block.
                               ThreadPoolManager.getInstance().threadPoolExecutor.execute(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           //代表在后台线程调用方法
                                           method.invoke(object,event);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               });
                                continue methodLoop;
                            default:
                                try {
                                    //代表在当前线程调用方法
                                    //发送事件的方法 进行发送，第一个参数是对哪个对象进行反射，后面是利用刚刚得到的内容进行反射，把信息传入
                                    method.invoke(object,event);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                continue methodLoop;
                        }
                    }

                }

            }
        }

    }


}
