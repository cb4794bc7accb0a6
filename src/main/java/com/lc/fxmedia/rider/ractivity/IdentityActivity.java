/*
 * Collects a rider's ID card photos, name, ID number, phone and SMS code, then uploads both photos
 * one after another and hands the results to Identity2Activity. Each photo button sets `type` to
 * the side being chosen, asks for camera and storage permission if needed, and opens a one-image
 * picker. onActivityResult passes the compressed path to resultPhotoPath, which stores it in
 * frontPath or backPath according to `type`. The next button runs check(), and only an empty
 * result starts the chain upDateFront then upDateBack. upPath holds the front photo's URL between
 * those two uploads.
 */
package com.lc.fxmedia.rider.ractivity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BasePictureActivity;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.rider.rbase.AuthCodeHelper;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AgreementView;
import com.lc.fxmedia.view.MyClickText;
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

/**
 * 身份认证
 */
public class IdentityActivity extends BasePictureActivity implements View.OnClickListener {

    protected ImageView imageFront;
    protected TextView frontChoseBtn;
    protected ImageView imageBack;
    protected TextView backChoseBtn;
    protected EditText nameEdit;
    protected EditText cardNumEdit;
    protected EditText phoneEdit;
    protected EditText codeEdit;
    protected TextView getCodeBtn;
    protected AgreementView agreeView;
    protected TextView agreeTv;
    protected TextView nextBtn;

