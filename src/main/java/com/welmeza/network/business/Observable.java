package com.welmeza.network.business;

import com.welmeza.network.interfaces.DELETE;
import com.welmeza.network.interfaces.GET;
import com.welmeza.network.interfaces.POST;
import com.welmeza.network.interfaces.PUT;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 接口方法一次调用的描述 (由 Net.create 生成的代理返回), 交给 Net.startRequestData 执行
 * @param <T> 返回数据类型
 */
public class Observable<T> {
    /**
     * Each is null when the interface method lacks that annotation.
     */
    public GET get;
    public POST post;
    public PUT put;
    public DELETE delete;
    /**
     * Raw "name:value" entries from Headers, or null.
     */
    public String[] headers;
    /**
     * 每个参数的注解 (Query, Body, REST, FileType 之一, 没有则为 null), 与 paramValues 一一对应
     */
    public List<Annotation> paramNames;
    /**
     * Null when the method has no parameters.
     */
    public Object[] paramValues;
    public boolean isMultipart;
    /**
     * First type argument of the method's return type, or String.
     */
    public Type type;
}
