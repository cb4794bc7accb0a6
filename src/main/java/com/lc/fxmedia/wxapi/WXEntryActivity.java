/*
 * Handles requests that WeChat delivers through the ShareSDK WechatHandlerActivity base, in a
 * fullscreen window. For a launch request, the mini-program ext message string decides whether
 * this screen just closes or opens the recharge list first. Any other value relaunches the app.
 * For a show request, a toast displays the attached app-extension info.
 */
package com.lc.fxmedia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.lc.fxmedia.recharge.activity.RechargeListActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏上导航栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            Log.e("WXEntryActivity", "onGetMessageFromWXReq == " + msg.wxminiprogram_ext_msg);
            // 拿到微信返回的extMsg
            if ("android".equals(msg.wxminiprogram_ext_msg)) {
                Log.e("WXEntryActivity", "富友充值回调");

                finish();
            } else if ("android_pay".equals(msg.wxminiprogram_ext_msg)) {
                Log.e("WXEntryActivity", "富友购物回调");
                finish();
            } else if ("android_life".equals(msg.wxminiprogram_ext_msg)) {
                Log.e("WXEntryActivity", "富友缴费回调");
                // This is the only matched case that opens another screen before closing this one.
                startActivity(new Intent(this,RechargeListActivity.class));
                finish();
            } else {
                // Unmatched values restart the app through its own launcher intent, and this
                // activity is left open.
                Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(iLaunchMyself);
            }
        } else {
            Log.e("WXEntryActivity", "onGetMessageFromWXReq == null");
        }
    }


    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // The instanceof test also rejects a null mediaObject, so the cast below cannot fail.
        if (msg != null && msg.mediaObject instanceof WXAppExtendObject) {
            Log.e("WXEntryActivity", "onShowMessageFromWXReq" + ((WXAppExtendObject) msg.mediaObject).extInfo);

            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
        Log.e("WXEntryActivity", "onShowMessageFromWXReq msg==null");

    }
}
