/*
 * Base class for POST requests to the pc2.0 API root; it extends AsyPost. Its token flow matches
 * the v2.0 form base: execute sends the stored token, and parserHeaders saves and applies any
 * non-"500" token from the response. parser only records the message in TOAST and returns null,
 * and it takes no login action on -200.
 */
package com.lc.fxmedia.conn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@HttpServer("https://m.media-app.example/pc2.0/")
@HttpFinish(true)
public class BasePcAsyPostForm<T> extends AsyPost<T> {



    public BasePcAsyPostForm(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // the server may hand out a refreshed token in the response headers
        if (!TextUtil.isNull(headers.get("token"))) {
            // A "500" token header is not stored, so the previous token stays in use.
            if (TextUtils.equals(headers.get("token"), "500")) {
                return;
            }
            Log.e("parserHeaders: ", "token updated");
            BaseApplication.basePreferences.saveToken(headers.get("token"));
            // Persisting the token means later requests send it from execute; this object's header
            // is updated too.
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") != -200) {
            o.optInt("code");
        }
        // Always null; subclasses build their own result after calling this.
        return null;
    }

    // clears the stored session and opens the login screen
    private void toLogin() {
        // This object's header is cleared before the stored values are wiped; the distribution id
        // becomes "0" and both flags false.
        refreshToken("");
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.savePhone("");
        BaseApplication.basePreferences.saveUid("");
        BaseApplication.basePreferences.saveMemberId("");
        BaseApplication.basePreferences.saveNickname("");
        BaseApplication.basePreferences.saveSuperiorId("");
        BaseApplication.basePreferences.saveIsDistribution(false);
        BaseApplication.basePreferences.saveIsBindDistribution(false);
        UserInfo userStateInfo = new UserInfo();
        userStateInfo.state = 0;
        userStateInfo.token = "";
        // Subscribers learn of the logout, with state 0 and an empty token, before the login
        // screen starts.
        EventBus.getDefault().post(userStateInfo);

        Intent intent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK permits starting from a non-Activity context; SINGLE_TOP prevents a second
        // login screen being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Replaces only this request's header; the saved token is untouched.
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
        // Read at send time, so a token saved after construction is still the one sent.
        header("token", BaseApplication.basePreferences.getToken());
        super.execute(context, showProgress, resend, tagObject);
    }

}
