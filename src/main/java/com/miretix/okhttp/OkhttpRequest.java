/*
 * Sends HTTP requests through OkHttp and hands results to OkhttpCallback listeners, either on
 * OkHttp's threads or posted through OkhttpHelper's shared handler. Every public entry point first
 * calls applyParam, which copies url, params, headers and tag from an OkhttpParam into this
 * instance's fields. Then a GET, form, JSON or multipart request is built, the Call is registered
 * in OkhttpHelper.calls under its url, and the call is either enqueued or executed on the caller's
 * thread. Text responses go through handleResponse, which can turn the JSON into beans using the
 * generic types of a response interceptor and of the callback. Download and stream-upload
 * responses are instead written to disk.
 */
package com.miretix.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.json.JSONObject;

import static com.miretix.okhttp.OkhttpHelper.calls;
import static com.miretix.okhttp.OkhttpHelper.clientBuilder;
import static com.miretix.okhttp.OkhttpHelper.handler;

/**
 * Each request method overwrites the url, params, requestBuilder and tag fields, and later logging
 * and callbacks read those fields when they run. On an instance that is reused, a callback
 * therefore sees whatever the most recent applyParam stored. The option flags are only ever set to
 * true, so once set they stay on for every later request made with the same instance.
 */
@SuppressWarnings({"UnusedReturnValue", "unused", "rawtypes"})
public class OkhttpRequest {

    // 变量
    private String url;
    // Request parameters taken from OkhttpParam.getParams2(). They become query parameters for
    // GET, a form, JSON or multipart body for the other methods, and they are printed by every log
    // method.
    private HashMap<String, Object> params;
    // A fresh builder is created in each applyParam call, so headers never carry over from a
    // previous request. The url, method and body are added to it afterwards.
    private Request.Builder requestBuilder;
    // Set through addResponse. Wherever both exist, it is consulted instead of the static
    // OkhttpParam.responseInterceptor.
    private OkhttpResponseInterceptor responseInterceptor;
    // json selects a JSON body over a form body. directReturn skips bean parsing.
    // callbackInChildThread calls listeners directly on the thread that got the result rather than
    // posting them through handler.
    private boolean json, directReturn, callbackInChildThread;
    // The unexpanded OkhttpParam.url, as opposed to the full url. It is passed to interceptor
    // onResponse/onError and to callback.onDataRegroup so they can tell requests apart.
    private String tag;

    /**
     * 绑定外部数据拦截器 （使用此方法优先级较高）
     *
     * @param responseInterceptor
     * @return
     */
    public OkhttpRequest addResponse(OkhttpResponseInterceptor responseInterceptor) {
        // requestTypeParse, judge and the error branch of handleResponse all check this field
        // before the static interceptor, so this one wins when both are set.
        this.responseInterceptor = responseInterceptor;
        return this;
    }

    /**
     * 直接返回响应字符串,不解析为Bean对象
     *
     * @return
     */
    public OkhttpRequest setDirectReturn() {
        // With this flag set, handleResponse delivers the raw body string through handler.post. It
        // does so even when callbackInChildThread is also set, and no interceptor is consulted.
        this.directReturn = true;
        return this;
    }

    /**
     * 提交的参数是Json格式
     *
     * @return
     */
    public OkhttpRequest setJson() {
        // Only affects buildBodyRequest. When params is empty, the form path is still used even
        // with this flag on.
        this.json = true;
        return this;
    }

    /**
     * 设置子线程使用回调方法
     *
     * @return
     */
    public OkhttpRequest setCallbackInChildThread() {
        // Affects enqueueAsync, executeSync, handleResponse and download. uploadFile and the
        // stream uploads call their callbacks directly regardless of this flag.
        this.callbackInChildThread = true;
        return this;
    }

    /**
     * 下载文件(异步操作),并且存在获取结果
     *
     * @param okhttpParam
     * @param path
     * @param result
     */
    public void downloadFile(OkhttpParam okhttpParam, String path, OkhttpCallback.DownloadResult result) {
        // The async variant enqueues the call, so result is invoked from OkHttp's callback thread
        // or through handler.
        download(okhttpParam, path, true, result);
    }

    /**
     * 下载文件(同步操作),并且存在获取结果
     *
     * @param okhttpParam
     * @param path
     * @param result
     */
    public void downloadFileSync(OkhttpParam okhttpParam, String path, OkhttpCallback.DownloadResult result) {
        // Blocks the caller until the file is written or the request fails.
        download(okhttpParam, path, false, result);
    }

