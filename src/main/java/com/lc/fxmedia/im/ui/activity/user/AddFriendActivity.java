/*
 * Runs the add-friends screen. On creation it fetches the current user through ChatCodeDao, shows
 * the username and keeps the entity for the QR-code dialog. Each tappable row goes through
 * onViewClicked: search and the public list open directly, while scan, contacts and nearby first
 * check a runtime permission. Those checks share per-permission denial counts in
 * BaseApplication.basePreferences: below 2 the system prompt is shown with codes 10002 (location),
 * 10003 (camera) and 10004 (contacts); at 2 or more a dialog points to app settings. Results go
 * through onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied to reset or raise those counts.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.PermissionListFile;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleSearchListActivity;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ChatCodeDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.dialog.MyBrCodeDialog;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//添加好友的界面

public class AddFriendActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_fx_id)
    TextView tvFxId;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_contract)
    RelativeLayout rlContract;
    @BindView(R.id.rl_nearby)
    RelativeLayout rlNearby;
    @BindView(R.id.rl_gongkai)
    RelativeLayout rlGongkai;

    /**
     * Built on the first tap of tvFxId with whatever entity1 holds at that moment, then reused on
     * every later tap.
     */
    private MyBrCodeDialog dialog;//二维码
    /**
     * Set only when the ChatCodeDao reply has code "0"; it is null before that reply arrives.
     */
    private UserEntity entity1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.add_friends));

        // The request runs asynchronously, so the screen is shown before the username is known.
        // Failure only shows the server's toast text.
        new ChatCodeDao(new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> entity) throws Exception {
                // Only code "0" updates the label and entity1; any other code leaves the label as
                // laid out.
                if (entity.code.equals("0")) {
                    entity1 = entity.result;
                    tvFxId.setText("我的方信号：" + entity.result.username);
                }

            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        }).execute();
    }

    /**
     * A single handler serves all six views; AddFriendActivity_ViewBinding attaches the click
     * listeners that call it.
     */
    @OnClick({R.id.rl_search, R.id.rl_scan, R.id.rl_contract, R.id.rl_nearby, R.id.rl_gongkai,R.id.tv_fx_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                IMController.goUserSearch(this);
                break;
            case R.id.rl_scan:
                checkCameraPermission();
                break;
            case R.id.rl_contract:
                checkPhoneBookPermission();
                break;
            case R.id.rl_nearby:
                checkLocationPermission();
                break;
            case R.id.rl_gongkai:
                startActivity(new Intent(context, ArticleSearchListActivity.class));
                break;
                case R.id.tv_fx_id:
                    // Lazy creation means the dialog is built once per activity instance rather
                    // than on each tap.
                    if (dialog == null) {
                        dialog = new MyBrCodeDialog(this, entity1);
                    }
                    dialog.show();
                break;
        }
    }

    /**
     * Camera check through PermissionUtils instead of EasyPermissions. When the permission is
     * granted it opens the scanner at once. Otherwise it shows an explanation dialog whose confirm
     * button starts the system request, and a denial leads to a second dialog offering app
     * settings.
     */
    private void QRPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {//如果授权
            ScanQRCodeActivity.StartActivity((Context) this, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String qr) {

                }
            });
        } else {
            new MyStyleDialog(this, "相机权限使用说明", "“方信”想使用您的相机，用于帮助您进行后续的扫码识别功能", "取消", "确认") {

                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.SimpleCallback() {

                        @Override
                        public void onGranted() {
                            ScanQRCodeActivity.StartActivity(AddFriendActivity.this, new ScanQRCodeActivity.QRCode() {
                                @Override
                                public void onQr(String qr) {

                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(AddFriendActivity.this, "提示", "您拒绝了授权相机权限，将不能正常使用扫一扫功能。",
                                    "取消", "去设置") {

                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package:" URI with this app's package name makes
                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own page
                                    // in system settings.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    // request() only starts the prompt, so the explanation dialog closes at once
                    // and does not wait for the user's answer.
                    dismiss();
                }
            }.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The order is super first, then hide the explanation snackbar shown next to the system
        // prompt, then let EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied
        // through this activity's PermissionCallbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SnackBarUtil.dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant resets that permission's stored count to 0, so a later revoke gets the system
        // prompt again. It then continues to the feature the user tapped.
        if (requestCode == 10002) {
            ToastUtils.showShort("定位权限已授权");
            BaseApplication.basePreferences.saveLocationPermissionRequestCount(0);
            IMController.goUserNearby(AddFriendActivity.this);
        } else if (requestCode == 10003) {
            BaseApplication.basePreferences.saveCameraPermissionRequestCount(0);
            ToastUtils.showShort("相机权限已授权");
            ScanQRCodeActivity.StartActivity((Context) AddFriendActivity.this, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String qr) {

                }
            });
        } else if (requestCode == 10004) {
            BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(0);
            IMController.goPhoneFriends(AddFriendActivity.this);
            ToastUtils.showShort("通讯录权限已授权");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 第二次拒绝，就认为永久拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permanent denial sets the count straight to 2. The check methods treat 2 as the
            // point to stop prompting and show the settings dialog.
            if (requestCode == 10002) {
                BaseApplication.basePreferences.saveLocationPermissionRequestCount(2);
            }
            else if (requestCode == 10003) {
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(2);
            }
            else if (requestCode == 10004) {
                BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(2);
            }
        } else {
            // An ordinary denial adds one to the count. For example, 0 becomes 1 after the first
            // refusal, so the next tap still prompts, and a second refusal reaches 2.
            if (requestCode == 10002) {
                int requestCount = BaseApplication.basePreferences.getLocationPermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveLocationPermissionRequestCount(requestCount);
            }
            else if (requestCode == 10003) {
                int requestCount = BaseApplication.basePreferences.getCameraPermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(requestCount);
            }
            else if (requestCode == 10004) {
                int requestCount = BaseApplication.basePreferences.getPhoneBookPermissionRequestCount() + 1;
                BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(requestCount);
            }
        }
        // Shown for every denial, including request codes not handled above.
        ToastUtils.showShort("权限申请被拒");
    }

    /**
     * 检查定位并查找附近的人
     */
    public void checkLocationPermission()
    {
        // hasPermissions is true only if every entry in PERMISSIONS_LOCATION is granted; otherwise
        // the request path runs.
        if(EasyPermissions.hasPermissions(this, PermissionListFile.PERMISSIONS_LOCATION))
        {
            IMController.goUserNearby(AddFriendActivity.this);
        }
        else
        {
            // The count comes from onPermissionsDenied and onPermissionsGranted. The system prompt
            // is tried only while fewer than 2 denials are recorded.
            if(BaseApplication.basePreferences.getLocationPermissionRequestCount() < 2)
            {
                ActivityCompat.requestPermissions(
                        this,
                        PermissionListFile.PERMISSIONS_LOCATION,
                        10002);
                // The snackbar explains the purpose while the system prompt is open;
                // onRequestPermissionsResult hides it once an answer arrives.
                SnackBarUtil.show(this, findViewById(android.R.id.content), "定位权限使用说明", "用于使用卫星定位和基站定位功能！定位成功后,附近其他用户添加好友时将会搜索到您");
            }
            else
            {
                showPermissionDialog("【定位】和【电话】权限提示!", "由于您曾拒绝过对【手机定位】或者【电话】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }

    /**
     * 检查手机通讯录并查找好友
     */
    public void checkPhoneBookPermission()
    {
        // Same flow as checkLocationPermission, but for contacts, using request code 10004 and the
        // phone-book count.
        if(EasyPermissions.hasPermissions(this, PermissionListFile.PERMISSIONS_CONTACT_READ_PERM))
        {
            IMController.goPhoneFriends(AddFriendActivity.this);
        }
        else
        {
            if(BaseApplication.basePreferences.getPhoneBookPermissionRequestCount() < 2)
            {
                ActivityCompat.requestPermissions(
                        this,
                        PermissionListFile.PERMISSIONS_CONTACT_READ_PERM,
                        10004);
                SnackBarUtil.show(this, findViewById(android.R.id.content), "通讯录权限使用说明", "用于添加好友功能时从手机通讯录中选择待添加的好友手机号");
            }
            else
            {
                showPermissionDialog("通讯录权限提示!", "由于您曾拒绝过对【通讯录】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }

    /**
     * 检查使用照相机
     */
    public void checkCameraPermission()
    {
        // Same flow for the camera, using request code 10003; a grant opens ScanQRCodeActivity.
        if(EasyPermissions.hasPermissions(this, PermissionListFile.PERMISSIONS_CAMERA_PERM))
        {
            //启动自定义的Scanner相机进行扫码
            ScanQRCodeActivity.StartActivity((Context) this, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String qr) {

                }
            });
        }
        else
        {
            if(BaseApplication.basePreferences.getCameraPermissionRequestCount() < 2)
            {
                ActivityCompat.requestPermissions(
                        this,
                        PermissionListFile.PERMISSIONS_CAMERA_PERM,
                        10003);
                SnackBarUtil.show(this, findViewById(android.R.id.content), "相机权限使用说明", "用于扫码识别二维码等服务");
            }
            else
            {
                showPermissionDialog("相机提示!", "由于您曾拒绝过对【相机】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }



    /**
     * Shared fallback once a permission's count has reached 2. The settings button opens this
     * app's details page, and both buttons close the dialog.
     */
    public void showPermissionDialog(String title, String content)
    {
        new MyStyleDialog(this, title, content, "取消", "设置") {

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



}
