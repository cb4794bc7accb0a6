/*
 * The home screen hosts five tab fragments behind a bottom navigation bar and runs the app's
 * startup work from onCreate. That work is a notification prompt, an upgrade check, a push
 * channel, a push alias, the unread-message service, deep-link routing and a single location fix.
 * Whenever the window gains focus it reads the clipboard, and if the text carries the share marker
 * it decrypts the embedded payload and opens the matching detail screen. Location results go into
 * BaseApplication.basePreferences, which checkLocation later reads to upload coordinates and
 * resolve the open city. When readIs_avatar is "1", a profile-completion panel chains avatar
 * upload, nickname change and profile reload through RxJava. EventBus MainItem events switch tabs,
 * and onDestroy undoes the EventBus registration and the service start.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ChangeAvatarPost;
import com.lc.fxmedia.conn.ChangeSexAndNicknamePost;
import com.lc.fxmedia.conn.GetInfomationPost;
import com.lc.fxmedia.conn.OpenCityListPost;
import com.lc.fxmedia.conn.UpdataPost;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.dialog.NewVersonDialog;
import com.lc.fxmedia.entity.FxShareEntity;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.OpenCityResult;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.fragment.FriendsFragment;
import com.lc.fxmedia.fragment.MyFragment;
import com.lc.fxmedia.im.dao.SetCoordinateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.ui.fragment.ContractFragment;
import com.lc.fxmedia.im.ui.fragment.FxConversationListFragment;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.service.UnreadMsgService;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.helper.EV4FragmentManager;
import com.lc.fxmedia.view.helper.HelperNavigation;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.route.fragments.BusinessCenterFrag;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.miretix.okhttp.OkhttpParam;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.secret.SecretRSA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HelperNavigation.ItemClicked so that the navigation bar reports the index of a tapped
 * tab back through itemClicked.
 */
public class MainActivity extends  BaseActivity implements HelperNavigation.ItemClicked {
    /**
     * Compressed path of the avatar picked in onActivityResult. An empty value means nothing has
     * been picked yet, and that blocks the save button while needUploadHead is true.
     */
    String headPathLocal = "";
    public HelperNavigation navigationHelper;
    public EV4FragmentManager navigationManager;
    LinearLayout ll_multi_navigation_bar;
    //是否需要上传头像//是否需要修改昵称
    boolean needUploadHead = true, needUploadNickName = true;

