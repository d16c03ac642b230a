package com.welmeza.network.business;

import com.welmeza.network.error.NetworkException;
import com.welmeza.network.model.HttpMethod;
import com.welmeza.network.model.RequestInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用 OkHttp 执行请求 (同步, 在请求线程中调用)
 */
public class HttpService {

    /**
     * Every call goes through this one client, so cancelRequest reaches all of them.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * @return 响应体文本; 非 2xx 响应抛出 NetworkException(响应码, 响应信息)
     */
    public String execute(RequestInfo info) throws IOException {
        // Null params are treated as none.
        Map<String, String> params = info.getParams() != null ? info.getParams() : Collections.<String, String>emptyMap();
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, outside the declared
        // IOException.
        HttpUrl.Builder url = HttpUrl.get(info.getUrl()).newBuilder();
        RequestBody body = null;
        // Values were already URL-encoded by RequestManager where asked, so they are added as-is.
        // The app declares no Body or FileType parameters, so other methods send the params as a form.
        if (info.getMethod() == HttpMethod.GET) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.addEncodedQueryParameter(param.getKey(), param.getValue());
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.addEncoded(param.getKey(), param.getValue());
            }
            // Even with no params, POST and PUT get the non-null body that OkHttp requires for
            // them.
            body = form.build();
        }
        Request.Builder request = new Request.Builder().url(url.build()).method(info.getMethod().name(), body);
        if (info.getHeads() != null) {
            for (Map.Entry<String, String> head : info.getHeads().entrySet()) {
                // header() replaces an earlier value of the same name, so the last one wins.
                request.header(head.getKey(), head.getValue());
            }
        }
        // try-with-resources closes the response on the error path too.
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new NetworkException(response.code(), response.message());
            }
            return response.body().string();
        }
    }

    /**
     * 取消正在执行和等待中的请求
     */
    public void cancelRequest() {
        // A cancelled call throws IOException from execute.
        client.dispatcher().cancelAll();
    }
}
