/*
 * Logs each HTTP exchange: first the request's method, URL, headers and parameters, then either
 * the text body of a 200 response or the status message of any other code. It proceeds with the
 * call before logging anything, so each entry reflects a completed exchange, and every path
 * returns the response it got from the chain. URLs that start with a configured filter prefix skip
 * logging altogether.
 */
package com.miretix.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogcatInterceptor implements Interceptor {
    /**
     * Prefixes are compared with the full request URL after getFullUrl resolves them; null or
     * empty means nothing is filtered.
     */
    private ArrayList<String> filterApiUrls;

    public LogcatInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        if (this.filterApiUrls != null && this.filterApiUrls.size() > 0) {
            for (String api : this.filterApiUrls) {
                if (url.startsWith(OkhttpParam.getFullUrl(api))) {
                    return response;
                }
            }
        }

        final String method = request.method();
        String out = "";
        Headers headers = request.headers();
        if (headers.size() > 0) {
            out = headers.toString();
        }
        final String header = out;
        String requestParams = JsonBodyUtil.requestBodyString(request);
        // Content-Type is taken from the response body, not from the request.
        String contentType = "";
        if (response.body() != null) {
            MediaType type = response.body().contentType();
            if (type != null) {
                contentType = type.toString();
            }
        }
        // With an empty request body, the log falls back to the query string; for example ?a=1&b=2
        // logs as {a=1, b=2}, in HashMap order.
        if (TextUtils.isEmpty(requestParams)) {
            HashMap<String, String> m = new HashMap<>();
            Uri uri = Uri.parse(url);
            Set<String> keySet = uri.getQueryParameterNames();
            for (String key : keySet) {
                m.put(key, uri.getQueryParameter(key));
            }

            requestParams = m.toString();
        }

        final String apiUrl = url;
        String content1 = String.format(Locale.getDefault(), "请求数据 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求头: [%s] \n>>> 请求参数: {%s}",
                method, contentType, apiUrl, header, requestParams);
        BasicLogger.e(content1);
        // Only status 200 counts as success; any other code, including other 2xx codes, is logged
        // with response.message().
        if (response.code() == 200) {
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }

            final String json = JsonBodyUtil.responseBodyString(body);
            // A null json means the body looked binary or was declared empty, and in that case no
            // result line is logged.
            if (json != null) {
                String content = String.format(Locale.getDefault(), "请求结果-成功 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求返回json数据: %s",
                        method, contentType, apiUrl, json);
                BasicLogger.e(content);
            }
        } else {
            String content = String.format(Locale.getDefault(), "请求结果-失败 \n>>> 请求方式: %s \n>>> Content-Type: %s \n>>> 请求接口: %s \n>>> 请求错误信息: %s",
                    method, contentType, apiUrl, response.message());
            BasicLogger.e(content);
        }

        return response;
    }


    public void setFilterApiUrl(ArrayList<String> filterApis) {
        this.filterApiUrls = filterApis;
    }
}