    /**
     * 上传文件(异步操作), 使用了ResponseBody转String,此操作适用于数据格式是文字格式
     *
     * @param requestType
     * @param okhttpParam
     * @param callback
     */
    public void uploadFile(int requestType, OkhttpParam okhttpParam, OkhttpCallback.UploadResult callback) {
        // buildCall has already registered this call in calls, so onResponse removes it once a
        // response arrives. The callback methods run on OkHttp's dispatcher thread, never through
        // handler.
        Call call = buildCall(requestType, okhttpParam);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(call, e);
                }
                logFailure("异步上传文件", call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // 移除缓存
                calls.values().remove(call);
                // A non-2xx response or a missing body is only logged, and callback receives
                // neither onSuccess nor onError.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String string = body.string();
                        if (callback != null) {
                            callback.onSuccess(string);
                        }
                        logSuccess("异步上传文件", call, string);
                    } else {
                        logFailure("异步上传文件", call, new IOException("后台返回数据为空"));
                    }
                } else {
                    logFailure("异步上传文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                }
            }
        });
    }

    /**
     * 上传文件(异步操作), 读流
     *
     * @param requestType
     * @param okhttpParam
     * @param callback
     */
    public void uploadFile2IOSteam(int requestType, OkhttpParam okhttpParam, String pathDir, OkhttpCallback.UploadStreamResult callback) {
        // Same request as uploadFile, but the response bytes are written to the file at pathDir
        // instead of being read as a string.
        Call call = buildCall(requestType, okhttpParam);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(call, e);
                }
                logFailure("异步上传文件", call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // 移除缓存
                calls.values().remove(call);
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // saveUploadStream reports success to callback after writing the file.
                        // Write errors are only logged there, not passed to callback.
                        saveUploadStream("异步上传文件", call, body, pathDir, callback);
                    } else {
                        logFailure("异步上传文件", call, new IOException("后台返回数据为空"));
                    }
                } else {
                    logFailure("异步上传文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                }
            }
        });
    }

    /**
     * 上传文件(阻塞线程的形式,没有异步），使用了ResponseBody转String,此操作适用于数据格式是文字格式
     *
     * @param requestType
     * @param okhttpParam
     * @param callback
     */
    public void uploadFileSync(int requestType, OkhttpParam okhttpParam, OkhttpCallback.UploadResult callback) {
        // Runs on the calling thread, and callback methods are invoked directly on that thread.
        Call call = buildCall(requestType, okhttpParam);
        Response response = null;
        try {
            // execute throws IOException on network failure, which lands in the catch below. An
            // HTTP error status does not throw; it reaches the else branch and is only logged.
            response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String string = body.string();
                    if (callback != null) {
                        callback.onSuccess(string);
                    }
                    logSuccess("同步上传文件", call, string);
                } else {
                    logFailure("同步上传文件", call, new IOException("后台返回数据为空"));
                }
            } else {
                logFailure("同步上传文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(call, e);
            }
            logFailure("同步上传文件", call, e);
        } finally {
            // The finally block removes the call from calls and closes the response on every path,
            // including success, error status and exception.
            calls.values().remove(call);
            if (response != null) response.close();
        }
    }

    /**
     * 上传文件(阻塞线程的形式,没有异步), 读流
     *
     * @param requestType
     * @param okhttpParam
     * @param callback
     */
    public void uploadFileSync2IOSteam(int requestType, OkhttpParam okhttpParam, String pathDir, OkhttpCallback.UploadStreamResult callback) {
        // Synchronous twin of uploadFile2IOSteam: it writes the response body to pathDir on the
        // calling thread.
        Call call = buildCall(requestType, okhttpParam);
        Response response = null;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // Exceptions from closing streams inside saveUploadStream propagate here and
                    // are caught by the IOException handler below.
                    saveUploadStream("同步上传文件", call, body, pathDir, callback);
                } else {
                    logFailure("同步上传文件", call, new IOException("后台返回数据为空"));
                }
            } else {
                logFailure("同步上传文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(call, e);
            }
            logFailure("同步上传文件", call, e);
        } finally {
            calls.values().remove(call);
            if (response != null) response.close();
        }
    }

    /**
     * 构建上传文件的请求(multipart表单), requestType为3时使用PUT,否则使用POST
     */
    private Call buildCall(int requestType, OkhttpParam okhttpParam) {
        // The multipart body is assembled from params. A File value becomes a file part, and any
        // other value becomes a text part holding its String.valueOf.
        applyParam(okhttpParam);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Null values, values whose string form is empty, and values whose string form is the
            // literal "null" are left out. For example, {"a": null, "b": "", "c": "null", "d": 5}
            // produces only the part d=5.
            if (value != null && !TextUtils.isEmpty(String.valueOf(value)) && !TextUtils.equals(String.valueOf(value), "null")) {
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(file, MediaType.parse("*/*")));
                    continue;
                }
                builder.addFormDataPart(key, String.valueOf(value));
            }
        }
        // When tokenFlag is false, the token travels as a body field. When it is true, applyParam
        // has already put it in a header, so it is never sent both ways.
        if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null && !OkhttpParam.tokenFlag)
            builder.addFormDataPart(OkhttpParam.token, OkhttpParam.tokenSecret);
        Request request;
        // requestType 3 gives PUT, and every other value, including 1 or 4, gives POST.
        if (requestType == 3) {
            request = requestBuilder.url(url).put(builder.build()).build();
        } else {
            request = requestBuilder.url(url).post(builder.build()).build();
        }
        logRequest(request);
        OkHttpClient client = clientBuilder.build();
        Call call = client.newCall(request);
        // calls is keyed by url, so a second request to the same url replaces the earlier entry.
        // The later calls.values().remove(call) then removes only an entry whose value is this
        // exact call.
        calls.put(url, call);
        return call;
    }

    /**
     * @param requestResult json字符串
     * @param obj           需要创建实例化的类字节码
     * @param <T>           字节码类型约束
     * @return
     */
    public <T> T parseFirstJson(String requestResult, Class<T> obj) throws Exception {
        // Fills a new instance of obj from the top-level keys of a JSON object. It needs a public
        // no-argument constructor, because getConstructor only finds public ones.
        JSONObject jsonObject = new JSONObject(requestResult);
        // getConstructor throws NoSuchMethodException when no public no-argument constructor
        // exists, and the exception propagates to the caller.
        Constructor<T> declaredConstructor = obj.getConstructor();
        // 创建实例
        T objInstance = declaredConstructor.newInstance();
        {
            Field[] fields = obj.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // The switch uses the lower-cased simple type name. "string" matches String, "int"
                // matches only primitive int because Integer lower-cases to "integer", and
                // "boolean" matches both boolean and Boolean.
                switch (field.getType().getSimpleName().toLowerCase()) {
                    case "string":
                        field.set(objInstance, jsonObject.getString(field.getName()));
                        break;
                    // org.json's getInt, getString and getBoolean throw JSONException when the key
                    // is missing or cannot be converted. A single absent field therefore fails the
                    // whole parse.
                    case "int":
                        field.set(objInstance, jsonObject.getInt(field.getName()));
                        break;
                    case "boolean":
                        field.set(objInstance, jsonObject.getBoolean(field.getName()));
                        break;
                    default:
                        // Any other type receives the raw org.json value (for example a
                        // JSONObject, JSONArray or Number). field.set throws
                        // IllegalArgumentException if that value does not fit the field's type.
                        field.set(objInstance, jsonObject.get(field.getName()));
                        break;
                }
            }
        }
        return objInstance;
    }

    // =============================================GET================================================

    /**
     * get请求(异步操作,有结果回调)
     *
     * @param okhttpParam 请求的参数
     * @param callback    回调接口
     * @param <BEAN>      实体Bean类
     */
    public <BEAN> void get(OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        // Type code 1 makes buildRequest build a GET with params placed in the query string.
        final int type = 1;
        Request request = buildRequest(type, okhttpParam);
        enqueueAsync(callback, request);
    }

    /**
     * get请求(同步操作,有结果回调)
     *
     * @param okhttpParam 请求的参数
     * @param callback    回调接口
     * @param <BEAN>      实体Bean类
     */
    public <BEAN> void getSync(OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        final int type = 1;
        Request request = buildRequest(type, okhttpParam);
        executeSync(callback, request);
    }

    // =============================================POST================================================

    /**
     * post请求(异步操作,有结果回调),适用于普通post请求
     *
     * @param okhttpParam 请求的参数
     * @param callback    回调接口
     * @param <BEAN>      实体Bean类
     */
    public <BEAN> void post(OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        final int type = 2;
        Request request = buildRequest(type, okhttpParam);
        enqueueAsync(callback, request);
    }

    /**
     * post请求(同步操作,有结果回调)
     *
     * @param okhttpParam 请求的参数
     * @param callback    回调接口
     * @param <BEAN>      实体Bean类
     */
    public <BEAN> void postSync(OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        final int type = 2;
        Request request = buildRequest(type, okhttpParam);
        executeSync(callback, request);
    }

    // -------------------------------------------------------通用请求方法--------------------------------------------------------

    /**
     * 通用请求方法,可请求多种方式的参数
     *
     * @param type
     * @param okhttpParam
     * @param callback
     * @param <BEAN>
     */
    public <BEAN> void request(int type, OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        // type selects the method in buildRequest: 1 GET, 2 POST, 3 PUT, 4 DELETE, 5 PATCH.
        Request request = buildRequest(type, okhttpParam);
        enqueueAsync(callback, request);
    }

    /**
     * @param type
     * @param okhttpParam
     * @param callback
     * @param <BEAN>
     */
    public <BEAN> void requestSync(int type, OkhttpParam okhttpParam, OkhttpCallback.Callback<BEAN> callback) {
        Request request = buildRequest(type, okhttpParam);
        executeSync(callback, request);
    }

    // =========================================方法===============================================

    // 返回第一个既不是String也不是基本类型(或其包装类)的字段,没有则返回最后一个字段
    private Field findPrimitiveField(Class<?> bean) {
        // Walks the declared fields in reflection order and stops at the first one whose type is
        // not String, a primitive, or a primitive wrapper. For code:int, msg:String, data:List it
        // returns data. For only code:int, msg:String it returns msg, the last field. With no
        // fields it returns null.
        Field result = null;
        for (Field item : bean.getDeclaredFields()) {
            item.setAccessible(true);
            result = item;
            Class<?> cls = item.getType();
            // Every field visited so far has been stored in result before this test, which is why
            // the last field is returned when no field breaks the loop.
            if (!(cls.equals(String.class) ||
                    cls.equals(Integer.class) || cls.equals(Integer.TYPE) ||
                    cls.equals(Byte.class) || cls.equals(Byte.TYPE) ||
                    cls.equals(Long.class) || cls.equals(Long.TYPE) ||
                    cls.equals(Double.class) || cls.equals(Double.TYPE) ||
                    cls.equals(Float.class) || cls.equals(Float.TYPE) ||
                    cls.equals(Character.class) || cls.equals(Character.TYPE) ||
                    cls.equals(Short.class) || cls.equals(Short.TYPE) ||
                    cls.equals(Boolean.class) || cls.equals(Boolean.TYPE))) break;
        }
        // handleResponse reads this field from the parsed response wrapper to get the payload it
        // converts for the callback.
        return result;
    }

    private void applyParam(OkhttpParam okhttpParam) {
        // Every request method starts by calling this, so it must run before url, params or
        // requestBuilder are used.
        this.tag = okhttpParam.url;
        // The full url goes into the request and into the calls map, while the short url above is
        // kept as the tag.
        this.url = okhttpParam.getFullUrl2();
        this.params = okhttpParam.getParams2();
        requestBuilder = new Request.Builder();
        HashMap<String, Object> headers = okhttpParam.getHeaders2();
        for (String key : headers.keySet()) {
            Object value = headers.get(key);
            // A User-Agent entry in the headers map replaces any User-Agent already on the builder
            // instead of being added beside it.
            if (TextUtils.equals("User-Agent", key)) {
                requestBuilder.removeHeader("User-Agent");
            }
            requestBuilder.addHeader(key, String.valueOf(value));
        }
        // When tokenFlag is true, the token name and value become a request header. When it is
        // false, buildBodyRequest and buildCall add them as a body field instead.
        if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null && OkhttpParam.tokenFlag)
            requestBuilder.addHeader(OkhttpParam.token, OkhttpParam.tokenSecret);
    }

    private Request buildRequest(int type, OkhttpParam okhttpParam) {
        applyParam(okhttpParam);
        Request request;
        // Type 1 is GET, and any other value goes to buildBodyRequest even if it does not name a
        // method handled there.
        if (type == 1) {
            request = buildGetRequest();
        } else {
            request = buildBodyRequest(type);
        }
        return request;
    }

    private Request buildGetRequest() {
        String fullUrl = url;
        if (params.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : params.keySet()) {
                // appendQueryParameter encodes the key and value, so callers pass them unencoded.
                builder.appendQueryParameter(key, String.valueOf(params.get(key)));
            }
            fullUrl = builder.toString();
        }
        return requestBuilder.url(fullUrl).get().build();
    }

    private Request buildBodyRequest(int type) {
        RequestBody formBody;
        // The JSON path is taken only when json is set and params is non-empty. An empty params
        // map always gives an empty form body.
        if (json && params.size() > 0) {
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            // A "json" entry in params is sent verbatim as the whole body, and every other entry
            // is then ignored. Without one, the entire map is serialized by JsonBodyUtil.toJson. A
            // JSON body never carries a body token field.
            formBody = RequestBody.create(params.get("json") != null ? String.valueOf(params.get("json")) : JsonBodyUtil.toJson(params), mediaType);
        } else {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // Same filter as the multipart builder: null, empty and "null" values are skipped.
                if (value != null && !TextUtils.isEmpty(String.valueOf(value)) && !TextUtils.equals(String.valueOf(value), "null"))
                    formBodyBuilder.add(key, String.valueOf(value));
            }
            // The token is appended after the params, so it comes last in the form.
            if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null && !OkhttpParam.tokenFlag)
                formBodyBuilder.add(OkhttpParam.token, OkhttpParam.tokenSecret);
            formBody = formBodyBuilder.build();
        }
        // url is the full url from applyParam. For body requests, params go in the body, never in
        // the query.
        Request.Builder useBuilder = requestBuilder.url(url);
        // 2 POST, 3 PUT, 4 DELETE, 5 PATCH. For any other type no method is set, so OkHttp's
        // default GET applies and formBody is not attached.
        switch (type) {
            case 2:
                useBuilder.post(formBody);
                break;
            case 3:
                useBuilder.put(formBody);
                break;
            case 4:
                useBuilder.delete(formBody);
                break;
            case 5:
                useBuilder.patch(formBody);
                break;
        }
        return useBuilder.build();
    }

    // Shared path for get, post and request. The result flows to handleResponse on OkHttp's
    // callback thread, and handleResponse decides whether to post to handler.
    private void enqueueAsync(OkhttpCallback.Callback callback, Request request) {
        logRequest(request);
        OkHttpClient client = clientBuilder.build();
        Call call = client.newCall(request);
        // The call is registered before enqueue so code holding OkhttpHelper.calls can find it by
        // url while it runs. Both callback paths remove it again.
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 移除缓存
                calls.values().remove(call);
                // The failure is logged only when a callback exists, because a null callback
                // returns before logFailure.
                if (callback == null) return;
                // 子线程操作
                if (callbackInChildThread) {
                    callback.onError(call, e);
                } else {
                    // Posting moves the callback off OkHttp's thread onto whatever thread
                    // OkhttpHelper's handler serves.
                    handler.post(() -> callback.onError(call, e));
                }
                // 输出日志
                logFailure("异步请求", call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // 移除缓存
                calls.values().remove(call);
                // HTTP error statuses are logged but not passed to callback, so a listener only
                // hears about network failures, parse failures and interceptor rejections.
                if (!response.isSuccessful()) {
                    logFailure("异步请求", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                    return;
                }
                ResponseBody body = response.body();
                // A null body is dropped silently, with no log and no callback.
                if (body != null) {
                    handleResponse("异步请求", call, body, callback);
                }
            }
        });
    }

    private void executeSync(OkhttpCallback.Callback callback, Request request) {
        logRequest(request);
        OkHttpClient client = clientBuilder.build();
        Call call = client.newCall(request);
        // Same registration as enqueueAsync, but the whole exchange runs on the caller's thread.
        calls.put(url, call);
        Response response = null;
        try {
            // handleResponse still runs inside this try, so its string read completes before the
            // finally closes the response.
            response = call.execute();
            if (!response.isSuccessful()) {
                logFailure("同步请求", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                return;
            }
            ResponseBody body = response.body();
            if (body != null) {
                handleResponse("同步请求", call, body, callback);
            }
        } catch (IOException e) {
            // When callbackInChildThread is false, onError is posted through handler even though
            // the request itself ran synchronously, so it may run after this method returns.
            if (callback == null) return;
            if (callbackInChildThread) {
                callback.onError(call, e);
            } else {
                handler.post(() -> callback.onError(call, e));
            }
        } finally {
            // 移除缓存
            calls.values().remove(call);
            // The response is closed on every path, which releases the connection even when the
            // body was never read.
            if (response != null) response.close();
        }
    }

    private void handleResponse(String operation, Call call, ResponseBody body, OkhttpCallback.Callback callback) {
        String result;
        try {
            // string() reads the whole body into memory and is only called once here. A read
            // failure is logged, and callback is not told.
            result = body.string();
        } catch (IOException e) {
            logFailure(operation, call, e);
            return;
        }
        logSuccess(operation, call, result);
        if (callback == null) return;
        // This branch returns before either interceptor is checked, so directReturn overrides any
        // bean parsing.
        if (directReturn) {
            handler.post(() -> callback.onSuccess(result, null, null));
            return;
        }
        try {
            // 没有任何数据拦截器时直接返回原始字符串
            if (responseInterceptor == null && OkhttpParam.responseInterceptor == null) {
                // With no interceptor of either kind, the listener gets only the raw string, and
                // both bean arguments are null.
                if (callbackInChildThread) {
                    callback.onSuccess(result, null, null);
                } else {
                    handler.post(() -> callback.onSuccess(result, null, null));
                }
                return;
            }
            // desc is the wrapper class taken from the interceptor's generic type and is used to
            // parse the whole response. When the class cannot be loaded it is null, and the code
            // below fails into the catch block.
            Class desc = requestTypeParse(result);
            assert desc != null;
            // The full body is parsed into the wrapper class before the interceptor decides
            // whether the response counts as success.
            Object responseBean = JsonBodyUtil.fromJson2(result, desc);
            // The interceptor's onResponse returns true for a successful business response. false
            // sends the flow to the error branch with the raw string.
            boolean judge = judge(result, responseBean);
            if (judge) {
                // The payload is the first non-simple field of the wrapper. For a wrapper of code,
                // msg and data, that is data.
                Field field = findPrimitiveField(desc);
                field.setAccessible(true);
                // The target type comes from the first generic argument of the callback's
                // superclass, so the callback must be a subclass of a parameterized type, such as
                // an anonymous class. Otherwise the cast inside throws and the catch below reports
                // onError.
                Class hump = resolveActualType(callback.getClass());
                Object value = field.get(responseBean);
                // A collection payload is delivered as the third onSuccess argument and anything
                // else as the second, so exactly one of them is non-null.
                if (value instanceof Collection) {
                    // Each element is converted to the callback's generic type.
                    ArrayList arrayList = JsonBodyUtil.toList(value, hump);
                    // onDataRegroup may return a replacement list. null keeps the converted list.
                    ArrayList data = callback.onDataRegroup(tag, arrayList);
                    ArrayList dataRes = data == null ? arrayList : data;
                    if (callbackInChildThread) {
                        callback.onSuccess(result, null, dataRes);
                    } else {
                        handler.post(() -> callback.onSuccess(result, null, dataRes));
                    }
                } else {
                    // A non-collection payload, for example a JSON object mapped to a Map or bean,
                    // is converted to the callback's generic type.
                    Object bean = JsonBodyUtil.convert(value, hump);
                    Object regrouped = callback.onDataRegroup(tag, bean);
                    Object beanRes = regrouped == null ? bean : regrouped;
                    if (callbackInChildThread) {
                        callback.onSuccess(result, beanRes, null);
                    } else {
                        handler.post(() -> callback.onSuccess(result, beanRes, null));
                    }
                }
            } else {
                // On rejection, onError of only one interceptor is called, the instance one taking
                // precedence, and then the listener's onError receives the raw response text as
                // the exception message.
                if (callbackInChildThread) {
                    logFailure(operation, call, new IOException(String.format("(后台返回错误信息)%s", result)));
                    if (responseInterceptor != null)
                        responseInterceptor.onError(tag, result, "后台返回错误信息");
                    else if (OkhttpParam.responseInterceptor != null)
                        OkhttpParam.responseInterceptor.onError(tag, result, "后台返回错误信息");
                    callback.onError(call, new Exception(result));
                } else {
                    // The log, the interceptor onError and the callback onError all run in one
                    // posted task, so they happen in that order on the handler thread.
                    handler.post(() -> {
                        logFailure(operation, call, new IOException(String.format("(后台返回错误信息)%s", result)));
                        if (responseInterceptor != null)
                            responseInterceptor.onError(tag, result, "后台返回错误信息");
                        else if (OkhttpParam.responseInterceptor != null)
                            OkhttpParam.responseInterceptor.onError(tag, result, "后台返回错误信息");
                        callback.onError(call, new Exception(result));
                    });
                }
            }
        } catch (Exception e) {
            // Any parse or reflection failure, including a null wrapper class or a missing payload
            // field, ends here and is reported both to the log and to the listener.
            logFailure(operation, call, new IOException(String.format("%s\n(json解析异常,响应数据结构格式不一样)%s", Logger2.stackTraceToString(e), result)));
            if (callbackInChildThread) {
                callback.onError(call, e);
            } else {
                handler.post(() -> callback.onError(call, e));
            }
        }
    }

    private void download(OkhttpParam okhttpParam, String path, boolean isAsync, OkhttpCallback.DownloadResult result) {
        String operation = isAsync ? "异步下载文件" : "同步下载文件";
        File file = new File(path);
        // An existing file at path counts as a finished download: no request is sent, and success
        // is reported with that file. A leftover partial file is therefore never resumed.
        if (file.exists()) {
            Logger2.e(String.format(Locale.getDefault(), "%s结果-成功 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求返回json数据: %s",
                    operation, "文件已存在,直接获取缓存文件", "get", this.url, path));
            if (callbackInChildThread) {
                handleFileSuccess(result, file, path);
            } else {
                handler.post(() -> handleFileSuccess(result, file, path));
            }
            return;
        }
        String absolutePath = path;
        // The path is split after its last "/". For "/sdcard/a/b.apk", dirPath is "/sdcard/a/" and
        // fileName is "b.apk". A path without "/" gives an empty dirPath.
        int lastIndex = absolutePath.lastIndexOf("/") + 1;
        String dirPath = absolutePath.substring(0, lastIndex);
        String fileName = absolutePath.substring(lastIndex);
        File dir = new File(dirPath);
        if (!dir.exists())
            if (dir.mkdirs()) Logger2.e("文件下载路径生成成功");
            else Logger2.e("文件下载路径生成失败");
        // Joining the two parts rebuilds the original path, so saveFile names the same file that
        // was just found missing.
        String savePath = String.format("%s%s", dirPath, fileName);
        File saveFile = new File(savePath);
        applyParam(okhttpParam);
        // The file was shown not to exist above, so saveFile.length() is 0 and the range header
        // reads "bytes=0-".
        Request request = requestBuilder
                .url(url)
                .addHeader("Connection", "close")
                .header("RANGE", "bytes=" + saveFile.length() + "-")
                .build();
        Interceptor interceptor = new Interceptor() {
            @NonNull
            @Override
            public Response intercept(Chain chain) throws IOException {
                // saveFile.length() is read when the response arrives, giving the offset that
                // progress totals are based on.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse, saveFile.length(), result))
                        .build();
            }
        };
        // The interceptor is added to the shared clientBuilder held by OkhttpHelper, so clients
        // built from that builder afterwards include it as well.
        clientBuilder.addNetworkInterceptor(interceptor);
        OkHttpClient client = clientBuilder.build();
        Call call = client.newCall(request);
        calls.put(url, call);
        // Used only when isAsync is true. The synchronous branch below repeats the same handling
        // inline.
        Callback callback = new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 移除缓存
                calls.values().remove(call);
                // result is used without a null check on this path, so a download always needs a
                // DownloadResult.
                if (callbackInChildThread) {
                    result.onError(call, e);
                } else {
                    handler.post(() -> result.onError(call, e));
                }
                logFailure("异步下载文件", call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                calls.values().remove(call);
                // An error status or missing body is logged only, and result is not notified.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        saveDownloadBody("异步下载文件", call, body, saveFile, result, savePath);
                    } else {
                        logFailure("异步下载文件", call, new IOException("后台返回数据为空"));
                    }
                } else {
                    logFailure("异步下载文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                }
            }
        };
        // 异步请求
        if (isAsync) {
            // enqueue returns at once, and the file is written on OkHttp's thread inside
            // saveDownloadBody.
            call.enqueue(callback);
        } else {
            // 同步请求
            Response response = null;
            try {
                // The body is read and written to disk before the finally closes the response.
                response = call.execute();
                ResponseBody body = response.body();
                if (response.isSuccessful()) {
                    if (body != null) {
                        saveDownloadBody("同步下载文件", call, body, saveFile, result, savePath);
                    } else {
                        logFailure("同步下载文件", call, new IOException("后台返回数据为空"));
                    }
                } else {
                    logFailure("同步下载文件", call, new IOException(String.format("okhttp返回错误: %s", response.message())));
                }
            } catch (IOException e) {
                logFailure("同步下载文件", call, e);
                if (callbackInChildThread) {
                    result.onError(call, e);
                } else {
                    handler.post(() -> result.onError(call, e));
                }
            } finally {
                // 移除缓存
                calls.values().remove(call);
                if (response != null) response.close();
            }
        }
    }

    // Wraps the network response body so that every read reports download progress to
    // DownloadResult.onProgress. Length and media type are taken from the wrapped body.
    private static class ProgressResponseBody extends ResponseBody {

        private final Response response;
        //下载回调接口
        private final OkhttpCallback.DownloadResult downloadResult;
        /**
         * Bytes already present in the file when the response arrived. It is added to both
         * progress numbers so the totals cover the whole file.
         */
        private final long baseLength;

        /**
         * 构造函数赋值
         *
         * @param response       Response
         * @param downloadResult 下载回调接口
         */
        public ProgressResponseBody(Response response, long baseLength, OkhttpCallback.DownloadResult downloadResult) {
            this.response = response;
            this.downloadResult = downloadResult;
            this.baseLength = baseLength;
        }

        @Override
        public long contentLength() {
            // Delegates to the wrapped body and throws NullPointerException if the original
            // response has no body. -1 means the length is unknown.
            return Objects.requireNonNull(response.body()).contentLength();
        }

        @Override
        public MediaType contentType() {
            return Objects.requireNonNull(response.body()).contentType();
        }


        @Override
        public BufferedSource source() {
            BufferedSource source = Objects.requireNonNull(response.body()).source();
            ForwardingSource forwardingSource = new ForwardingSource(source) {
                private long bytesRead = 0;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    // End of stream returns -1 and leaves bytesRead unchanged, so the final report
                    // repeats the completed count.
                    long read = super.read(sink, byteCount);
                    if (read == -1) {
                        bytesRead += 0;
                    } else {
                        bytesRead += read;
                    }
                    if (downloadResult != null) {
                        // Reports (total, done). With baseLength 0 and contentLength 1000, after
                        // reading 300 bytes the call is onProgress(1000, 300). It runs on the
                        // thread reading the body, with no handler post.
                        downloadResult.onProgress(baseLength + contentLength(), baseLength + bytesRead);
                    }
                    return read;
                }
            };
            return Okio.buffer(forwardingSource);
        }
    }

    // 打印日志
    private void logRequest(Request request) {
        // Logs the full url, method, headers and body type, plus this instance's params with each
        // comma replaced by a newline so that entries print on separate lines.
        String trim = request.url().toString();
        Headers headers = request.headers();
        String method = request.method();
        String contentType = "";
        if (request.body() != null) {
            MediaType temp = request.body().contentType();
            if (temp != null) contentType = temp.toString();
        }
        // The params field is printed rather than the request body, so JSON or multipart bodies
        // appear in the log as the map they were built from.
        Logger2.e(String.format(Locale.getDefault(), "请求数据 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求头: [%s] \n>>> 请求参数: {%s}",
                method, contentType, trim, headers, params.toString().replace(",", "\n")));
    }

    // Request details come from the call, while params comes from this instance, whose contents
    // may already be a later request's.
    private void logSuccess(String operation, Call call, String result) {
        Request request = call.request();
        String trim = request.url().toString();
        Headers headers = request.headers();
        RequestBody requestBody = request.body();
        String string = "";
        if (requestBody != null) {
            MediaType temp = requestBody.contentType();
            if (temp != null) string = temp.toString();
        }
        String method = request.method();
        Logger2.e(String.format(Locale.getDefault(), "%s结果-成功 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求头: [%s] \n>>> 请求参数: {%s} \n" +
                ">>> 请求返回json数据: %s", operation, method, string, trim, headers, params.toString().replace(",", "\n"), result));
    }

    // Same layout as logSuccess, with the exception's stack trace in place of the response data.
    private void logFailure(String operation, Call call, IOException e) {
        Request request = call.request();
        String trim = request.url().toString();
        Headers headers = request.headers();
        RequestBody requestBody = request.body();
        String string = "";
        if (requestBody != null) {
            MediaType temp = requestBody.contentType();
            if (temp != null) string = temp.toString();
        }
        String method = request.method();
        Logger2.e(String.format(Locale.getDefault(), "%s结果-失败 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求头: [%s] \n>>> 请求参数: {%s} \n" +
                ">>> 异常信息: %s", operation, method, string, trim, headers, params.toString().replace(",", "\n"), Logger2.stackTraceToString(e)));
    }

    // Returns the wrapper class from the instance interceptor or, failing that, the static one. It
    // returns null when neither is set, though handleResponse only calls it when at least one
    // exists.
    private Class<?> requestTypeParse(String result) {
        // 自动匹配response数据拦截器
        if (responseInterceptor != null) return resolveInterceptorType(responseInterceptor);
        else if (OkhttpParam.responseInterceptor != null)
            return resolveInterceptorType(OkhttpParam.responseInterceptor);
        return null;
    }

    // With no interceptor the answer is false. handleResponse never reaches this case because it
    // returns the raw string first.
    private boolean judge(String result, Object bean) {
        boolean judge;
        // 自动匹配response数据拦截器
        if (responseInterceptor != null)
            judge = responseInterceptor.onResponse(tag, result, bean);
        else if (OkhttpParam.responseInterceptor != null)
            judge = OkhttpParam.responseInterceptor.onResponse(tag, result, bean);
        else judge = false;
        return judge;
    }

    // Reads the interceptor class's parameterized superclass and takes its first type argument,
    // which must itself be parameterized, for example Wrapper<Data>. It then loads that argument's
    // raw class, Wrapper, by name.
    @Nullable
    private Class<?> resolveInterceptorType(OkhttpResponseInterceptor<?> responseInterceptor) {
        // 获取拦截器类的 Class 对象
        Class<?> interceptorClass = responseInterceptor.getClass();
        // 获取拦截器父类的泛型类型
        ParameterizedType parameterizedType = (ParameterizedType) interceptorClass.getGenericSuperclass();
        // 获取父类的第一个泛型参数（即 OkhttpResponseInterceptor 的泛型参数）
        Type responseType = parameterizedType.getActualTypeArguments()[0];
        // 获取 rawType
        Type rawType = ((ParameterizedType) responseType).getRawType();
        Class<?> desc = null;
        try {
            // rawType.toString() yields "class " followed by the binary name, so stripping that
            // prefix leaves a name Class.forName accepts. Failure to load returns null.
            String tempName = rawType.toString().replace("class ", "");
            desc = Class.forName(tempName);
        } catch (ClassNotFoundException ignored) {
        }
        return desc;
    }

    // Returns the first type argument of target's generic superclass, the bean type the callback
    // wants. The cast throws ClassCastException when the superclass is not parameterized, or when
    // the argument is itself generic.
    private <T> Class<T> resolveActualType(Class<?> target) {
        // getGenericSuperclass returns null only for Object, interfaces and primitives, which is
        // the case the null check covers.
        ParameterizedType type = (ParameterizedType) target.getGenericSuperclass();
        Class<?> desc = null;
        if (type != null) {
            desc = (Class<?>) type.getActualTypeArguments()[0];
        }
        return (Class<T>) desc;
    }

    private void saveDownloadBody(String operation, Call call, ResponseBody body, File file, OkhttpCallback.DownloadResult result, String path) {
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // Equal lengths are taken as a complete file. With a fresh file of length 0, an empty
            // body of length 0 counts as success without writing, while an unknown length of -1
            // never matches.
            if (body.contentLength() == file.length()) {
                if (callbackInChildThread) {
                    handleFileSuccess(result, file, path);
                } else {
                    handler.post(() -> handleFileSuccess(result, file, path));
                }
                return;
            }
            inputStream = body.byteStream();
            // "rwd" mode writes file content synchronously to the device on each write.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            // Writing starts at the current end of the file, offset 0 for a new file, so bytes are
            // appended after any existing content.
            randomAccessFile.seek(file.length());
            int len;
            // Bytes are copied in chunks of at most 2048. Reading through body drives
            // ProgressResponseBody's progress reports.
            byte[] bytes = new byte[2048];
            while ((len = inputStream.read(bytes)) != -1) {
                randomAccessFile.write(bytes, 0, len);
            }
            logSuccess(operation, call, path);
            if (callbackInChildThread) {
                handleFileSuccess(result, file, path);
            } else {
                handler.post(() -> handleFileSuccess(result, file, path));
            }
        } catch (IOException e) {
            logFailure(operation, call, e);
            // The partial file goes, as download takes an existing file for a finished one.
            file.delete();
            if (callbackInChildThread) {
                result.onError(call, e);
            } else {
                handler.post(() -> result.onError(call, e));
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Copies the whole response body into the file at pathDir, replacing any existing content,
    // then hands the file to callback. It declares IOException because the closes in finally can
    // throw.
    private void saveUploadStream(String operation, Call call, ResponseBody body, String pathDir, OkhttpCallback.UploadStreamResult callback) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[8192];
        int len;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            File file = new File(pathDir);
            // FileOutputStream throws FileNotFoundException if the parent directory is missing.
            // Unlike download, no directories are created.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            if (callback != null) {
                // callback runs on the thread executing the request, either OkHttp's dispatcher or
                // the synchronous caller. A write failure skips this and is only logged.
                callback.onSuccess(file);
            }
            logSuccess(operation, call, file.getAbsolutePath());
        } catch (IOException e) {
            logFailure(operation, call, e);
        } finally {
            // is is closed before fos, and if closing is throws, fos is left unclosed and the
            // exception propagates to the caller.
            if (is != null) is.close();
            if (fos != null) fos.close();
        }
    }

    // The common success exit for download, shared by the cached-file path and the write path. It
    // passes both the File and the path string the caller supplied.
    private static void handleFileSuccess(OkhttpCallback.DownloadResult result, File file, String path) {
        result.onSuccess(file, path);
    }
}
