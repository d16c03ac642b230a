package com.welmeza.network.interfaces;

/**
 * 数据转换
 * @param <F> 原始类型
 * @param <T> 目标类型
 */
public interface Converter<F, T> {
    /**
     * Returns the value converted from F to T.
     */
    T convert(F value);
}
