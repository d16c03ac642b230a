package com.welmeza.network.business;

/**
 * 请求标记
 */
public class RequestTag {
}
