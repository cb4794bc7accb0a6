// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's WeChat entry activity. Only the WeChat app starts it, with a message; WeChat is
 * not here, so no message arrives and the activity closes itself.
 */
public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