    /**
     * Local file paths of the chosen photos. An empty string means no photo has been picked yet,
     * which is what check() tests for.
     */
    String frontPath = "";
    String backPath = "";
    /**
     * The side the next picked photo belongs to: 1 is front, 2 is back. resultPhotoPath treats any
     * value other than 1 as back.
     */
    int type;
    /**
     * Server URL of the front photo. upDateFront's success callback sets it, and upDateBack reads
     * it when it builds the intent.
     */
    String upPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_identity);
        setTitleName("身份认证");
        initView();
        initTips();
        // Created after initView so it receives the assigned getCodeBtn rather than null.
        authCodeHelper = new AuthCodeHelper(this, getCodeBtn);
    }

    /**
     * Used by the memberGetCodePost callbacks, so those callbacks depend on onCreate having set it
     * first.
     */
    AuthCodeHelper authCodeHelper;

    /**
     * If both permissions are already granted, the picker opens at once. Otherwise an explanation
     * dialog appears, and confirming it requests both permissions. A grant opens the picker, while
     * a denial shows a second dialog that offers the app settings page.
     */
    private void checkPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
            picSelect();
        else {
            new MyStyleDialog(this, "相机与储存权限使用说明", "“示例”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在示例中拍摄照片，读取储存中的图片、文件等内容，主要用于帮助您上传身份照片，完成骑手认证流程等功能。", "取消", "确认") {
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
                                    new MyStyleDialog(IdentityActivity.this, "相机与相册权限未开启", "您拒绝了授权相机，相册权限，请开启权限。", "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package" URI naming this app makes the settings
                                            // screen open on this app's details page.
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            dismiss();
                                        }
                                    }.show();


                                }
                            })
                            .request();

                    // The explanation dialog closes as soon as the request is issued, without
                    // waiting for the permission result.
                    dismiss();
                }
            }.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.front_chose_btn:
                type = 1;
                checkPermission();
                break;
            case R.id.back_chose_btn:
                type = 2;
                checkPermission();
                break;
            case R.id.get_code_btn:
                // The phone number is trimmed and validated by PhoneUtils.checkPhone. Any failure
                // shows the same "enter phone" prompt.
                if (PhoneUtils.checkPhone(phoneEdit.getText().toString().trim())) {

                    // The same MemberGetCodePost instance is reused for every tap, so its fields
                    // are overwritten before each execute.
                    memberGetCodePost.type = "12";
                    memberGetCodePost.phone = phoneEdit.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                } else
                    ToastUtils.showShort("请输入手机号");
                break;
            case R.id.agree_view:
                agreeView.setCheck(!agreeView.isCheck());
                break;
            case R.id.next_btn:
                // check() returns an empty string when every field passes, otherwise the first
                // failure's message.
                String s = check();
                if (s.equals("")) {  //通过检验
                    upDateFront();
                } else
                    UtilToast.show(s);
                break;
        }
    }

    /**
     * Checks run in this order: front photo, back photo, name, ID number, phone, code, agreement. Only the
     * first failure is reported. A field holding only whitespace counts as empty, because getText
     * trims it.
     */
    private String check() {
        if (frontPath.equals(""))
            return "请选择身份证人像面";
        if (backPath.equals(""))
            return "请选择身份证国徽面";
        if (getText(nameEdit).equals(""))
            return "请输入姓名";
        if (getText(cardNumEdit).equals(""))
            return "请输入身份号";
        if (getText(phoneEdit).equals(""))
            return "请输入手机号";
        if (getText(codeEdit).equals(""))
            return "请输入验证码";
        if (!agreeView.isCheck())
            return "请阅读并同意《示例平台服务协议》和《劳务协议》";
        return "";
    }

    /**
     * Uploads the front photo with type "id_card". upDateBack is called only from this success
     * callback, so the two uploads run in sequence and the back upload waits for the front URL.
     */
    private void upDateFront() {
        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                Log.e("Upload111", info.fileurl);
                upPath = info.fileurl;
                upDateBack();
            }

        });
        uploadPicPost.picArr.add(new File(frontPath));
        uploadPicPost.type = "id_card";
        uploadPicPost.execute(this, true);
    }

    /**
     * Uploads the back photo. On success it sends both URLs and the trimmed field texts to
     * Identity2Activity under the keys front, back, name, card_num, phone and code. The fields are
     * read when the upload finishes, so any edits made during the uploads are what get sent.
     */
    private void upDateBack() {
        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                Log.e("Upload111", info.fileurl);
                Intent intent = new Intent();
                intent.putExtra("front", upPath);
                intent.putExtra("back", info.fileurl);
                intent.putExtra("name", getText(nameEdit));
                intent.putExtra("card_num", getText(cardNumEdit));
                intent.putExtra("phone", getText(phoneEdit));
                intent.putExtra("code", getText(codeEdit));
                startVerifyActivity(Identity2Activity.class, intent);
            }

        });
        uploadPicPost.picArr.add(new File(backPath));
        uploadPicPost.type = "id_card";
        uploadPicPost.execute(this, true);
    }

    /**
     * Returns the trimmed text in both branches. A whitespace-only field therefore comes back as
     * "".
     */
    public String getText(TextView tv) {
        if (tv.getText().toString().trim().length() == 0)
            return "";
        else
            return tv.getText().toString().trim();
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
        Log.e("resultPhotoPath: ", photoPath);
        if (type == 1) {
            frontPath = photoPath;
            GlideLoader.getInstance().get(this, frontPath, imageFront);
        } else {
            backPath = photoPath;
            GlideLoader.getInstance().get(this, backPath, imageBack);
        }
    }

    /**
     * Builds the agreement sentence from four spans. Each agreement title is covered end to end by
     * a MyClickText span, and LinkMovementMethod is what lets the TextView route taps to those
     * spans.
     */
    private void initTips() {
        SpannableString string1 = new SpannableString("我已阅读并同意");
        SpannableString string2 = new SpannableString("《示例平台服务协议》");
        SpannableString string3 = new SpannableString("  ");
        SpannableString string4 = new SpannableString("《劳务协议》");
        string2.setSpan(new MyClickText(this, new MyClickText.OnClick() {
            @Override
            public void click() {

            }
        }), 0, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string4.setSpan(new MyClickText(this, new MyClickText.OnClick() {
            @Override
            public void click() {

            }
        }), 0, string4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeTv.append(string1);
        agreeTv.append(string2);
        agreeTv.append(string3);
        agreeTv.append(string4);
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    /**
     * 获取短信验证码
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            authCodeHelper.startAuthCode();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            authCodeHelper.onDestory();
        }

    });


    /**
     * Only the two photo buttons, the code button, the agreement view and the next button get
     * click listeners, and all of them go to onClick.
     */
    private void initView() {
        imageFront = findViewById(R.id.image_front);
        frontChoseBtn = findViewById(R.id.front_chose_btn);
        frontChoseBtn.setOnClickListener(this);
        imageBack = findViewById(R.id.image_back);
        backChoseBtn = findViewById(R.id.back_chose_btn);
        backChoseBtn.setOnClickListener(this);
        nameEdit = findViewById(R.id.name_edit);
        cardNumEdit = findViewById(R.id.card_num_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        codeEdit = findViewById(R.id.code_edit);
        getCodeBtn = findViewById(R.id.get_code_btn);
        getCodeBtn.setOnClickListener(this);
        agreeView = findViewById(R.id.agree_view);
        agreeView.setOnClickListener(this);
        agreeTv = findViewById(R.id.agree_tv);
        nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(this);
    }

    @Override
    protected AppCrop getCrop() {
        return new AppCrop()
                .setCrop(true)
                .setAspectX(4)
                .setAspectY(3)
                .setOutputX(800)
                .setOutputY(600);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionGen so the methods annotated with request code 100
        // below are called.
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

    private void openCamera() {
        // Uses the same request code, CHOOSE_REQUEST, as picSelect, so camera and gallery results
        // go through one branch in onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery for exactly one image. The in-picker camera tile is disabled and the
     * result is compressed.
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    if (picList != null && picList.size() > 0)
                        resultPhotoPath(null, picList.get(0).getCompressPath());
                    break;
            }
        }
    }

}
