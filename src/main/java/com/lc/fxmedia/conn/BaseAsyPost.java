/*
 * Base class for POST requests to the v2.0 API root, and the base that acts on a lapsed session.
 * execute loads the latest stored token into the header just before sending, and parserHeaders
 * saves any new token the server returns. parser records the message in TOAST; on code -200 or
 * -201 it shows the message and runs toLogin. toLogin wipes the stored profile, posts a logged-out
 * UserInfo event and opens NewLoginActivity. Subclasses call super.parser first so this check runs
 * before their own parsing.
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
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@HttpServer("https://m.media-app.example/v2.0/")
@HttpFinish(true)
public class BaseAsyPost<T> extends AsyPost<T> {

    public String post_form = "android";


    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // the server may hand out a refreshed token in the response headers
        if (!TextUtil.isNull(headers.get("token"))) {
            // A token header equal to "500" is ignored, so the stored token and this request's
            // header stay unchanged.
            if (TextUtils.equals(headers.get("token"), "500")) {
                return;
            }

            Log.d("parserHeaders: ", "token updated");
            BaseApplication.basePreferences.saveToken(headers.get("token"));
            // Saving to preferences lets later requests pick the token up in execute; the header
            // call updates this object as well.
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        // -200 / -201: the session is no longer valid
        if (o.optInt("code") == -200 || o.optInt("code") == -201) {
            // The server message is shown before the session data is cleared and the redirect
            // happens.
            ToastUtils.showShort(TOAST);
            toLogin();
        }
        // Always null; subclasses build the real result after calling this.
        return null;
    }

    // clears the stored session and opens the login screen
    private void toLogin() {
        // Each stored profile value is reset: strings to empty, the distribution id to "0" and the
        // two distribution flags to false.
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
        EventBus.getDefault().post(userStateInfo);

        // NEW_TASK allows starting from a non-Activity context; SINGLE_TOP avoids stacking a
        // second login screen on top of an existing one.
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Changes only this object's header; preferences are not written.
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
        // Read at send time, not at construction, so a token saved by a login or an earlier
        // response is used even by request objects built before it.
        header("token", BaseApplication.basePreferences.getToken());
        super.execute(context, showProgress, resend, tagObject);
    }
}
