/*
 * One shared Net holds the base URL, an HttpService and a RequestManager. create builds a dynamic
 * proxy for an annotated interface; calling one of its methods sends nothing and only records the
 * method's annotations, arguments and return type in an Observable. Passing that Observable and a
 * listener to startRequestData hands both to the RequestManager, which runs the request.
 */
package com.welmeza.network.business;

import com.welmeza.network.interfaces.Body;
import com.welmeza.network.interfaces.DELETE;
import com.welmeza.network.interfaces.FileType;
import com.welmeza.network.interfaces.GET;
import com.welmeza.network.interfaces.Headers;
import com.welmeza.network.interfaces.OnRecvDataListener;
import com.welmeza.network.interfaces.POST;
import com.welmeza.network.interfaces.PUT;
import com.welmeza.network.interfaces.Query;
import com.welmeza.network.interfaces.REST;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 网络框架入口: 共享的 baseUrl, 由接口注解生成请求, 发起请求
 */
public class Net {

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static Net instance = new Net();

    /**
     * 接口注解中的相对地址接在它后面; 注解地址为空时请求的就是它
     */
    public String baseUrl;
    private HttpService httpService = new HttpService();
    private RequestManager requestManager = new RequestManager();

    public static Net getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    /**
     * 发起请求, 回调在主线程
     */
    public static void startRequestData(Observable observable, OnRecvDataListener listener) {
        getInstance().requestManager.request(observable, listener);
    }

    /**
     * 生成接口实现: 每次调用返回带有该方法注解和参数的 Observable
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods such as toString or hashCode run on the handler itself and are
                // not turned into requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Observable<Object> observable = new Observable<>();
                // Each of the four is null when absent; none, or several, may be present, and
                // nothing here checks that.
                observable.get = method.getAnnotation(GET.class);
                observable.post = method.getAnnotation(POST.class);
                observable.put = method.getAnnotation(PUT.class);
                observable.delete = method.getAnnotation(DELETE.class);
                Headers headers = method.getAnnotation(Headers.class);
                observable.headers = headers != null ? headers.value() : null;
                // The Proxy API passes null here for a method with no parameters.
                observable.paramValues = args;
                observable.paramNames = new ArrayList<>();
                // One entry per parameter, in order, so paramNames stays index-aligned with
                // paramValues; an entry is null when no recognized annotation is present, and when
                // several are, the last one wins.
                for (Annotation[] annotations : method.getParameterAnnotations()) {
                    Annotation name = null;
                    for (Annotation annotation : annotations) {
                        if (annotation instanceof Query || annotation instanceof Body
                                || annotation instanceof REST || annotation instanceof FileType) {
                            name = annotation;
                        }
                    }
                    // Any single FileType parameter marks the whole call as multipart.
                    observable.isMultipart |= name instanceof FileType;
                    observable.paramNames.add(name);
                }
                Type returnType = method.getGenericReturnType();
                // For a return type such as Observable<User>, the data type is User; a return type
                // without type arguments falls back to String.
                observable.type = returnType instanceof ParameterizedType
                        ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : String.class;
                return observable;
            }
        });
    }
}
