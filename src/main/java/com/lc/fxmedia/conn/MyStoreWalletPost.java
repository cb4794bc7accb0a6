/*
 * Reads the 'my/myStoreWallet' reply and puts its message in TOAST whatever the outcome. On code 0
 * it maps the reply with Gson onto the nested StoreInfo, whose data.balance holds the balance as a
 * string; other codes give null.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "my/myStoreWallet")
public class MyStoreWalletPost extends BaseAsyPostForm<MyStoreWalletPost.StoreInfo> {

    public MyStoreWalletPost(AsyCallBack<StoreInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected StoreInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            return new Gson().fromJson(o.toString(), StoreInfo.class);
        }
        return null;
    }

    /**
     * With no annotations, Gson matches these field names to the JSON keys directly.
     */
    public static class StoreInfo {

        public int code;
        public String message;
        public DataBean data;

        public static class DataBean {

            public String balance;
        }
    }
}
