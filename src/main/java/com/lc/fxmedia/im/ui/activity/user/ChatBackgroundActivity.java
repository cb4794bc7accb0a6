/*
 * Lets the user pick or take one photo, uploads it, and saves the returned URL as a chat
 * background for the scope named by the "type" intent extra. onClick sends the album and camera
 * rows through a permission check. That check may show an explanation dialog, request CAMERA and
 * READ_EXTERNAL_STORAGE, and on denial offer the app settings page. Both pickers return through
 * onActivityResult under CHOOSE_REQUEST, which hands the compressed image path to resultPhotoPath.
 * That method uploads the file and, on code 0, sends the file URL with the request for the chosen
 * scope; success finishes the activity and posts a ChatBackgroundChangeEvent.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BasePictureActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.im.dao.AllSetBackgroundPost;
import com.lc.fxmedia.im.dao.GroupSetBackgroundDao;
import com.lc.fxmedia.im.dao.PrivateSetBackgroundDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.event.ChatBackgroundChangeEvent;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatBackgroundActivity extends BasePictureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bg);
        // Binding attaches the album and camera row clicks to onClick; without it neither row
        // responds.
        ButterKnife.bind(this);
        setTitleName("聊天背景");
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UploadPicPost.Info info) throws Exception {
                // Only upload code 0 continues to the save step, which takes its URL from
                // info.fileurl. Any other code ends here with no message.
                if (info.code == 0) {
                    // Type 0, also the default when the extra is absent, uses AllSetBackgroundPost
                    // with no target id. Type 1 sends targetId as friend_id with
                    // PrivateSetBackgroundDao, and type 2 sends it as chat_group_id with
                    // GroupSetBackgroundDao. Any other value uploads the picture but saves
                    // nothing.
                    int type1 = getIntent().getIntExtra("type", 0);
                    switch (type1) {
                        case 0:
                            AllSetBackgroundPost post = new AllSetBackgroundPost(new AsyCallBack<BaseEntity<String>>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity<String> stringBaseEntity) throws Exception {
                                    ToastUtils.showShort(stringBaseEntity.message);
                                    // This code is compared as the string "0", unlike the numeric
                                    // upload code. finish only schedules the close, so the event
                                    // below is still posted to subscribers.
                                    if (stringBaseEntity.code.equals("0")) {
                                        finish();
                                        EventBus.getDefault().post(new ChatBackgroundChangeEvent(stringBaseEntity.result));
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type, Object o) throws Exception {
                                    ToastUtils.showShort(toast);
                                }
                            });
                            // The server stores the URL returned by the upload, not the local file
                            // path.
                            post.background = info.fileurl;
                            post.execute(true);
                            break;
                        case 1:
                            PrivateSetBackgroundDao dao = new PrivateSetBackgroundDao(new AsyCallBack<BaseEntity<String>>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity<String> stringBaseEntity) throws Exception {
                                    ToastUtils.showShort(stringBaseEntity.message);
                                    if (stringBaseEntity.code.equals("0")) {
                                        finish();
                                        EventBus.getDefault().post(new ChatBackgroundChangeEvent(stringBaseEntity.result));
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type, Object o) throws Exception {
                                    ToastUtils.showShort(toast);
                                }
                            });
                            dao.background = info.fileurl;
                            // Reads targetId from the launching intent; if the extra is missing,
                            // this value is null.
                            dao.friend_id = getIntent().getStringExtra("targetId");
                            dao.execute(true);
                            break;
                        case 2:
                            GroupSetBackgroundDao groupSetBackgroundDao = new GroupSetBackgroundDao(new AsyCallBack<BaseEntity<String>>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity<String> stringBaseEntity) throws Exception {
                                    ToastUtils.showShort(stringBaseEntity.message);
                                    if (stringBaseEntity.code.equals("0")) {
                                        finish();
                                        EventBus.getDefault().post(new ChatBackgroundChangeEvent(stringBaseEntity.result));
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type, Object o) throws Exception {
                                    ToastUtils.showShort(toast);
                                }
                            });
                            groupSetBackgroundDao.background = info.fileurl;
                            // The same targetId extra as in the private case, here sent as the
                            // group id.
                            groupSetBackgroundDao.chat_group_id = getIntent().getStringExtra("targetId");
                            groupSetBackgroundDao.execute(true);
                            break;
                    }
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        // Only the file at photoPath is added, so each chosen image causes exactly one upload.
        uploadPicPost.picArr.add(new File(photoPath));
        uploadPicPost.execute(true);
    }

    public void onClick(View view) {
        // Ids other than the two rows are ignored. Each row runs its own permission check before
        // opening its picker.
        switch (view.getId()) {
            case R.id.rl_album:
                albumHeadPermission();

                break;
            case R.id.rl_camera:
                CameraHeadPermission();
                break;
            default:
                break;
        }
    }

    private void albumHeadPermission() {
        // Both permissions are checked together; if either is missing, the explanation dialog
        // appears before any system prompt.
        if (PermissionUtils.isGranted(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            picSelect();
        } else {
            new MyStyleDialog(this, "相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // The system request starts only from the confirm button. onGranted opens the
                    // gallery, so the picker can open straight from the prompt's result.
                    PermissionUtils.permission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            picSelect();
                        }

                        @Override
                        public void onDenied() {
                            // On denial the user is offered this app's details page in system
                            // settings, where the permissions can be granted by hand.
                            new MyStyleDialog(ChatBackgroundActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package scheme with this app's package name is what
                                    // points the settings screen at this app.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    // dismiss runs right after request is issued, without waiting for the result,
                    // so the explanation closes while the system prompt is showing.
                    dismiss();
                }
            }.show();
        }

    }

    /**
     * Follows the same steps as albumHeadPermission, with the same two permissions and dialogs,
     * but opens the camera once they are granted.
     */
    private void CameraHeadPermission() {
        if (PermissionUtils.isGranted(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            openCamera();
        } else {
            new MyStyleDialog(this, "相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCamera();
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(ChatBackgroundActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    dismiss();
                }
            }.show();
        }
    }

    /**
     * Request code CHOOSE_REQUEST has to match the one handled in onActivityResult.
     */
    private void openCamera() {
        // compress(true) makes the selector produce a compressed copy. onActivityResult reads
        // getCompressPath, so this flag and that read must change together.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void picSelect() {
        // A maximum of one, single selection mode and no camera tile in the gallery keep the
        // result to one image, which onActivityResult takes as the first item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. Only CHOOSE_REQUEST is handled below, and other
        // codes fall through.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled picker returns a non-OK result, so nothing is uploaded.
                if ((resultCode == RESULT_OK)) {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection is ignored. Otherwise only the first item is used,
                    // which matches the single-selection setup.
                    if (medias != null && medias.size() > 0) {
                        LocalMedia media = medias.get(0);
                        String path = media.getCompressPath();
                        resultPhotoPath(null, path);
                    }
                }
                break;
        }
    }
}
