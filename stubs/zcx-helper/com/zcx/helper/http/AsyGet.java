// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.http;

import android.util.Log;

import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request: the parameters go as query parameters (File fields cannot be sent and are left out). */
public class AsyGet<T> extends AsyHttp<T> {

    public AsyGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Param> params, Headers headers) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Param p : params) {
            if (p.file == null) {
                b.addQueryParameter(p.key, p.value);
            } else {
                Log.w("Http", "GET cannot send file " + p.key);
            }
        }
        return new Request.Builder().url(b.build()).headers(headers).get().build();
    }
}
