/*
 * Scans a QR code with the camera, or decodes one from a gallery photo, and then routes the
 * result. A camera scan opens a popup to send the code through Alipay or WeChat authorization. The
 * server's response decides whether a web page opens, an external app is launched or the user is
 * sent to link accounts; the scanned text is kept in qrResultCode so those callbacks can use it. A
 * gallery photo is decoded on a background task and passed to handleQrCode, which opens a private
 * or group chat for the app's share links, or a web page for other http(s) links. The camera
 * preview and scan-line animation follow onResume and onPause, and the EventBus registration spans
 * onCreate to onDestroy.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AlipayAuthorizationGet;
import com.lc.fxmedia.conn.WechatAuthorizationGet;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupJoinDao;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupJoinEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.im.utils.UrlUtil;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.popup.SelectAppPopup;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.QRCodeDecoder;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.ScanQRCodeView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.lang.ref.WeakReference;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanQRCodeActivity extends BaseActivity{
    private ALiPayAction aLiPayAction;
    View line;
    private TranslateAnimation animation;
    private String qrResultCode;
    /**
     * Request code for the account-linking screen that is started when WeChat authorization
     * reports status 3.
     */
    private final int REQUEST_CODE_ACCOUNT_ASSOCIATION = 5169;
    /**
     * Holds the callback handed to StartActivity; being static, it is shared by every instance and
     * stays set after the activity closes.
     */
    public static QRCode qrCode;
    ScanQRCodeView scanQRCodeView;

	public static void StartActivity(Context context,QRCode qrCode) {
        ScanQRCodeActivity.qrCode = qrCode;
        context.startActivity(new Intent(context,ScanQRCodeActivity.class));
    }


    /**
     * Opens url through a chooser only when some installed activity can view it; otherwise it
     * shows a toast.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showShort("链接错误或无浏览器");
        }
    }


    /**
     * Alipay authorization request, sent after ALiPayAction returns an auth code. Status 1 opens
     * the returned h5_url in WebActivity, 2 builds an alipays URI carrying sign_param and hands it
     * to openBrowser, and 3 asks the user to bind Alipay. Any other status, and failure, does
     * nothing.
     */
    private final AlipayAuthorizationGet alipayAuth = new AlipayAuthorizationGet(new AsyCallBack<AlipayAuthorizationGet.ResultBean>() {
        @Override
        public void onSuccess(String toast, int type, AlipayAuthorizationGet.ResultBean responseBean) throws Exception {

            LogUtils.d(responseBean.message);

            switch (responseBean.result.status) {
                case 1:
                    String url = responseBean.result.h5_url;
                    Log.e("url", "url = " + url);
                    WebActivity.startActivitys(ActivityUtils.getTopActivity(),"",url);
                    break;

                case 2:
                    String amount = responseBean.result.sign_param;
                    String url1 = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + amount;
                    openBrowser(ScanQRCodeActivity.this, url1);
                    break;

                case 3:
                    UtilToast.show("先绑定支付宝");
                    break;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    /**
     * Set once WeChat has been launched for the status-2 permission flow, so that onResume queries
     * authorization again when the user comes back.
     */
    private boolean backForCheck = false;
    /**
     * WeChat authorization request. Status 1 opens the scanned URL with the user's openid
     * appended, 2 opens WeChat's business view and arms backForCheck, and 3 sends the user to link
     * WeChat. Other statuses and failure do nothing.
     */
    private final WechatAuthorizationGet authorizationGet = new WechatAuthorizationGet(new AsyCallBack<WechatAuthorizationGet.ResultBean>() {
        @Override
        public void onSuccess(String toast, int type, WechatAuthorizationGet.ResultBean responseBean) throws Exception {

            LogUtils.d(responseBean.message);

            switch (responseBean.result.status) {
                case 1:
                    if (!isWebUrl(qrResultCode)) {
                        ToastUtils.showShort("链接错误");
                        break;
                    }
                    String url = qrResultCode + "&openid=" + responseBean.result.open_id + "&type=1";
                    WebActivity.startActivitys(ActivityUtils.getTopActivity(), "", url);
                    break;

                case 2:

                    authorization(responseBean.result);
                    backForCheck = true;
                    break;

                case 3:
                    UtilToast.show("请先关联微信");
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), AccountAssociationActivity.class);
                    // onActivityResult does not handle this request code; the WeChat flow resumes
                    // through the ASSOCIATION_WITH_WX_SUCCESS event in onEvent.
                    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, REQUEST_CODE_ACCOUNT_ASSOCIATION);
                    // Posted sticky, so the event stays available to subscribers that register
                    // after this call.
                    EventBus.getDefault().postSticky(new DefaultEvent<>(EventCode.ASSOCIATION_WITH_WX));
                    break;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void authorization(WechatAuthorizationGet.ResultBean.Result result) {
        // Compares the installed WeChat's supported API level against 0x25020500; below it, the
        // user is asked to upgrade and no request is sent.
        if (BaseApplication.api.getWXAppSupportAPI() >= 0x25020500) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "wxpayScoreEnable";
            req.query = "apply_permissions_token=" + result.apply_permissions_token;
            req.extInfo = "{\"miniProgramType\": 0}";
            // The returned flag is only logged; the authorization status is fetched from the
            // server again in onResume through backForCheck.
            boolean rep = BaseApplication.api.sendReq(req);
            LogUtils.d("rep=========" + rep);
        } else {
            UtilToast.show("微信版本过低,请升级微信");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy unregisters it; onEvent receives events on the main
        // thread in between.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        setTitleName("二维码/条码");
        setRightName("相册");
        ChangeUtils.setViewBackground(line);

        // Built once per activity instance. Its AuthCallback feeds the auth code into alipayAuth
        // and sets return_url to the scanned text URL-encoded as UTF-8, so qrResultCode must be
        // set before auth() runs.
        if (aLiPayAction == null){
            aLiPayAction = new ALiPayAction(this, new ALiPayAction.AuthCallback() {
                @Override
                public void onSuccess(String authCode) {
                    alipayAuth.auth_code = authCode;
                    alipayAuth.return_url = EncodeUtils.urlEncode(qrResultCode, "UTF-8");
                    alipayAuth.execute();
                }

                @Override
                public void onError() {
                    ToastUtils.showShort("授权失败");
                }

            }) {
                @Override
                protected void onPaySuccess() {

                }

                @Override
                protected void onPayEnd() {

                }

            };
        }

        // The lambda parameter shadows the field, so the field is assigned explicitly; an empty or
        // null result is ignored and no popup appears. Each non-empty scan builds a new popup
        // whose two buttons start the Alipay or WeChat flow and then dismiss it.
        scanQRCodeView.setCallback(qrResultCode -> {
            if (TextUtils.isEmpty(qrResultCode))
                return;
            ScanQRCodeActivity.this.qrResultCode = qrResultCode;
            SelectAppPopup selectAppPopup = new SelectAppPopup(context);

            selectAppPopup.setOnAlipayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("选择了支付宝打开");
                    aLiPayAction.auth();
                    selectAppPopup.dismiss();
                }
            });

            selectAppPopup.setOnWechatClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("选择了微信打开");
                    authorizationGet.execute();
                    selectAppPopup.dismiss();
                }
            });
            selectAppPopup.showAtLocation(scanQRCodeView, Gravity.BOTTOM, 0, 0);
        });
    }



    /**
     * Only ASSOCIATION_WITH_WX_SUCCESS re-runs WeChat authorization; every other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultEvent<?> event) {
        if (event.code == EventCode.ASSOCIATION_WITH_WX_SUCCESS) {
            authorizationGet.execute();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        scanQRCodeView.onResume();
        scanQRCodeView.getCameraManager().startPreview();
        // Camera permission is requested on every resume; when it is granted, PermissionGen calls
        // onCamera, which starts the scan-line animation.
        PermissionGen.needPermission(this, 100, Manifest.permission.CAMERA);
        if(backForCheck){
            // Cleared before the request, so a later resume does not query again.
            backForCheck = false;
            authorizationGet.execute();
        }
    }

    @Override
    public void onRightClick(View view) {
        // The snackbar explains the album permission while the system prompt is shown; both
        // permission callbacks dismiss it.
        SnackBarUtil.show(this,findViewById(android.R.id.content),
                "手机【相册】读权限使用说明","用于用户从手机相册选择含有二维码的图片进行二维码信息识别");
        PermissionUtils.permission("android.permission-group.CAMERA"
                ,"android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                SnackBarUtil.dismiss();
                // Picker options: camera tile shown, at most one image, count mode 0. The result
                // returns to onActivityResult under request code 200.
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onDenied() {
                SnackBarUtil.dismiss();
                new MyStyleDialog(ScanQRCodeActivity.this,"提示","您拒绝了相册权限，将不能正常选择图片",
                        "取消","去设置"){
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        Intent intent = new Intent();
                        // Opens this app's system details page, where the user can grant the
                        // permission by hand.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dismiss();
                    }
                }.show();
            }
        }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery picker's successful result is handled; the first selected path is
        // decoded, and an empty list does nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            if(!list.isEmpty()) {
                parsePhoto(list.get(0));
            }
        }
    }

    private void parsePhoto(String path) {
        new QrCodeAsyncTask(this, path).execute(path);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scan line and releases the camera while paused; onResume restarts the preview
        // and, through the permission callback, a fresh animation.
        if(animation != null)
            animation.cancel();
        scanQRCodeView.onPause();
        scanQRCodeView.getCameraManager().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is torn down before super.onDestroy, and the EventBus registration made
        // in onCreate ends here.
        scanQRCodeView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionGen can call the @PermissionSuccess method for request
        // 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // Moves the line vertically only: x stays at scaled 90 while y runs from scaled 282 to
        // scaled 760 over 2000 ms, repeating until onPause cancels it.
        animation = new TranslateAnimation(
                ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(282),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(760));
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        line.setVisibility(View.VISIBLE);
        line.startAnimation(animation);
        animation.start();
    }

    /**
     * Branches on s, the text decoded from the photo, inside the parser's callback; resultStr is
     * not read. A null s shows a format error and closes the screen. Text with the app's share
     * prefix opens chats, other http(s) links open in WebActivity with s as both title and
     * address, and anything else shows a link-error toast.
     */
    public void handleQrCode(String s) {
        QRCodeUtil.qrCodeParse(this, s, new ScanQRCodeView.QRResultCallback() {
            @Override
            public void onResult(String resultStr) {
                if (s == null) {
                    ToastUtils.showShort("图片格式有误");
                    finish();
                    return;
                }
                Log.e("QRCodeString", "s = " + s);

                //分享信息的二维码
                if (s.contains("https://m.scanapp.example/")) {

                    UrlUtil.parse(s);
                    //单聊
                    if (s.contains("type=private")) {
                        // Everything after "&targetId=" becomes the id, so
                        // "...?type=private&targetId=42" gives "42"; the text must contain that
                        // marker.
                        String targetId = s.split("&targetId=")[1];
                        Log.e("onResult-单聊", "targetId = " + targetId);
                        //获取好友信息
                        MemberDetailDao converseeDao = new MemberDetailDao(targetId, new AsyCallBack<BaseEntity<UserEntity>>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> result) throws Exception {
                                // Only code "0" acts. A friend (is_friend 1) opens the private
                                // chat; anyone else opens SearchUserResultActivity with add_type
                                // "3" to offer adding them.
                                if (result.code.equals("0")) {
                                    if (result.result.is_friend == 1) {//好友，跳转进入聊天界面
                                        IMController.startPrivateChat(context, targetId, result.result.friend_name);
                                    } else {//不是好友，显示详情，提示加好友
                                        Intent intent = new Intent(context, SearchUserResultActivity.class);
                                        intent.putExtra("UserEntity", result.result);
                                        intent.putExtra("add_type", "3");
                                        context.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFail(String toast, int type, Object o) throws Exception {
                                ToastUtils.showShort(toast);
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                super.onEnd(toast, type);
                                // Closes the scanner after the lookup ends, using the activity
                                // stack rather than finish().
                                ActivityStack.finishActivity(ScanQRCodeActivity.class);
                            }
                        });
                        converseeDao.execute();

                        //群聊
                    } else if (s.contains("type=group")) {
                        String targetId = s.split("&targetId=")[1];
                        Log.e("onResult-群聊", "targetId = " + targetId);
                        //加入群聊
                        GroupJoinDao groupDetailDao = new GroupJoinDao(new AsyCallBack<GroupJoinEntity>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, GroupJoinEntity result) throws Exception {
                                if (result.code.equals("0")) {
                                    IMController.startGroupChat(context, targetId, result.chat_group_name);
                                }
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                UtilToast.show(toast);
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                super.onEnd(toast, type);
                                ActivityStack.finishActivity(ScanQRCodeActivity.class);
                            }
                        });
                        // The join request needs the group id and the current member id set before
                        // execute().
                        groupDetailDao.chat_group_id = targetId;
                        groupDetailDao.user_id = BaseApplication.basePreferences.readMemberId();
                        groupDetailDao.execute();

                        //线上线下二维码
                    } else if (s.contains("type=off_code")) {
                        Uri uri = Uri.parse(s);
                        String data_code = uri.getQueryParameter("type");
                        String store_id = uri.getQueryParameter("store_id");
                        String goods_id = uri.getQueryParameter("goods_id");
                        String salting = uri.getQueryParameter("salting");
                    }
                } else if (isWebUrl(s)) {
                    WebActivity.startActivitys(ScanQRCodeActivity.this, s, s);
                } else {
                    ToastUtils.showShort("链接错误");
                }
            }
        });

    }

    /**
     * Decodes the photo's QR code off the main thread and delivers the result on the main thread
     * to handleQrCode. The activity is held weakly so a pending decode does not keep a closed
     * screen alive, and the result is dropped if the activity has been collected.
     */
    static class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {

        // 持有弱引用的类 WeakReference
        private WeakReference<Activity> mWeakReference;
        // 传入参数
        private String path;

        // 带参数的构造方法
        public QrCodeAsyncTask(Activity activity,String path) {
            mWeakReference=new WeakReference<>(activity);
            this.path=path;
        }

        @Override
        protected String doInBackground(String... params) {
            // 开始执行耗时的方法
            return QRCodeDecoder.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The cast requires the task to be built with a ScanQRCodeActivity, even though the
            // constructor accepts any Activity.
            ScanQRCodeActivity activity= (ScanQRCodeActivity) mWeakReference.get();
            if(activity!=null) {
                activity.handleQrCode(result);
            }
        }
    }




    /**
     * Callback type that StartActivity stores in qrCode; onQr takes the code's text.
     */
    public interface QRCode{
        void onQr(String qrContent);
    }

}
