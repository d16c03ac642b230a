/*
 * Builds an HTTP request from an Observable description and runs it off the main thread, with
 * results reported back on the main thread. request checks the method fields, resolves the URL,
 * maps parameters and headers into a RequestInfo, wraps it with a DataListener in a RequestHandle,
 * and queues a FutureTask around a RequestWorker on ThreadPoolManager2. The DataListener posts
 * each callback through the main-thread Handler, so the caller's onRecvData or onError is followed
 * by onComplate. The tasks map holds each handle's task from enqueue until onComplate or cancelAll
 * removes it.
 */
package com.welmeza.network.business;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welmeza.network.interfaces.Body;
import com.welmeza.network.interfaces.DataListener;
import com.welmeza.network.interfaces.FileType;
import com.welmeza.network.interfaces.OnRecvDataListener;
import com.welmeza.network.interfaces.Query;
import com.welmeza.network.interfaces.REST;
import com.welmeza.network.model.ErrorCode;
import com.welmeza.network.model.HttpMethod;
import com.welmeza.network.model.RequestInfo;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.FutureTask;

/**
 * 基于网络请求服务, 做服务增强管理类, 提供更多功能
 */
public class RequestManager {

    /**
     * Keyed by the handle built in request; an entry is added just before the task is queued and
     * removed in onComplate on the main thread, or by cancelAll.
     */
    public Map<RequestHandle, FutureTask> tasks = new HashMap<RequestHandle, FutureTask>();
    /**
     * Bound to the main Looper, so every caller callback runs on the UI thread whatever thread the
     * worker reports from.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        try {
            Iterator iter = tasks.keySet().iterator();
            while (iter.hasNext()) {
                RequestHandle key = (RequestHandle) iter.next();
                // A task still waiting in ThreadPoolManager2's pending queue is just taken out of
                // it; otherwise it has already gone to the executor, so the shared HTTP service's
                // argument-less cancelRequest is called, once per such task.
                if (ThreadPoolManager2.getInstance().pending.contains(tasks.get(key))) {
                    ThreadPoolManager2.getInstance().remove(tasks.get(key));
                } else {
                    Net.getInstance().getHttpService().cancelRequest();
                }
                // Removing through the iterator rather than the map avoids a
                // ConcurrentModificationException while walking the key set.
                iter.remove();
            }
        } catch (Exception e) {
            // An exception here ends the loop, so entries not yet reached stay in tasks.
            e.printStackTrace();
        }
    }

    public void request(Observable observable, final OnRecvDataListener callback) {
        // Same as the tagged overload with a null tag, so the handle's tag is null.
        request(null, observable, callback);
    }

    public void request(RequestTag tag, Observable observable, final OnRecvDataListener callback) {

        // Created before the listener so the onComplate closure can remove this exact handle from
        // tasks.
        final RequestHandle handle = new RequestHandle();
        DataListener dataListener = new DataListener() {
                @Override
                public void onRecvData(final Object data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the caller's onRecvData throws, onComplate is skipped here and
                            // the exception goes to onError, whose runnable ends with its own
                            // onComplate, so completion is still reported once.
                            try {
                                callback.onRecvData(data);
                                onComplate();
                            } catch (Exception e) {
                                e.printStackTrace();
                                onError(e);
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This runnable has no catch, so an exception from the caller's
                            // onError leaves the posted message before onComplate runs.
                            callback.onError(e);
                            onComplate();
                        }
                    });
                }

                @Override
                public void onComplate() {
                    // Runs on the main thread, from the runnables posted by onRecvData and onError.
                    tasks.remove(handle);
                    // Posted again rather than called directly, so the caller's onComplate runs in
                    // a later main-loop message, after the tasks entry is gone.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplate();
                        }
                    });
                }

                @Override
                public void onStart() {
                    // onStart is only forwarded; the point where the listener's onStart is raised
                    // lies with whoever drives the handle.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();
                        }
                    });
                }
            };

        //对请求数据类型进行设置, 一个请求只会有一个类型
        dataListener.setType(observable.type);

        try {
            // Every validation failure is thrown as an Exception whose message is "code:name" from
            // ErrorCode and ends up in the catch below.
            if (Net.getInstance() == null) {
                throw new Exception(ErrorCode.ConfigMsgRequired.getCode() + ":" + ErrorCode.ConfigMsgRequired.getName());
            }

            // At least one of the four method annotations must be present.
            if (observable.get == null && observable.post == null && observable.put == null && observable.delete == null) {
                throw new Exception(ErrorCode.GetOrPostRequired.getCode() + ":" + ErrorCode.GetOrPostRequired.getName());
            }
            //post为默认
            HttpMethod method = HttpMethod.POST;
            int count = 0;      //用于只能为单个请求方法
            // Each present field overwrites method; because the count check below allows only one,
            // the surviving value is always that one field's method, e.g. get alone gives GET,
            // while get and post together give count 2 and GetPostOne.
            if (observable.get != null) {
                method = HttpMethod.GET;
                count++;
            }
            if (observable.put != null) {
                method = HttpMethod.PUT;
                count++;
            }
            if (observable.post != null) {
                method = HttpMethod.POST;
                count++;
            }
            if (observable.delete != null) {
                method = HttpMethod.DELETE;
                count++;
            }

            if (count > 1) {
                throw new Exception(ErrorCode.GetPostOne.getCode() + ":" + ErrorCode.GetPostOne.getName());
            }

            // Only GET is rejected for multipart; PUT and DELETE pass this check.
            if (observable.isMultipart && observable.get != null) {
                throw new Exception(ErrorCode.UploadFileRequiredPostRequest.getCode() + ":" + ErrorCode.UploadFileRequiredPostRequest.getName());
            }


            RequestInfo requestInfo = new RequestInfo();
            requestInfo.setMethod(method);
            requestInfo.setMultipart(observable.isMultipart);

            String url = "";
            if (observable.get != null) {
                // A value starting with "http" (which also covers https) is used as is; otherwise
                // it is joined to the base URL by plain concatenation, so base "B" and path "p"
                // give "Bp" with no slash added.
                url = observable.get.value().startsWith("http") ? observable.get.value() : Net.getInstance().getBaseUrl() + observable.get.value();
            } else if (observable.post != null) {
                url = observable.post.value().startsWith("http") ? observable.post.value() : Net.getInstance().getBaseUrl() + observable.post.value();
            } else if (observable.put != null) {
                url = observable.put.value().startsWith("http") ? observable.put.value() : Net.getInstance().getBaseUrl() + observable.put.value();
            } else {
                url = observable.delete.value().startsWith("http") ? observable.delete.value() : Net.getInstance().getBaseUrl() + observable.delete.value();
            }

            requestInfo.setUrl(url);

            // paramNames.get(i) is the annotation for paramValues[i], so both must line up index
            // by index.
            if (observable.paramValues != null) {
                Map<String, String> params = new HashMap<String, String>();
                StringBuilder url_temp = new StringBuilder();
                String body = null;
                //参数序列化, 对应到Map中
                for (int i = 0; i < observable.paramValues.length; i++) {
                    // A Query with a null value is left out entirely; with encoded() true the
                    // value is form-encoded in UTF-8, e.g. "a b" becomes "a+b". A repeated Query
                    // name keeps the last value.
                    if (observable.paramNames.get(i) instanceof Query && observable.paramValues[i] != null) {    //将该参数添加到参数请求
                        String value = observable.paramValues[i].toString();
                        if (((Query) observable.paramNames.get(i)).encoded()) {
                            value = URLEncoder.encode(value, "UTF-8");
                        }

                        params.put(((Query) observable.paramNames.get(i)).value(), value);
                    } else if (observable.paramNames.get(i) instanceof FileType) {
                        // Only a File value becomes the upload file, and a later File replaces an
                        // earlier one; a non-File value fails only for multipart requests and is
                        // otherwise ignored.
                        if (observable.paramValues[i] instanceof File) {
                            requestInfo.setFile((File) observable.paramValues[i]);
                        } else if (observable.isMultipart) {
                            throw new Exception(ErrorCode.UploadFileTypeRequired.getCode() + ":" + ErrorCode.UploadFileTypeRequired.getName());
                        }
                        // The file's field name is always recorded in params with an empty value,
                        // even when no File was given.
                        params.put(((FileType) observable.paramNames.get(i)).value(), "");
                    } else if (observable.paramNames.get(i) instanceof Body) {
                        // Body is accepted only on POST or PUT; a null value gives a null body
                        // string, and with several Body parameters the last one wins.
                        if (observable.post != null || observable.put != null) {
                            body = observable.paramValues[i] != null ? observable.paramValues[i].toString() : null;
                        } else {
                            throw new Exception(ErrorCode.BodyInPostRequest.getCode() + ":" + ErrorCode.BodyInPostRequest.getName());
                        }

                    } else if (observable.paramNames.get(i) instanceof REST) {
                        // REST values are appended in parameter order without encoding, e.g. 5
                        // then "edit" add "/5/edit"; a null value throws here and is reported
                        // through onError.
                        url_temp.append("/" + observable.paramValues[i].toString());
                    }
                }

                // Set even when empty, e.g. when every Query value was null.
                requestInfo.setParams(params);
                requestInfo.setBodyString(body);


                // The builder is checked as a CharSequence; length zero means no REST parameters,
                // and the resolved URL stays as is.
                if (!TextUtils.isEmpty(url_temp)) {
                    requestInfo.setUrl(url + url_temp.toString());
                }
            }

            // Each header is a "Name:Value" string; a repeated name keeps the last value.
            if (observable.headers != null) {
                Map<String, String> heads = new HashMap<String, String>();
                for (int i = 0; i < observable.headers.length; i++) {
                    // Each header must hold a ':' or indexing [1] throws; the value is all that
                    // follows the first ':', so values containing ':' are kept whole.
                    heads.put(observable.headers[i].split(":", 2)[0], observable.headers[i].split(":", 2)[1]);
                }
                requestInfo.setHeads(heads);
            }

            handle.setRequestInfo(requestInfo);
            handle.setListener(dataListener);
            handle.setTag(tag != null ? tag.toString() : null);

            RequestWorker worker = new RequestWorker(handle);
            FutureTask<Object> task = new FutureTask<Object>(worker, null);
            // Registered before enqueue so cancelAll can find the task while it is still pending;
            // if enqueue is interrupted, the catch reaches onComplate via onError, which removes
            // the entry again.
            tasks.put(handle, task);
            ThreadPoolManager2.getInstance().enqueue(task);
        } catch (Exception e) {
            // Validation errors go through the same listener, so the caller still gets onError and
            // then onComplate (posted by onError) on the main thread, once.
            dataListener.onError(e);
        }
    }
}
