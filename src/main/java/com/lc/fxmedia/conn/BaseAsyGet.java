/*
 * Base class for GET requests against the v2.0 API root. The token header is read from stored
 * preferences once, in the constructor, and is replaced only by refreshToken or by a token in a
 * response header. parserHeaders saves any non-empty Token header to preferences and applies it to
 * this request. parser only stores the server message in TOAST for subclasses to build on.
 */
package com.lc.fxmedia.conn;

import android.content.Intent;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginTypeActivity;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@HttpServer("https://m.media-app.example/v2.0/")
@HttpFinish(true)
public class BaseAsyGet<T> extends AsyGet<T> {


    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
        // Read at construction rather than at execute, so a token saved after this object was
        // built is not used unless refreshToken is called.
        header("token", BaseApplication.basePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // the server may hand out a refreshed token in the response headers
        if (!TextUtil.isNull(headers.get("Token"))) {
            Log.e("parserHeaders: ", "token updated");
            // Unlike the POST bases, any non-empty value is saved here, with no special value
            // skipped.
            BaseApplication.basePreferences.saveToken(headers.get("Token"));
            header("token", headers.get("Token"));
        }
    }

    @Override
    protected T parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        return null;
    }

    // clears the stored session and opens the login screen
    private void toLogin() {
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
        // Posting a UserInfo with state 0 and an empty token tells EventBus subscribers about the
        // logout before the login screen opens.
        EventBus.getDefault().post(userStateInfo);

        Intent intent = new Intent(context, LoginTypeActivity.class);
        // NEW_TASK allows starting from a non-Activity context; SINGLE_TOP keeps a second copy off
        // the stack if the login screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Changes the header for this object only; preferences are left as they are.
     */
    public void refreshToken(String token) {
        header("token", token);
    }
}
