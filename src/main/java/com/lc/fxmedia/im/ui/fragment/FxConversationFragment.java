/*
 * Runs the main chat screen on the Rong IM kit's ConversationFragment, overriding its hooks for
 * voice input, forwarding, location and background. Voice input reaches the kit only when
 * RECORD_AUDIO is granted; otherwise a cached explanation dialog leads to a runtime request, and a
 * denial opens a second dialog that links to the app's system settings page. setIv_bg depends on
 * onCreateView having run, because it loads into the ImageView found there. Location results are
 * passed on with their image swapped for a static map URL built from the coordinates.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 会话 fragment
 */
public class FxConversationFragment extends ConversationFragment {

    private ImageView iv_bg;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        MessageListAdapter messageListAdapter = new MessageListAdapter(context);
        return messageListAdapter;
    }

    //适配麦克风授权
    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        // Checked on every touch, so a permission revoked later sends the user back through the
        // dialog.
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            //如果已经同意过授权
            super.onVoiceInputToggleTouch(v, event);
        } else {
            // Built once and kept in the field, so later touches reuse the same dialog and its
            // callbacks can reach it by name.
            if (myStyleDialog == null) {
                myStyleDialog = new MyStyleDialog(getActivity(), "麦克风权限使用说明", "“云聊”正在向您获取“麦克风权限”同意后，您可以在云聊中发送语音消息功能。", "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();//取消则直接消失
                    }

                    @Override
                    protected void OnConfirm() {
                        // The request runs after this dialog is dismissed (see below), so the
                        // explanation closes while the system prompt is shown.
                        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                //同意授权

                                myStyleDialog.dismiss();
                            }

                            @Override
                            public void onDenied() {//拒绝授权
                                // A new settings dialog is made on each denial; it offers the
                                // settings page rather than asking again.
                                new MyStyleDialog(getActivity(), "麦克风权限未开启", "您拒绝了麦克风授权权限，请开启权限", "取消", "去设置") {
                                    @Override
                                    protected void onCancel() {
                                        dismiss();
                                    }

                                    @Override
                                    protected void OnConfirm() {
                                        //跳转到应用权限设置页面
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The "package" scheme with this app's own package name
                                        // opens its details page in system settings.
                                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                        intent.setData(uri);
                                        getContext().startActivity(intent);
                                        dismiss();
                                    }
                                }.show();
                                myStyleDialog.dismiss();
                            }
                        }).request();
                        dismiss();
                    }
                };
            }
            // Touches keep arriving on the toggle, so this guard keeps show from being called on a
            // dialog already visible.
            if (!myStyleDialog.isShowing()) {
                myStyleDialog.show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        iv_bg = view.findViewById(R.id.iv_bg);
        return view;
    }

    //更换背景
    public void setIv_bg(String path) {
        // Null or empty paths are ignored, leaving the current background in place.
        if (TextUtils.isEmpty(path)) return;
        Glide.with(getActivity()).load(path).into(iv_bg);
    }

    MyStyleDialog myStyleDialog;

    @Override
    public Intent getSelectIntentForForward() {
        // The forward target picker comes from IMController instead of the kit's default.
        Intent intent = IMController.createChoseData(getActivity());
        return intent;
    }

    @Override
    public void onLocationResult(double lat, double lng, String poi, Uri imgUri) {
        // The location and markers parameters take longitude first, e.g. lat 39.9, lng 116.4 gives
        // location=116.4,39.9; the incoming imgUri is not used.
        String imgUrl = "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_KEY";
        super.onLocationResult(lat, lng, poi, Uri.parse(imgUrl));
    }
}
