// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.http;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST request: the parameters go as an application/x-www-form-urlencoded body, or as a
 * multipart/form-data body when a File field is set.
 */
public class AsyPost<T> extends AsyHttp<T> {

    public AsyPost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Param> params, Headers headers) {
        boolean files = false;
        for (Param p : params) {
            files |= p.file != null;
        }
        RequestBody body = files ? multipart(params) : form(params);
        return new Request.Builder().url(url).headers(headers).post(body).build();
    }

    static RequestBody form(List<Param> params) {
        FormBody.Builder b = new FormBody.Builder();
        for (Param p : params) {
            if (p.file == null) {
                b.add(p.key, p.value);
            }
        }
        return b.build();
    }

    static RequestBody multipart(List<Param> params) {
        if (params.isEmpty()) {
            return form(params);
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param p : params) {
            if (p.file != null) {
                b.addFormDataPart(p.key, p.file.getName(), RequestBody.create(p.file, mediaType(p.file)));
            } else {
                b.addFormDataPart(p.key, p.value);
            }
        }
        return b.build();
    }
}
