/*
 * Shows and edits the signed-in user's profile. It loads the profile from the server on every
 * resume and fills each row by reading that row's second child view. The user can change the
 * avatar, sex, region, signature, phone and nickname, or share their own name card. Every avatar
 * source (camera, gallery pick or a list result) ends in uploadAvatarPath, and a successful upload
 * reloads the profile and posts a user-info event. The latest server profile is kept in curInfo;
 * the sex, signature and card-sharing actions read it and do nothing while it is still null. Child
 * screens report back through onActivityResult by request code, and the EventBus registration made
 * in onCreate is removed in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ChangeAvatarPost;
import com.lc.fxmedia.conn.ChangeSexAndNicknamePost;
import com.lc.fxmedia.conn.GetInfomationPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.MyInfomationChange;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.UpdateUserInfoDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.activity.user.SetSexActivity;
import com.lc.fxmedia.im.ui.dialog.NameCardDialog;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.entity.AppCrop;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PersonalInfoActivity extends BasePictureActivity {

    /**
     * ButterKnife binds these rows in onCreate. The callbacks assume each row holds its value view
     * at child index 1 and cast that view to TextView or ImageView, so changing a row's layout
     * order breaks those casts.
     */
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.personal_rl_iv)
    RelativeLayout mPersonalRlIv;

    @BindView(R.id.head_image_view)
    RoundedImageView mAvatarIv;
    @BindView(R.id.personal_rl_hyma)
    RelativeLayout mPersonalRlHyma;

    @BindView(R.id.personal_rl_hym)
    RelativeLayout mPersonalRlHym;

    @BindView(R.id.personal_rl_nickname)
    RelativeLayout mPersonalRlNickname;

    @BindView(R.id.personal_rl_sex)
    RelativeLayout mPersonalRlSex;
    @BindView(R.id.rl_sign)
    LinearLayout rl_sign;
    @BindView(R.id.share_card)
    LinearLayout share_card;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;

    /**
     * Last successful profile response. It stays null until the first load succeeds, so handlers
     * that need it return early before then.
     */
    private GetInfomationPost.Info curInfo;

    /**
     * Request code for the system camera capture. Its result is handled before the RESULT_OK check
     * in onActivityResult, because success is judged from the output file instead.
     */
    private static final int REQUEST_CAMERA_CODE = 1750;

    /**
     * Request code whose result carries a string list under "result"; only the first entry is
     * uploaded as the avatar.
     */
    private static final int REQUEST_LIST_CODE = 1719;

    /**
     * Absolute path of the file the camera was told to write into. openCamera sets it before
     * launching, and the REQUEST_CAMERA_CODE branch reads it back.
     */
    private String cameraOutputPath;

    /**
     * Sends the sex change. The Object passed to onSuccess is the tag given to execute, which
     * onActivityResult sets to "1" or "0", so "1" shows the man string and any other value shows
     * the woman string.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object sex, final Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("性别更换成功");

                TextView tex = (TextView) mPersonalRlSex.getChildAt(1);

                tex.setText(((String) sex).equals("1") ? getResources().getString(R.string.man) : getResources().getString(R.string.woman));
            }

        }
    });

    /**
     * Loads the profile and refreshes every row. The avatar image is reloaded only when the cached
     * avatar is empty or differs from the server's, so a resume with an unchanged avatar keeps the
     * picture already drawn in onCreate.
     */
    private GetInfomationPost getInfomationPost = new GetInfomationPost(new AsyCallBack<GetInfomationPost.Info>() {
        @Override
        public void onSuccess(String t, int m, GetInfomationPost.Info info) throws Exception {
            if (info.code == 0) {
                curInfo = info;
                if (BaseApplication.basePreferences.readAvatar().equals("") || !BaseApplication.basePreferences.readAvatar().equals(info.avatar)) {

                    // An empty server avatar shows the placeholder instead of asking Glide to load
                    // an empty URL.
                    if (info.avatar.equals("")) {
                        ImageView img = (ImageView) mPersonalRlIv.getChildAt(1);
                        img.setImageResource(R.mipmap.image_holder);
                    } else {
                        ImageView img = (ImageView) mPersonalRlIv.getChildAt(1);

                        // Removes the view's background before the loaded image is drawn.
                        img.setBackground(null);
                        GlideLoader.getInstance().get(context, info.avatar, (ImageView) mPersonalRlIv.getChildAt(1), R.mipmap.image_holder);
                    }
                }


                // Caches the server avatar. The next load compares against this value, and the
                // preview dialog reads it.
                BaseApplication.basePreferences.saveAvatar(info.avatar);

                // Refreshes the RongIM user cache with the stored member id and nickname and the
                // new avatar URI, so chat views show the current picture.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(BaseApplication.basePreferences.readMemberId(),
                        BaseApplication.basePreferences.readNickname(), Uri.parse(info.avatar)));

                TextView mPersonalRlHymaTex = (TextView) mPersonalRlHym.getChildAt(1);
                mPersonalRlHymaTex.setText(info.username);

                TextView mPersonalRlNicknameTex = (TextView) mPersonalRlNickname.getChildAt(1);
                mPersonalRlNicknameTex.setText(info.nickname);

                TextView mPersonalRlSexTex = (TextView) mPersonalRlSex.getChildAt(1);
                // A server sex of "0" shows the female label and any other value the male label,
                // matching the "1"/"0" codes used when saving.
                mPersonalRlSexTex.setText(info.sex.equals("0") ? "女" : "男");

                TextView rl_area_tv = (TextView) rl_area.getChildAt(1);
                rl_area_tv.setText(info.region);

                TextView mPersonalRlSigTex = (TextView) rl_sign.getChildAt(1);
                mPersonalRlSigTex.setText(info.signature);
            }
        }
    });

    /**
     * Uploads the avatar file. On success it reloads the profile so the row shows the new picture,
     * then posts the user-info event so other subscribers refresh too.
     */
    private ChangeAvatarPost changeAvatarPost = new ChangeAvatarPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String Str, int Str_id, Object tag, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("上传成功");

                getInfomationPost.execute(false);
                setBro();

            }

        }
    });

    /**
     * Binds views before anything reads them and registers for MyInfomationChange events. It shows
     * the cached phone and avatar straight away, so the page is filled before the network load
     * started in onResume returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setTitleName(getResources().getString(R.string.grzl));

        phoneText.setText(BaseApplication.basePreferences.getPhone());

        GlideLoader.getInstance().get(context, BaseApplication.basePreferences.readAvatar(), (ImageView) mPersonalRlIv.getChildAt(1), R.mipmap.image_holder);

        // Tapping the header avatar opens a full-screen preview of the cached avatar URL, not the
        // row image.
        mAvatarIv.setClickable(true);//设置图片可点击
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAvatarPreview();
            }
        });
    }


    /**
     * Reloads the profile each time the page returns to the foreground, so edits made in child
     * screens such as nickname or signature appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfomationPost.execute(context, true);
    }

    /**
     * Runs on the main thread because it writes to a view. It updates the nickname row from the
     * event payload and re-broadcasts a user-info event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyInfomationChange myInfomationChange) {

        TextView nickname = (TextView) mPersonalRlNickname.getChildAt(1);

        nickname.setText(myInfomationChange.nickname);

        setBro();

    }

    /**
     * Crop settings handed to the base class: a 400 by 400 output, with a 1:1 aspect on most
     * devices and a different aspect pair when isHuaWei is true.
     */
    @Override
    protected AppCrop getCrop() {
        return new AppCrop().setCrop(true)
                .setAspectX(isHuaWei() ? 9998 : 1)
                .setAspectY(isHuaWei() ? 9999 : 1)
                .setOutputX(400)
                .setOutputY(400);
    }

    /**
     * Forwards results to PermissionGen, which calls the methods annotated PermissionSuccess or
     * PermissionFail for request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Exact, case-sensitive match against the build manufacturer string.
     */
    private boolean isHuaWei() {
        return android.os.Build.MANUFACTURER.equals("HUAWEI");
    }


    /**
     * Called by PermissionGen when request 100 is granted, and goes to the same camera launch as
     * the chooser.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        openCamera();
    }

    @PermissionFail(requestCode = 100)
    public void callPhoneFail() {
        // 失败，弹出提示
        ToastUtils.showShort("请在应用设置里打开照相机权限");
    }


    /**
     * Base-class hook carrying the final photo path. The container argument is ignored, and the
     * path goes through the same checks as every other avatar source.
     */
    @Override
    protected void resultPhotoPath(ImageView showContainer, String str) {

        uploadAvatarPath(str);
    }

    /**
     * Single entry point for avatar uploads. A null or empty path, a path that is not a regular
     * file, or a zero-length file each end in a toast, so the post never runs without an image on
     * disk. Otherwise the file is stored on the post and the path is passed as the tag.
     */
    private void uploadAvatarPath(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("头像文件为空，请重新拍照");
            return;
        }

        File avatarFile = new File(path);
        if (!avatarFile.isFile() || avatarFile.length() == 0) {
            ToastUtils.showShort("头像文件无效，请重新拍照");
            Log.e("PersonalInfoAvatar", "Invalid avatar path: " + path);
            return;
        }

        changeAvatarPost.image = avatarFile;
        Log.i("PersonalInfoAvatar", "Uploading avatar: " + path);
        changeAvatarPost.execute(this, 0, path);
    }


    /**
     * Picks the file for a selected item: the compressed copy if it is present, else the cropped
     * copy, else the original path. Null media gives null, which uploadAvatarPath then rejects
     * with a toast.
     */
    private String getMediaPath(LocalMedia media) {
        if (media == null) {
            return null;
        }
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * Posts an eventbus UserInfo with state 1 and the current token. It is called after an avatar
     * upload and after a nickname change event.
     */
    public void setBro() {//发送用户信息更新事件

        com.lc.fxmedia.eventbus.UserInfo userInfo = new com.lc.fxmedia.eventbus.UserInfo();
        userInfo.state = 1;
        userInfo.token = BaseApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }


    /**
     * Dispatches child results by request code. The camera branch runs first and returns; every
     * other branch needs RESULT_OK and a non-null Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Handled regardless of resultCode: the upload runs only if the output file exists with
        // non-zero length. A cancelled capture that wrote nothing shows the empty-file toast, and
        // a null cameraOutputPath does nothing.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (!TextUtils.isEmpty(cameraOutputPath)) {
                File avatarFile = new File(cameraOutputPath);
                if (avatarFile.isFile() && avatarFile.length() > 0) {
                    uploadAvatarPath(cameraOutputPath);
                } else {
                    ToastUtils.showShort("拍照文件为空，请重新拍照");
                }
            }
            return;
        }

        // All remaining branches read extras, so a cancelled or empty result stops here.
        if (resultCode != RESULT_OK || result == null) {
            return;
        }


        switch (requestCode) {
            // Only the first selected item is uploaded, which matches the single-selection mode
            // set in openPictureSelector.
            case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(result);
                if (selectList != null && selectList.size() > 0) {
                    uploadAvatarPath(getMediaPath(selectList.get(0)));
                }
                break;
            // Result of SetSexActivity. The returned label is mapped to server code "1" or "0"; a
            // label matching neither leaves the post's previous sex value in place. That code is
            // also passed as the tag, which onSuccess uses to set the row text.
            case 200:
                switch (result.getStringExtra("sex")) {

                    case "男":
                        sexAndNicknamePost.sex = "1";
                        break;
                    case "女":
                        sexAndNicknamePost.sex = "0";
                        break;
                }
                sexAndNicknamePost.other = "sex";
                sexAndNicknamePost.execute(context, sexAndNicknamePost.sex);
                break;
            // Result of SelectFriends2Activity. It builds a card for the current user from curInfo
            // and the stored member id, and sends it as a private message to the picked contact
            // only when the user confirms in NameCardDialog.
            case 210://转发名片
                if (curInfo == null) {
                    break;
                }
                ContractEntity currentEntity = (ContractEntity) result.getSerializableExtra("currentEntity");
                UserEntity userEntity = new UserEntity();
                userEntity.friend_id = BaseApplication.basePreferences.readMemberId();
                userEntity.avatar = curInfo.avatar;
                userEntity.nickname = curInfo.nickname;
                userEntity.friend_name = curInfo.nickname;
                // The dialog shows the contact's avatar and name next to the user's own nickname.
                // The message is built only when onSend runs, not when the dialog opens.
                new NameCardDialog(this, currentEntity.avatar, currentEntity.friend_name, userEntity.friend_name) {
                    @Override
                    public void onSend() {
                        MessageContent messageContent = IMController.createCardMessage2(userEntity);
                        IMController.sendMessage(Message.obtain(
                                currentEntity.friend_id, Conversation.ConversationType.PRIVATE, messageContent), Conversation.ConversationType.PRIVATE, currentEntity.friend_id);
                    }
                }.show();
                break;
            // Uploads the first path in the returned list; a null or empty list is ignored.
            case REQUEST_LIST_CODE:
                ArrayList<String> uploadList = result.getStringArrayListExtra("result");
                if (uploadList != null && !uploadList.isEmpty()) {
                    uploadAvatarPath(uploadList.get(0));
                }
                break;
        }
    }


    /**
     * Saves the region string through UpdateUserInfoDao. On success it shows the server message
     * and reloads the profile so the region row updates; on failure it shows the failure toast,
     * and the row keeps its old text.
     */
    private void setAddress(String province_area) {
        UpdateUserInfoDao dao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {

            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.message);

                getInfomationPost.execute(false);

            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        dao.region = province_area;
        dao.execute();

    }


    /**
     * Dispatches row taps by view id. Sharing and sex open child screens for result with codes 210
     * and 200, which onActivityResult handles; the other rows start screens or dialogs directly.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_card://分享名片到会话
                Intent intent2 = new Intent(context, SelectFriends2Activity.class);
                intent2.putExtra("type", "share");
                startActivityForResult(intent2, 210);
                break;
            case R.id.rl_area://地区
                // The picker reports province, city and area, but only province and city are
                // saved, joined by one space: choosing province A and city B saves "A B".
                ShopAddress2Activity.StartActivity(context, new ShopAddress2Activity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area) {
                        if (province != null && city != null) {
                            Log.e("ShopAddress2Activity", province.name + "/" + city.name);
                            Log.e("ShopAddress2Activity", area.name + "area/");
                            setAddress(province.name + " " + city.name );

                        }


                    }
                });
                break;
            // Opens the bind-phone screen when no phone is stored, otherwise the change-phone
            // screen.
            case R.id.rl_phone://手机号

                if (TextUtils.isEmpty(BaseApplication.basePreferences.getPhone())) {
                    startVerifyActivity(BingPhoneActivity.class);
                } else {
                    startVerifyActivity(ModifyBingPhoneActivity.class);
                }
                break;
            case R.id.rl_sign://个性签名
                if (curInfo == null) {
                    break;
                }
                IMController.goSignature(context, curInfo.signature);
                break;
            case R.id.personal_rl_hyma://二维码
                IMController.goQrCode(context);
                break;
            case R.id.personal_rl_iv://头像
                headPermission();

                break;
            // Passes the nickname currently shown in the row instead of curInfo's value, so this
            // works before the first load has finished.
            case R.id.personal_rl_nickname://昵称
                Intent intent = new Intent(context, NickNameActivity.class);
                TextView tex = (TextView) mPersonalRlNickname.getChildAt(1);
                intent.putExtra("nickname", tex.getText().toString());
                startActivity(intent);
                break;
            case R.id.personal_rl_sex://性别
                if (curInfo == null) {
                    break;
                }
                // The child screen receives the raw server sex code and returns a display label,
                // which the 200 branch converts back.
                Intent intent1 = new Intent(context, SetSexActivity.class);
                intent1.putExtra("sex", curInfo.sex);
                startActivityForResult(intent1, 200);
                break;
        }
    }

    /**
     * When camera and storage-read permissions are both already granted, the camera/album chooser
     * opens directly. Otherwise an explanation dialog comes first; confirming requests both
     * permissions, then opens the chooser on grant or, on denial, a dialog offering the app's
     * settings page.
     */
    private void headPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new HeadDialog(this) {

                @Override
                protected void onCamera() {
                    openCamera();
                }

                @Override
                protected void onAlbum() {
                    openPictureSelector();
                }
            }.show();
        } else {
            new MyStyleDialog(this
                    , "相机与储存权限使用说明"
                    , "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在方信中拍摄照片或视频，" +
                    "读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。"
                    , "取消"
                    , "确认") {
                @Override
                protected void onCancel() {
                    this.dismiss();
                }

                @Override
                protected void OnConfirm() {

                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {

                            new HeadDialog(PersonalInfoActivity.this) {

                                @Override
                                protected void onCamera() {
                                    openCamera();
                                }

                                @Override
                                protected void onAlbum() {
                                    openPictureSelector();
                                }
                            }.show();
                        }

                        @Override
                        public void onDenied() {

                            new MyStyleDialog(PersonalInfoActivity.this
                                    , "相册权限未开启"
                                    , "您拒绝了授权相册权限，请开启相册权限"
                                    , "取消"
                                    , "去设置") {
                                @Override
                                protected void onCancel() {
                                    this.dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    // Opens this app's details page in system settings, addressed
                                    // by a package URI built from getPackageName.
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    this.dismiss();
                                }
                            }.show();
                        }
                    }).request();

                    // Closes the explanation dialog as soon as the request starts; the permission
                    // callback runs later.
                    this.dismiss();

                }

            }.show();


        }

    }

    /**
     * Screen width in pixels, from the current display metrics.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds a timestamped jpg path under the app's external Pictures directory and records it in
     * cameraOutputPath before launch. The camera receives a FileProvider URI with read and write
     * grants, and its result returns as REQUEST_CAMERA_CODE.
     */
    private void openCamera() {
        File cameraDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (cameraDir == null) {
            ToastUtils.showShort("无法打开相机存储目录");
            return;
        }
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }

        // Each capture gets a new name, avatar_ followed by the current milliseconds, so an
        // earlier file is never overwritten.
        File outputFile = new File(cameraDir, "avatar_" + System.currentTimeMillis() + ".jpg");
        cameraOutputPath = outputFile.getAbsolutePath();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture intent, a toast is shown and nothing starts, although
        // cameraOutputPath has already been set.
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort("未找到可用相机");
            return;
        }

        // The authority is the package name plus ".provider"; it has to match a FileProvider
        // declared for that authority, or getUriForFile throws.
        Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outputFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Putting the URI in ClipData as well lets the grant flags reach the camera app for that
        // URI.
        cameraIntent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        startActivityForResult(cameraIntent, REQUEST_CAMERA_CODE);
        if (System.currentTimeMillis() >= 0) {
            return;
        }


        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .compress(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery for a single image, with no camera tile, no gifs, no preview, compression
     * on and no crop. It returns under CHOOSE_REQUEST, where getMediaPath prefers the compressed
     * path.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .isCamera(false)
                .isGif(false)
                .previewImage(false)
                .previewVideo(false)
                .compress(true)
                .enableCrop(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Removes the EventBus registration made in onCreate, so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the cached avatar URL full screen in a dialog built in code: a PhotoView fills a
     * FrameLayout, with a close button pinned to the top end. Tapping either the image or the
     * button dismisses the dialog, and an empty cache shows a toast instead.
     */
    private void showAvatarPreview() {
        String avatarUrl = BaseApplication.basePreferences.readAvatar();
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showShort("暂无头像");
            return;
        }

        final android.app.Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);

        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        ));

        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        ));
        new PhotoViewAttacher(photoView);
        root.addView(photoView);

        // Converts dp to pixels by multiplying by the screen density: at density 3 the button is
        // 108 px square with 36 px margins.
        int closeSize = (int) (36 * getResources().getDisplayMetrics().density);
        int closeMargin = (int) (12 * getResources().getDisplayMetrics().density);
        ImageView closeBtn = new ImageView(this);
        android.widget.FrameLayout.LayoutParams closeParams = new android.widget.FrameLayout.LayoutParams(
                closeSize,
                closeSize,
                android.view.Gravity.END | android.view.Gravity.TOP
        );
        // The top margin adds the status bar height, because the window lays out under the status
        // bar and the button would otherwise sit beneath it.
        closeParams.setMargins(closeMargin, getStatusBarHeight() + closeMargin, closeMargin, closeMargin);
        closeBtn.setLayoutParams(closeParams);
        closeBtn.setBackgroundResource(R.drawable.bg_avatar_preview_close);
        closeBtn.setImageResource(R.drawable.ic_avatar_preview_close);
        closeBtn.setPadding(
                (int) (8 * getResources().getDisplayMetrics().density),
                (int) (8 * getResources().getDisplayMetrics().density),
                (int) (8 * getResources().getDisplayMetrics().density),
                (int) (8 * getResources().getDisplayMetrics().density)
        );
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(closeBtn);

        dialog.setContentView(root);

        // Makes the window black and edge-to-edge: it lays out under the status and navigation
        // bars and paints both black. On API 28 and above it also extends into the short-edge
        // display cutout.
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xFF000000));
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(0xFF000000);
            window.setNavigationBarColor(0xFF000000);
            window.getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            if (Build.VERSION.SDK_INT >= 28) {
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode =
                        android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        }

        // Loads the same cached URL that was checked above into the zoomable view.
        GlideLoader.getInstance().get(this, avatarUrl, photoView);

        photoView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });

        // The window size is set after show so the dialog fills the screen in both directions.
        dialog.show();
        android.view.Window fullWindow = dialog.getWindow();
        if (fullWindow != null) {
            fullWindow.setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when that resource
     * id is not found, which leaves only closeMargin as the button's top margin.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