    /**
     * Looked up only inside the getInfomationPost callback, so the save handler reads it only
     * after the profile request has succeeded.
     */
    EditText edUserNickName;
    TextView tvSave,tvChoseHead;
    ImageView ivUserHead;
    LinearLayout llyUserSettingNickname;
    View vNickLine;
    android.widget.FrameLayout mainRootContainer;
    TextView floatingAdmissionButton, tvLater, tvRealContent, tvRealCancel, tvRealTo;
    ImageView ivCloseDialog;
    LinearLayout llRealName;
    View line;
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient aMapLocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Upgrade check fired by checkAppUpgrade. A dialog appears only when the reply has a non-null
     * result with is_update == 1, and any other reply does nothing. The dialog's updata() hands
     * the returned URL to DownloadManager, which saves the file as appupdate.apk and uses the app
     * logo as the progress notification icon.
     */
    UpdataPost updataPost = new UpdataPost(new AsyCallBack<UpdataPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UpdataPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            if (info != null && info.result != null && info.result.getIs_update() == 1) {
                new NewVersonDialog(context, info.result) {
                    @Override
                    public void updata() {
                        DownloadManager manager = DownloadManager.getInstance(context);
                        manager.setApkName("appupdate.apk")
                                .setApkUrl(info.result.getUrl())
                                .setSmallIcon(R.mipmap.app_logo)
                                .download();
                    }
                }.show();
            }
        }
    });

    /**
     * Marker that identifies clipboard text as a share. The encrypted part is cut out with
     * Utils.subString, using ₤ as both the opening and the closing bound.
     */
    private static final String START_VALUE = "₤打開方信";
    long lastClick = 0;

    //消息--解析方信
    private Gson gson = new Gson();

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected boolean bindViews() {
        return true;
    }

    /**
     * 窗口获得焦点时检查剪贴板中的分享内容
     *
     * @param hasFocus : 是否有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The last clipboard text already handled is kept in SPUtils under "clip_content". For
        // example, if a share is copied and the app opened, the share is processed once; switching
        // away and back with the same clipboard hits the equals check below and returns.
        super.onWindowFocusChanged(hasFocus);
        String cip_content = SPUtils.getInstance().getString("clip_content");

        // Work happens only on gaining focus, because recent Android versions hand clipboard
        // contents only to the app that currently has input focus.
        if (hasFocus) {
            // Gets a handle to the clipboard service.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            // Gets the clipboard as text.
            ClipData data = cm.getPrimaryClip();
            if (data == null) {
                return;
            }
            // Only the first clip item is examined, and items without text are ignored.
            ClipData.Item item = data.getItemAt(0);
            if (item == null || item.getText() == null) {
                return;
            }
            // Gets the clipboard as text.
            String content = item.getText().toString();
            if (cip_content.equals(content)) {
                return;
            }
            // This is stored before the marker check, so any new clipboard text, share or not, is
            // recorded and not examined again on the next focus change.
            SPUtils.getInstance().put("clip_content", content);
            if (content != null && content.contains(START_VALUE)) {
                String jsonContent = Utils.subString(content, "₤", "₤");
                // SecretRSA is built from the two key file names and decrypts the cut-out text
                // into the share JSON.
                SecretRSA rsa = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");
                // Any failure here, whether an undecryptable payload, malformed JSON or a missing
                // type, is caught and only printed. Stray text that merely contains the marker
                // therefore opens nothing.
                try {
                    String result = rsa.decrypt(jsonContent);
                    FxShareEntity fxShareEntity = gson.fromJson(result, FxShareEntity.class);
                    // type picks the screen. content carries the main id and extra the second id
                    // needed for group deals. An unknown type falls through with no action.
                    switch (fxShareEntity.type) {
                        case "goods"://产品
                            GoodDetailsActivity.StartActivity(context, fxShareEntity.content);
                            break;
                        case "group"://拼团
                            Intent intent = new Intent(context, CollageDetailsActivity.class);
                            intent.putExtra("integral_order_id", fxShareEntity.content);
                            intent.putExtra("group_activity_id", fxShareEntity.extra);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        case "bargain"://砍价
                            Intent bIntent = new Intent(context, CutDetailsActivity.class);
                            bIntent.putExtra("order_id", fxShareEntity.content);
                            bIntent.putExtra("status", false);
                            bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(bIntent);
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The token is registered before super.onCreate so it is already in place for every
        // request this activity sends, including the upgrade check a few lines down.
        OkhttpParam.setToken("token", BaseApplication.basePreferences.getToken(), true);
        super.onCreate(savedInstanceState);

        // Views from this layout are reached in onAsyLayoutInit, which runs initView. Nothing
        // after this line in onCreate touches them.
        setContentViewAsy(R.layout.activity_main);


        // Registration is needed for onEvent(MainItem) and is undone in onDestroy.
        EventBus.getDefault().register(this);
        checkNotification();
        checkAppUpgrade();

        initPushChannel();

        // readUid gives "-1" when no user is stored, and then no alias is set. Otherwise the uid
        // is used as the alias and also parsed into the int sequence number, so a non-numeric uid
        // would throw here.
        String uidNow = BaseApplication.basePreferences.readUid();
        if (!uidNow.equals("-1"))
            JPushInterface.setAlias(context, Integer.parseInt(uidNow), uidNow);

        // The service is stopped in onDestroy, so its lifetime follows this activity.
        Intent intent2 = new Intent(this, UnreadMsgService.class);
        startService(intent2);


        // Deep-link handling. For example, a link with path /enterprise?id=12 opens
        // NewShopActivity with integral_order_id "12". /merchant?id=… routes to the enterprise
        // introduction page. A missing or empty id shows a toast, and any other path is ignored.
        Uri uri = getIntent().getData();

        if (uri != null) {
            //解析scheme协议中的参数
            String path = uri.getPath();
            if (path.equals("/enterprise")) {
                String enterpriseId = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(enterpriseId)) {
                    startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", enterpriseId));
                } else {
                    ToastUtils.showLong("该店铺不存在或已过期！");
                }
            } else if (path.equals("/merchant")) {
                String merchant = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(merchant)) {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", merchant);
                } else {
                    ToastUtils.showLong("该企业不存在或已过期！");
                }
            }
        }

        // All three permissions must already be granted to locate silently. Otherwise the
        // explanation dialog comes first, and location starts only after a grant, with isFirst set
        // to true.
        if(PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE
                ,Manifest.permission.ACCESS_COARSE_LOCATION
                ,Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.e("onLocationChanged111","111");
            onLocation(false);
        }else{
            Log.e("onLocationChanged111","222");
            onLocationPermission();
        }
    }

    /**
     * Builds a fresh single-shot AMap client for each call. isFirst is true only on the path right
     * after the runtime grant, and in that case a "onLocationChanged" string event is posted so
     * subscribers can react to the newly available location.
     */
    private void onLocation(boolean isFirst){
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // Allows locations that come from mock providers to be accepted.
        mLocationOption.setMockEnable(true);
        //初始化定位并设置定位回调监听
        aMapLocationClient = new AMapLocationClient(context);
        // On error code 0, the coordinates and the country/province/city/district names are
        // written as strings to preferences. Any other code leaves the earlier stored values
        // untouched.
        aMapLocationClient.setLocationListener(aMapLocation -> {
            Log.e("onLocationChanged111",aMapLocation.getErrorCode()+"/"+aMapLocation.getErrorInfo());
            if (aMapLocation.getErrorCode() == 0) {
                BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));// 维度;
                BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));// 经度;

                BaseApplication.basePreferences.saveCountry(aMapLocation.getCountry());// 国;
                BaseApplication.basePreferences.saveProvince(aMapLocation.getProvince());// 省;
                BaseApplication.basePreferences.saveCity(aMapLocation.getCity());// 市;
                BaseApplication.basePreferences.saveDistrict(aMapLocation.getDistrict());// 区(县);
            }
            Log.e("onLocationChanged111","aMapLocation.getProvince()" + aMapLocation.getProvince()+
                    "aMapLocation.getCity()" + aMapLocation.getCity() +
                    "aMapLocation.getCountry()" + aMapLocation.getCountry() +
                    "aMapLocation.getStreet()" + aMapLocation.getStreet() +
                    "aMapLocation.getAddress()" + aMapLocation.getAddress());
            Log.e("onLocationChanged111",aMapLocation.getLatitude()+""+aMapLocation.getLongitude());
            // The client is stopped and destroyed inside its own callback, because only one fix is
            // wanted and each call to onLocation creates a new client.
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            // The event is posted whether or not the fix succeeded, so subscribers must read the
            // preferences to see what was stored.
            if(isFirst){
                EventBus.getDefault().post("onLocationChanged");
            }
        });
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //启动定位
        aMapLocationClient.startLocation();
    }

    /**
     * Explains the request before the system prompt appears. Cancel simply dismisses, and no
     * location is taken. Confirm requests the permissions: a grant runs onLocation(true), and a
     * denial offers a second dialog that opens this app's details page in system settings.
     */
    private void onLocationPermission(){
        MyStyleDialog dialog = new MyStyleDialog(this,
                "设备信息与定位权限使用说明",
                "“方信”正在向您获取“定位权限”，“设备信息权限”同意后，将允许APP读取设备信息，获取当前位置信息，主要用于帮助您查看附近的人，定位当前城市，等功能。",
                "取消", "确认") {
            @Override
            protected void onCancel() {
                dismiss();
            }

            @Override
            protected void OnConfirm() {

                PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE
                        ,Manifest.permission.ACCESS_COARSE_LOCATION
                        ,Manifest.permission.ACCESS_FINE_LOCATION)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                onLocation(true);
                            }
                            @Override
                            public void onDenied() {
                                new MyStyleDialog(MainActivity.this, "定位权限未开启",
                                        "您拒绝了授权定位权限，设备信息权限，请开启相关权限",
                                        "取消", "去设置") {
                                    @Override
                                    protected void onCancel() {
                                        dismiss();
                                    }
                                    @Override
                                    protected void OnConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        dismiss();
                                    }
                                }.show();
                            }
                        }).request();
                // The explanation dialog closes as soon as the request starts; the grant and deny
                // callbacks arrive later.
                dismiss();
            }
        };
        dialog.show();
    }
    /**
     * Registered by checkLocation only when no city is stored. The first update saves coordinates,
     * address and city, then removes this callback so it fires once. Errors only show a toast and
     * leave it registered for the next update.
     */
    private LocationModular.OnLocateionChangeCallBack locateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));// 维度;
            BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));// 经度;
            BaseApplication.basePreferences.saveAddress(aMapLocation.getAddress());// 位置;

            BaseApplication.basePreferences.saveCity(aMapLocation.getCity());// 市;

            //把监听事件给干掉
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(locateionChangeCallBack);

            Log.e("onLocationChange: ", "aMapLocation.getLongitude()" + aMapLocation.getLongitude());
            Log.e("城市: ", "aMapLocation.getCity()" + aMapLocation.getCity());

        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            ToastUtils.showShort(aMapLocation.getErrorInfo());
        }
    };

    //获取开通城市
    private OpenCityListPost cityListPost = new OpenCityListPost(new AsyCallBack<OpenCityResult>() {
        // Runs when code is 0 and a city is stored. It walks the open-city list and saves the
        // first entry whose city_name appears inside the stored city. For example, a stored "杭州市"
        // matches an entry "杭州". With no match, the open city stays unset.
        @Override
        public void onSuccess(String toast, int type, OpenCityResult over) throws Exception {
            if (over.code == 0) {
                if (!TextUtils.isEmpty(BaseApplication.basePreferences.readCity())) {
                    for (int i = 0; i < over.result.size(); i++) {
                        if (BaseApplication.basePreferences.readCity().contains(over.result.get(i).city_name)) {
                            BaseApplication.basePreferences.saveOpenCity(over.result.get(i).city_name);
                            BaseApplication.basePreferences.saveOpenCityId(over.result.get(i).open_city_id);
                            break;
                        }
                    }
                }
            }
        }
    });


    /**
     * Runs on code 0. An empty avatar shows the nickname panel. A present avatar clears
     * needUploadHead and shows the image. The avatar is saved even when empty, and the RongIM
     * cache is refreshed with the stored member id and nickname. needUploadNickName is never
     * cleared here, so saving always requires a nickname.
     */
    private GetInfomationPost getInfomationPost = new GetInfomationPost(new AsyCallBack<GetInfomationPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GetInfomationPost.Info info) throws Exception {
            if (info.code == 0) {
                edUserNickName = (EditText) findViewById(R.id.et_user_nick_name);
                if (TextUtils.isEmpty(info.avatar)) {
                    llyUserSettingNickname.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(info.avatar)) {
                    needUploadHead = false;
                    ivUserHead = (ImageView) findViewById(R.id.iv_head);
                    ivUserHead.setVisibility(View.VISIBLE);
                    GlideLoader.getInstance().get(context, info.avatar, ivUserHead, R.mipmap.image_holder);
                }

                BaseApplication.basePreferences.saveAvatar(info.avatar);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(BaseApplication.basePreferences.readMemberId(),
                        BaseApplication.basePreferences.readNickname(),
                        Uri.parse(info.avatar)));
            }
        }
    });

    /**
     * Running vertical scroll offset applied by autoScrollView. It goes back to 0 whenever the
     * keyboard is judged closed.
     */
    private int scrollToPosition = 0;

    /**
     * Used for both aspect-ratio arguments in the pickers, which makes every crop square.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens the gallery for a single image with no camera tile, then applies a square crop and
     * compression. The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void openPictureSelector() {
        PictureSelector.create(MainActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(getScreenWidth(),getScreenWidth())
                .showCropFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful CHOOSE_REQUEST results are handled, so a cancelled pick leaves any
        // earlier headPathLocal in place. The compressed path is populated because both pickers
        // enable compress.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == android.app.Activity.RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            headPathLocal = localMedias.get(0).getCompressPath();
            ivUserHead.setVisibility(View.VISIBLE);
            Glide.with(this).load(headPathLocal).into(ivUserHead);
        }
    }

    /**
     * Channels exist only from API 26, so older versions skip this block. Calling it on every
     * launch causes no harm, because recreating an existing channel id does not reset settings the
     * user has changed.
     */
    private void initPushChannel() {
        // 判断当前系统的SDK版本是否大于等于26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取系统的NotificationManager服务
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            // 定义NotificationChannel
            String CHANNEL_ID = "fx_voice_audio_channel_id";
            // 消息的渠道id
            String CHANNEL_NAME = "方信音视频邀请";
            // "渠道名字"
            String CHANNEL_DESCRIPTION = "您有一个音视频邀请";
            // 渠道描述
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // 设定的渠道等级
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            // 初始化通知渠道
            mChannel.setDescription(CHANNEL_DESCRIPTION);
            // 叫通知的描述添加到通道对象中
            mChannel.enableLights(true);
            // 设置通知出现时的闪光（如果 android 设备支持的话）
            mChannel.setLightColor(Color.RED);
            // 设置通知闪光时的灯亮颜色
            mChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/sound_voice"), Notification.AUDIO_ATTRIBUTES_DEFAULT);

            // The sound set above comes from the raw resource sound_voice, played with the default
            // notification audio attributes.
            mChannel.enableVibration(true);
            // 设置通知的时候，设备是否会震动
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 设置通知的时候的震动模式
            mNotificationManager.createNotificationChannel(mChannel);
            // 将渠道添加到通知管理器中

        }
    }

    /**
     * 检查app需要升级
     */
    private void checkAppUpgrade() {
        // The installed version name is sent so the server decides whether an update is offered.
        // The reply is handled in updataPost.
        updataPost.version = AppUtils.getAppVersionName();
        updataPost.execute();
    }

    /**
     * If the compat check throws, notifications are treated as disabled, so the prompt still
     * appears. The dialog is shown on every launch for as long as notifications stay off, and
     * confirming opens goSetting.
     */
    private void checkNotification() {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            isOpened = false;
            e.printStackTrace();
        }
        if (!isOpened) {
            MyStyleDialog reLoginDialog = new MyStyleDialog(this,
                    "您还未开启系统通知,请前往设置开启所有通知权限,以免影响正常使用.", "", "取消", "开启") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    goSetting();
                    dismiss();
                }
            };
            reLoginDialog.show();
        }
    }




    /**
     * Picks the settings screen by API level. API 26+ uses the official package extra. API 21–25
     * passes "app_package" and "app_uid" extras with the same action. Anything older falls back to
     * the app details page.
     */
    private void goSetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called once the asynchronously set layout is ready. initView needs its views, so it cannot
     * run earlier.
     */
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        // Fragment order must match the icon and label order below, because itemClicked passes the
        // tab index straight to navigationManager.show.
        navigationManager = new EV4FragmentManager(R.id.main_frame_layout, this);
        navigationManager.addFragment(new Class[]{FxConversationListFragment.class, ContractFragment.class, BusinessCenterFrag.class, FriendsFragment.class, MyFragment.class});
        navigationHelper = new HelperNavigation(this);
        navigationHelper
                .addRes1(R.drawable.ic_tab_main_home, R.drawable.ic_tab_main_contact_new, R.drawable.ic_tab_main_business_center_def_new, R.drawable.ic_tab_main_digit, R.drawable.ic_tab_main_my_new)
                .addRes2(R.drawable.ic_tab_main_home_sel, R.drawable.ic_tab_main_contact_sel_new, R.drawable.ic_tab_main_business_center_sel_new,R.drawable.ic_tab_main_digit_sel,R.drawable.ic_tab_main_my_sel_new)
                .addStrRes(R.string.fx, R.string.txl, R.string.label_business_center, R.string.szwy, R.string.my)
                .addTextColor(R.color.s4c, R.color.main_color)
                .setItemClicked(this)
                .setLoginClassName("com.lc.fxmedia.activity.LoginActivity")
                .initView(findViewById(R.id.navigation_container));
        //设置显示哪个 Fragment
        navigationHelper.setCheckStartPosition(5);
        // Wires the tab click listeners, which report back through itemClicked.
        navigationHelper.initClick();
        checkLocation();
        checkPushPermission();
        // The profile-completion panel is prepared only when the stored is_avatar flag is "1".
        if (BaseApplication.basePreferences.readIs_avatar().equals("1")) {
            checkUserInfo();
        }
    }

    /**
     * Branches on what is stored. With no city, it waits for the location callback. With a city
     * but no open city, it fetches the open-city list. With both, nothing more happens.
     * Independently, when latitude and longitude are both not "0", the coordinates are uploaded,
     * and the reply is ignored.
     */
    private void checkLocation() {
        final SetCoordinateDao entity = new SetCoordinateDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity baseData) throws Exception {
            }
        });

        Log.e("readCity=",BaseApplication.basePreferences.readCity());
        Log.e("getOpenCity=", BaseApplication.basePreferences.getOpenCity());

        //设置一下城市
        if (TextUtil.isNull(BaseApplication.basePreferences.readCity())) {
            BaseApplication.locationModular.addOnLocateionChangeCallBack(locateionChangeCallBack);
        }else if (TextUtil.isNull(BaseApplication.basePreferences.getOpenCity())) {
            cityListPost.execute(false);
        }
        if (!BaseApplication.basePreferences.readLat().equals("0") && !BaseApplication.basePreferences.readLng().equals("0")) {
            entity.lat = BaseApplication.basePreferences.readLat(); // 维度
            entity.lng = BaseApplication.basePreferences.readLng(); // 经度
            // Sent from whatever is stored at this moment, which can be values from an earlier run
            // if this launch's fix has not arrived yet.
            entity.execute(false);
        }

    }

    /**
     * The SPUtils flag is written before the dialog is built, so the tip shows at most once per
     * install even if the user cancels. It is also skipped when TIPS is already saved. Confirming
     * stores TIPS "1" and opens TipsActivity.
     */
    private void checkPushPermission() {
        boolean istNoticPushed = SPUtils.getInstance().getBoolean("istNoticPushed");
        if (istNoticPushed){

        }else{
            SPUtils.getInstance().put("istNoticPushed", true);
            if (BaseApplication.basePreferences.readTIPS().equals("")) {
                MyStyleDialog reLoginDialog = new MyStyleDialog(this,
                        "由于国内手机厂商的系统限制, 推送通知在国内部分机型上无法正常接收.为了更好的体验, 建议单独设置手机系统推送.", "", "取消", "去查看") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        BaseApplication.basePreferences.saveTIPS("1");
                        startVerifyActivity(TipsActivity.class);
                        dismiss();
                    }
                };
                reLoginDialog.show();
            }
        }



    }

    /**
     * Needs both camera and storage-read permission. If already granted, the album/camera chooser
     * opens directly. Otherwise an explanation dialog precedes the request, a grant opens the same
     * chooser, and cancelling or denying hides the nickname panel.
     */
    private void headPermission(){
        // 需要相机使用权限/外置储存器读取权限
        if(PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)) {
            HeadDialog dialog = new HeadDialog(this) {
                @Override
                protected void onAlbum() {
                    openPictureSelector();
                }

                @Override
                protected void onCamera() {
                    // The camera path uses the same square crop, compression and request code as
                    // the gallery, so onActivityResult handles either source.
                    PictureSelector.create(MainActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .compress(true)
                            .withAspectRatio(getScreenWidth(),getScreenWidth())
                            .showCropFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            };
            dialog.show();
        }else {
            MyStyleDialog dialog = new MyStyleDialog(this,
                    "相机与储存权限使用说明",
                    "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                            "同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。",
                    "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                    llyUserSettingNickname.setVisibility(View.GONE);
                }

                @Override
                protected void OnConfirm() {

                    PermissionUtils.permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    HeadDialog dialog = new HeadDialog(MainActivity.this) {
                        @Override
                        protected void onAlbum() {
                            openPictureSelector();
                        }

                        @Override
                        protected void onCamera() {
                            PictureSelector.create(MainActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .enableCrop(true)
                                    .compress(true)
                                    .withAspectRatio(getScreenWidth(),getScreenWidth())
                                    .showCropFrame(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    };
                    dialog.show();
                }
                @Override
                public void onDenied() {
                    new MyStyleDialog(MainActivity.this, "相册权限未开启",
                            "您拒绝了授权相册权限，请开启相册权限",
                            "取消", "去设置") {
                        @Override
                        protected void onCancel() {
                            dismiss();
                            llyUserSettingNickname.setVisibility(View.GONE);
                        }
                        @Override
                        protected void OnConfirm() {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            dismiss();
                            llyUserSettingNickname.setVisibility(View.GONE);
                        }
                    }.show();
                }
            }).request();
                    // The explanation dialog closes right after the request starts; the grant or
                    // deny callback runs later.
                    dismiss();
                }
            };
            dialog.show();
        }
    }
    /**
     * Loads the profile and wires the save button and both avatar triggers. If the layout has no
     * save button, it returns before wiring anything.
     */
    private void checkUserInfo() {
        getInfomationPost.execute(false);

        tvSave = (TextView) findViewById(R.id.tv_save);

        if (tvSave == null) {
            return;
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation comes before any request. An avatar is required while needUploadHead
                // is true, and a non-blank nickname while needUploadNickName is true.
                if (needUploadHead) {
                    if (TextUtils.isEmpty(headPathLocal)) {
                        ToastUtils.showShort("请选择头像");
                        return;
                    }
                }

                String newNickName = edUserNickName.getText().toString().trim();

                if (needUploadNickName) {
                    if (TextUtil.isNull(newNickName)) {
                        ToastUtils.showShort("请输入昵称");
                        return;
                    }
                }
                // 依次上传头像、修改昵称，再重新获取用户信息
                Observable
                        .just(needUploadHead)
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean neeedUploadHead) throws Exception {
                                // Each step wraps a callback-style request in Observable.create
                                // and emits once on code 0 or raises an error otherwise. flatMap
                                // waits for each emission, so the steps run strictly in order. An
                                // error skips the remaining steps; for example, an avatar reply
                                // with code 1 leaves the nickname unchanged and toasts the server
                                // message.
                                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                        if (neeedUploadHead) {
                                            ChangeAvatarPost changeAvatarPost = new ChangeAvatarPost(new AsyCallBack<Info>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, Info baseData) throws Exception {
                                                    if (baseData.code == 0) {
                                                        // Emits the nickname flag, which becomes the next
                                                        // step's needChangeNickName input.
                                                        emitter.onNext(needUploadNickName);
                                                    } else {
                                                        emitter.onError(new Throwable(baseData.message));
                                                    }
                                                }
                                            });
                                            changeAvatarPost.image = new File(headPathLocal);
                                            // The upload sends the file built from headPathLocal
                                            // and also passes the path itself to execute.
                                            changeAvatarPost.execute(MainActivity.this, 0, headPathLocal);
                                        } else {
                                            emitter.onNext(needUploadNickName);
                                        }
                                    }
                                });

                            }
                        })
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean needChangeNickName) throws Exception {
                                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                        if (needChangeNickName) {
                                            // The panel is hidden as soon as the nickname request
                                            // starts, before its reply arrives.
                                            llyUserSettingNickname.setVisibility(View.GONE);
                                            ChangeSexAndNicknamePost sexAndNicknamePost =
                                                    new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
                                                        @Override
                                                        public void onSuccess(String toast, int type, Object s, Info o) throws Exception {
                                                            if (o.code == 0) {
                                                                emitter.onNext(true);
                                                            } else {
                                                                emitter.onError(new Throwable(o.message));
                                                            }
                                                        }
                                                    });
                                            // other names the profile field being changed, and
                                            // nickname holds the trimmed value validated above.
                                            sexAndNicknamePost.other = "nickname";
                                            sexAndNicknamePost.nickname = newNickName;
                                            sexAndNicknamePost.execute(context, false);
                                        } else {
                                            emitter.onNext(true);
                                        }
                                    }
                                });
                            }
                        })
                        .flatMap(new Function<Boolean, ObservableSource<GetInfomationPost.Info>>() {
                            @Override
                            public ObservableSource<GetInfomationPost.Info> apply(Boolean result) throws Exception {
                                return Observable.create(new ObservableOnSubscribe<GetInfomationPost.Info>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<GetInfomationPost.Info> emitter) throws Exception {
                                        // A new request object is used here so its callback feeds
                                        // this emitter instead of the screen-setup logic in
                                        // getInfomationPost.
                                        new GetInfomationPost(new AsyCallBack<GetInfomationPost.Info>() {
                                            @Override
                                            public void onSuccess(String toast, int type, GetInfomationPost.Info info) throws Exception {
                                                if (info.code == 0) {
                                                    emitter.onNext(info);
                                                } else {
                                                    emitter.onError(new Throwable("数据获取失败"));
                                                }
                                            }
                                        }).execute(MainActivity.this, false);

                                    }
                                });

                            }
                        })
                        .subscribe(new Consumer<GetInfomationPost.Info>() {
                                       // The reloaded profile is persisted, pushed to the RongIM
                                       // user cache so chat shows the new name and picture, and
                                       // the panel is hidden.
                                       @Override
                                       public void accept(GetInfomationPost.Info userInfo) throws Exception {
                                           BaseApplication.basePreferences.saveAvatar(userInfo.avatar);
                                           BaseApplication.basePreferences.saveNickname(userInfo.nickname);
                                           RongIM.getInstance().refreshUserInfoCache(new UserInfo(BaseApplication.basePreferences.readMemberId(), userInfo.nickname, Uri.parse(userInfo.avatar)));
                                           llyUserSettingNickname.setVisibility(View.GONE);
                                           ToastUtils.showShort("用户信息更新成功");
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           // Shows the message carried by whichever step failed.
                                           ToastUtils.showShort(throwable.getMessage());
                                       }
                                   }
                        );

            }
        });

        // Both the label and the avatar image open the same permission-gated chooser.
        tvChoseHead = (TextView) findViewById(R.id.tv_msg_head);
        tvChoseHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPermission();
            }
        });
        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPermission();
            }
        });

    }

    /**
     * which is the tab index and matches the fragment order given to navigationManager in
     * initView.
     */
    @Override
    public void itemClicked(int which) {

        navigationManager.show(which);
    }

    /**
     * Positions 0–4 map to navigation1–5. Simulating the tap keeps the highlighted icon and the
     * shown fragment in step. Other positions are ignored. The handler runs on the main thread
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainItem mainItem) {
        switch (mainItem.position) {
            case 0:
                navigationHelper.clickById(R.id.navigation1);
                break;
            case 1:
                navigationHelper.clickById(R.id.navigation2);
                break;
            case 2:
                navigationHelper.clickById(R.id.navigation3);
                break;
            case 3:
                navigationHelper.clickById(R.id.navigation4);
                break;
            case 4:
                navigationHelper.clickById(R.id.navigation5);
                break;
        }
    }

    /**
     * Pairs with the registration and service start in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Intent unreadMsgService = new Intent(this, UnreadMsgService.class);
        stopService(unreadMsgService);
    }

    /**
     * Sends a home intent instead of finishing, so the activity, its EventBus registration and the
     * unread service keep running in the background.
     */
    @Override
    public void onBackPressed() {
        // 不调用父类，返回键回到桌面而不是退出
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
    }

    /**
     * Treats more than 150 px between the root view's height and the visible frame's bottom as an
     * open keyboard. For example, with height 2000, a visible bottom of 1200 and a target bottom
     * of 1400, scrollHeight is 200 and the view scrolls to 200. On the next layout the target sits
     * at 1200, adds 0 and the offset stays. Once the keyboard closes, the offset resets to 0.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // 软键盘弹出时，把目标控件滚动到可见区域内
                if (root.getRootView().getHeight() - rect.bottom > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                    scrollToPosition += scrollHeight;
                } else {
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

}
