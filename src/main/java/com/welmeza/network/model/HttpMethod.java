/*
 * HttpService sends name() as the HTTP method string and puts params in the query only for GET.
 */
package com.welmeza.network.model;

/**
 * 请求方法
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
