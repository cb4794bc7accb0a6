/*
 * Starts a one-off background load of the province dictionary. startLoad queues a task on
 * AsyncUtil, which fires the asynchronous province request and, on success, stores the parsed bean
 * in a static field any class can read.
 */
package com.lc.fxmedia2.services;

import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.miretix.utils.AsyncUtil;

import okhttp3.Call;

/**
 * @describe 开机预加载一些数据
 */

public class LaunchData {
    
    /**
     * Null until the request succeeds; a failed request leaves it unchanged, so readers must
     * handle null.
     */
    public static ProvinceDictBean provinceDictBean;
    
    public static void startLoad() {
        AsyncUtil.getInstance().execute(null, new AsyncUtil.OnAsyncListener<Void, Void>() {
            @Override
            public Void onChildThread(Void aVoid) {
                ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
                    @Override
                    public void onSuccess(String json, ProvinceDictBean bean) {
                        provinceDictBean = bean;
                    }
                    
                    @Override
                    public void onError(Call call, Exception e) {
                    
                    }
                });
                return null;
            }
            
            @Override
            public void onMainThread(Void aVoid) {
            
            }
        });
    }
}
