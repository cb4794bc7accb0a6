// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.http;

import java.util.List;

import okhttp3.Headers;
import okhttp3.Request;

/** POST request whose parameters always go as a multipart/form-data body (File fields as file parts). */
public class AsyPostForm<T> extends AsyHttp<T> {

    public AsyPostForm(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Param> params, Headers headers) {
        return new Request.Builder().url(url).headers(headers).post(AsyPost.multipart(params)).build();
    }
}
