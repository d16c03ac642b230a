/*
 * OkHttp interceptor that adds commonClientType=2 to every request URL, keeping the method,
 * headers and body.
 */
package com.jalnenor.blackviewdrive.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class QueryParameterInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl.Builder builder = originalRequest.url().newBuilder();
        // This appends the parameter, so a URL that already carries it ends up with it twice.
        builder.addQueryParameter("commonClientType", "2");
        HttpUrl httpUrl = builder.build();
        Request request = originalRequest.newBuilder().url(httpUrl).build();
        return chain.proceed(request);
    }
}
