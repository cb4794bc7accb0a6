/*
 * Lets a rider pick one photo of themselves holding their ID card, preview it, upload it and move
 * on to Identity3Activity with the uploaded URL. The select button runs checkPermission, which
 * opens the single-image gallery. The result returns through onActivityResult into
 * resultPhotoPath, which stores frontPath and shows the preview. The next button uploads
 * frontPath, then adds the returned fileurl as "face_card" to the launching intent and starts the
 * next step. The activity keeps frontPath, upPath and intent as its state, and intent must be set
 * in onCreate before any upload succeeds.
 */
package com.lc.fxmedia.rider.ractivity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BasePictureActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.entity.AppCrop;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class Identity2Activity extends BasePictureActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rider_identity_2);
        setTitleName("身份认证");
        initView();
        // The launching intent is kept so that its existing extras go on to the next step, with
        // face_card added to them.
        intent=getIntent();
    }

    /**
     * If both permissions are already granted, the gallery opens at once. Otherwise an explanation
     * dialog comes first, and only its confirm button requests the permissions.
     */
    private void checkPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            picSelect();
        } else {
            new MyStyleDialog(this, "相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n同意后，您可以在方信中拍摄照片，读取储存中的图片、文件等内容，主要用于帮助您上传身份照片，完成骑手认证流程等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    picSelect();
                                }

                                @Override
                                public void onDenied() {
                                    new MyStyleDialog(Identity2Activity.this, "相机与相册权限未开启", "您拒绝了授权相机，相册权限，请开启权限。", "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            // Opens this app's page in system settings, built from
                                            // a "package" URI with getPackageName, so the user can
                                            // grant the denied permissions by hand.
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(intent);
                                            dismiss();
                                        }
                                    }.show();
                                }
                            }).request();
                    // The explanation dialog closes as soon as the request is issued. It does not
                    // wait for the grant or deny callback.
                    dismiss();
                }
            }.show();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.front_chose_btn:  //选择正面
                checkPermission();
                break;
            case R.id.next_btn:   //下一步
                // frontPath starts as "" and only resultPhotoPath sets it, so an empty value means
                // no photo has been chosen yet.
                if (frontPath.equals("")) {
                    UtilToast.show("请上传手持身份证图片");
                    return;
                }
                upDateFront();
                break;
        }
    }

    Intent intent;
    /**
     * Uploads the single file at frontPath as type "id_card". Each tap of next_btn starts a new
     * upload, and nothing here stops repeats while one is running.
     */
    private void upDateFront() {
        UploadPicPost uploadPicPost=new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                Log.e("Upload111", info.fileurl);
                upPath=info.fileurl;
                // Writes into the launching intent itself, so a second successful upload replaces
                // the earlier face_card value.
                intent.putExtra("face_card",upPath);
                startVerifyActivity(Identity3Activity.class,intent);
            }
        });
        uploadPicPost.picArr.add(new File(frontPath));
        uploadPicPost.type="id_card";
        uploadPicPost.execute(this,true);
    }

    /**
     * frontPath holds the local compressed image path, and upPath holds the server URL returned by
     * the upload.
     */
    String frontPath="",upPath="";

    @Override
    protected void resultPhotoPath(ImageView key, String path) {
        Log.e("resultPhotoPath: ", path);
        frontPath=path;
        GlideLoader.getInstance().get(this,frontPath,imageFront);
    }

    @Override
    protected AppCrop getCrop() {
        // Crops at a 4:3 aspect, and the 800x600 output keeps the same ratio because 800/600 =
        // 4/3.
        return new AppCrop().setCrop(true).setAspectX(4).setAspectY(3).setOutputX(800).setOutputY(600);
    }

    //开启相机
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen, which calls onCamera or callPhoneFail when the
        // request code is 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        openCamera();
    }

    @PermissionFail(requestCode = 100)
    public void callPhoneFail() {
        ToastUtils.showShort("请在应用设置里打开照相机权限");
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    protected ImageView imageFront;
    protected TextView frontChoseBtn, nextBtn;

    private void initView() {
        imageFront = (ImageView) findViewById(R.id.image_front);
        frontChoseBtn = (TextView) findViewById(R.id.front_chose_btn);
        frontChoseBtn.setOnClickListener(this);
        nextBtn = (TextView) findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(this);
    }

    /**
     * Uses CHOOSE_REQUEST like the gallery, so a photo taken here takes the same path through
     * onActivityResult.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses request code CHOOSE_REQUEST, the same code onActivityResult checks, so both pickers
     * share one result path.
     */
    private void picSelect() {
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
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code is ignored, so frontPath keeps whatever was
        // chosen before.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                // Both pickers turn on compress(true), so the compressed path is read. Only the
                // first item is taken, since the gallery allows one selection and the camera
                // returns one shot.
                resultPhotoPath(null, list.get(0).getCompressPath());
            }
        }
    }

}
