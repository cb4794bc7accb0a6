/*
 * Lets the user take a photo with the system camera from the chat input panel and send it as an
 * image message to the current conversation. onClick stores the extension, the conversation type
 * and the target id. If camera and storage-read permissions are already granted, it opens the
 * camera straight away; otherwise it shows an explanation dialog that requests them and, on
 * denial, offers the app's settings page. requestCamera checks that no call holds the camera or
 * microphone and prepares an output URI in mTakePictureUri, then launches the capture through the
 * extension with request code 1. onActivityResult sends whatever is at that URI, so a click must
 * have set the fields before any result arrives.
 */
package com.lc.fxmedia.im.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.KitStorageUtils;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.List;

public class TakePicPlugin implements IPluginModule {

    /**
     * Application context taken from the fragment's activity on each click, not the activity
     * itself.
     */
    private Context context;
    private Uri mTakePictureUri;
    /**
     * Extension from the most recent click; requestCamera launches the camera through it, so it
     * must be set before requestCamera runs.
     */
    private RongExtension rongExtension;

    /**
     * Conversation target and type captured at click time; they are used later when the result is
     * sent, not re-read from the extension.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_take_pic);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        this.rongExtension = extension;

        context = fragment.getActivity().getApplicationContext();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        // Both permissions must already be granted; if either is missing, the flow goes through
        // the explanation dialog.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestCamera(fragment);
        } else {
            new MyStyleDialog((Activity) extension.getContext(), "相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {

                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // A snackbar on the activity's content view explains the camera use while the
                    // system permission prompt is showing; the grant and deny branches each
                    // dismiss it.
                    View snackBar = extension.getFragment().getActivity().findViewById(android.R.id.content);
                    SnackBarUtil.show(extension.getFragment().getActivity(), snackBar, "相机权限使用说明", "用于拍摄照片并发送给好友");
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    SnackBarUtil.dismiss();
                                    requestCamera(fragment);
                                }

                                @Override
                                public void onDenied() {
                                    // When the user refuses, a second dialog offers to open this
                                    // app's details page in system settings.
                                    new MyStyleDialog((Activity) extension.getContext(), "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            SnackBarUtil.dismiss();
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            SnackBarUtil.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package" scheme URI built from this app's package
                                            // name selects its own entry in the settings screen.
                                            Uri uri = Uri.fromParts("package", extension.getContext().getPackageName(), null);
                                            intent.setData(uri);
                                            extension.getContext().startActivity(intent);

                                            dismiss();
                                        }
                                    }.show();
                                }
                            })
                            .request();
                    // The explanation dialog closes as soon as the request is started; the
                    // permission callbacks run later, after it is gone.
                    dismiss();
                }
            }.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing to send when the camera was cancelled
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A loading indicator stays up until the send finishes; both onError and onSuccess dismiss
        // it.
        Http.getInstance().show();

        // The same captured URI is passed as both arguments of ImageMessage.obtain.
        ImageMessage imageMessage = ImageMessage.obtain(mTakePictureUri, mTakePictureUri);

        // Only a conversation type whose value is 1 is sent as PRIVATE; every other value is sent
        // as GROUP.
        RongIMClient.getInstance().sendImageMessage(
                conversationType.getValue() == 1 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Http.getInstance().dismiss();
                    }

                    @Override
                    public void onSuccess(Message message) {
                        UtilToast.show("发送成功!");
                        // The sent message is posted on the kit's EventBus so that any subscriber
                        // for Message receives it.
                        EventBus.getDefault().post(message);
                        Http.getInstance().dismiss();
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                    }
                });
    }

    protected void requestCamera(Fragment fragment) {
        // A true result is treated as the resource being held by a call: the user sees a toast and
        // the camera is not opened. The audio check below works the same way.
        if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)) {
            UtilToast.show(fragment.getString(R.string.rc_voip_call_video_start_fail));
            return;
        }

        if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
            UtilToast.show(fragment.getString(R.string.rc_voip_call_audio_start_fail));
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList = fragment.getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // No installed activity can handle image capture, so there is nothing to launch.
        if (resInfoList.size() <= 0) {
            UtilToast.show(fragment.getString(R.string.rc_voip_cpu_error));
            return;
        }

        // On builds that target Q, a MediaStore row is inserted under Pictures, named after the
        // current milliseconds, and the camera writes directly into the content URI that the
        // insert returns.
        if (KitStorageUtils.isBuildAndTargetForQ(fragment.getContext())) {

            String photoDisplayName = String.valueOf(System.currentTimeMillis());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image");
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoDisplayName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.TITLE, photoDisplayName);
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            mTakePictureUri = fragment.getActivity().getContentResolver().insert(external, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePictureUri);

        } else {

            // The file name is the current time in milliseconds plus ".jpg".
            String fileName = System.currentTimeMillis() + ".jpg";

            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The public Pictures folder is created if it is missing, so the camera can write the
            // file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            mTakePictureUri = Uri.fromFile(file);
            Uri uri;
            try {
                // The authority is this package's name followed by a suffix from a string
                // resource. If it does not match a FileProvider declared in the manifest,
                // getUriForFile throws, and that error is rethrown as a RuntimeException.
                uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getActivity().getPackageName() + fragment.getActivity().getString(R.string.rc_authorities_fileprovider), file);
            } catch (Exception e) {
                throw new RuntimeException("Please check IMKit Manifest FileProvider config. Please refer to http://support.rongcloud.cn/kb/NzA1");
            }

            // The content URI travels as an extra rather than as intent data, so every camera app
            // that matched the query is granted read and write access to it explicitly.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                fragment.getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                fragment.getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 1; the result comes back through this plugin's onActivityResult.
        rongExtension.startActivityForPluginResult(intent, 1, this);
    }
}
