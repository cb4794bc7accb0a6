/*
 * Wraps Rong's SightPlugin with a camera and microphone permission gate. When both permissions are
 * already granted, a click goes straight to the parent plugin. Otherwise an explanation dialog
 * appears, and its confirm button requests the permissions while a snackbar explains their use. On
 * grant, the parent click continues. On denial, a second dialog can open this app's system
 * settings page.
 */
package com.lc.fxmedia.im.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;

import io.rong.imkit.RongExtension;
import io.rong.sight.SightPlugin;

public class MySightPlugin extends SightPlugin {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Both permissions must be granted; if either is missing, the explanation dialog is shown
        // instead.
        final boolean permission = PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
        if (permission){
            super.onClick(currentFragment, extension);
        }else {
            //权限说明 dialog;
            new MyStyleDialog((Activity) extension.getContext(), "相机，麦克风，储存的权限使用说明", "“方信”正在向您获取“摄像头权限”“麦克风权限”“存储权限”同意后，您可以在方信中发送语音消息，使用音视频通话，拍摄视频等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }
                @Override
                protected void OnConfirm() {
                    // The extension's context is cast to FxConversationActivity, so this branch
                    // throws a ClassCastException in any other host.
                    final FxConversationActivity context = ((FxConversationActivity)extension.getContext());

                    SnackBarUtil.show(context,context.findViewById(android.R.id.content),"相机和麦克风权限使用说明","用于录制短视频功能");

                    PermissionUtils.permission(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            SnackBarUtil.dismiss();
                            // MySightPlugin.super is needed because a bare super inside the
                            // anonymous callback would refer to the callback's own parent class.
                            MySightPlugin.super.onClick(currentFragment, extension);
                        }
                        @Override
                        public void onDenied() {
                            SnackBarUtil.dismiss();
                            new MyStyleDialog((Activity) extension.getContext(), "相机，麦克风，储存权限未开启", "您拒绝了授权权限，请开启权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    SnackBarUtil.dismiss();
                                    dismiss();
                                }
                                @Override
                                protected void OnConfirm() {
                                    SnackBarUtil.dismiss();
                                    Intent localIntent = new Intent();
                                    // The application-details settings action with a package Uri
                                    // opens this app's system settings page, where the user can
                                    // grant the permissions by hand.
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", extension.getContext().getPackageName(), null));
                                    extension.getContext().startActivity(localIntent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }) .request();

                    // The explanation dialog closes right after the request is issued; the outcome
                    // arrives later through the callback above.
                    dismiss();
                }
            } .show();


        }

    }
}
