/*
 * Base class for form POST requests to a separate server root. Its parser only records the
 * response message in TOAST and returns null, leaving subclasses to build results. It sends no
 * stored token and ignores response headers, so the token header is set only through refreshToken.
 */
package com.lc.fxmedia.conn;

import android.content.Context;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer("https://c9.media-app.example/")
@HttpFinish(true)
public class BaseAIAsyPostForm<T> extends AsyPostForm<T> {

    public String post_form = "android";


    public BaseAIAsyPostForm(AsyCallBack<T> back) {
        super(back);
    }

    /**
     * Left empty, so tokens in response headers are never saved or applied for this server.
     */
    @Override
    protected void parserHeaders(Headers headers) {
    }

    @Override
    protected T parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") != -200) {
            o.optInt("code");
        }
        return null;
    }

    /**
     * Sets the token header on this request object only; nothing is written to preferences.
     */
    public void refreshToken(String token) {
        header("token", token);
    }


    /**
     * 接口访问Class，URL绑定，异步POST访问
     *
     * @param context   Context
     * @param showProgress 是否显示 加载对话框 true 显示 false 不显示
     */
    @Override
    public void execute(Context context, boolean showProgress, int resend, Object tagObject) {
        // Passes straight to the parent without adding any token header first.
        super.execute(context, showProgress, resend, tagObject);
    }
}
