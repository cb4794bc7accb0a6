/*
 * Declares the callback contracts for download results with progress, for plain and file-based
 * upload results, and for JSON results that arrive both as a single bean and as a list. Every
 * member is abstract except the two onDataRegroup hooks, which return their input unchanged unless
 * a subclass overrides them.
 */
package com.miretix.okhttp;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

@SuppressWarnings({"unused", "AlibabaAbstractClassShouldStartWithAbstractNaming"})
public abstract class OkhttpCallback {
    public abstract static class DownloadResult {
        public abstract void onError(Call call, Exception e);

        public abstract void onProgress(long progress, long total);

        public abstract void onSuccess(File file, String fileUrl);
    }


    public abstract static class UploadResult {
        public abstract void onError(Call call, Exception e);

        public abstract void onSuccess(String response);
    }


    public abstract static class UploadStreamResult {
        public abstract void onError(Call call, Exception e);

        public abstract void onSuccess(File file);
    }


    // BEAN is the type that results are bound to; onSuccess has one slot for a single object and
    // one for a list.
    public abstract static class Callback<BEAN> {
        /**
         * json结果回调
         *
         * @param bean      单个对象结果
         * @param arrayBean 列表结果
         */
        public abstract void onSuccess(String url, BEAN bean, ArrayList<BEAN> arrayBean);

        public abstract void onError(Call call, Exception e);

        /**
         * 二次处理数据，默认原样返回
         */
        public BEAN onDataRegroup(String url, BEAN bean) {
            return bean;
        }

        /**
         * 二次处理数据，默认原样返回
         */
        public ArrayList<BEAN> onDataRegroup(String url, ArrayList<BEAN> arrayBean) {
            return arrayBean;
        }
    }
}
