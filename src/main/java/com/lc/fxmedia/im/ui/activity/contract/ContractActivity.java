/*
 * Shows the contact screen: a header of shortcut entries above a friend list that can be filtered
 * by keyword. Contacts are read from a local database first, then a ContractListDao request
 * decides through its get_cache flag whether to show those cached rows or a fresh server list. A
 * fresh list is shown at once and then written back to the database on an IO thread. EventBus
 * events update the request badge and reload contacts. Location, phone-book and camera access
 * share one scheme: a request count kept in preferences decides between asking the system again
 * and sending the user to app settings.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.PermissionListFile;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.FriendMyCollectListActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.db.ContactDaoHelper;
import com.lc.fxmedia.im.db.ContactEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.im.event.RefreshNumEvent;
import com.lc.fxmedia.im.ui.adapter.quick.ContractListAdapter;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.RecyclerViewUtils;
import com.lc.fxmedia.utils.ReviewModeManager;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 通讯录界面
 */
public class ContractActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Header views swapped by updateReviewModeEntries: in review mode the placeholder is shown in
     * place of the life-service entry. Both stay null until initRecyclerView has inflated the
     * header.
     */
    private View lifeServiceEntry;
    private View lifeServicePlaceholder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    /**
     * Badge in the header, set by onRefreshNum; it is only assigned in initRecyclerView, so events
     * must not arrive before onCreate has run it.
     */
    TextView tv_dot;
    ContractListAdapter adapter;
    /**
     * Rows last read from the local database by getNetData; the server callback shows them when it
     * reports that the cache is still valid.
     */
    List<ContactEntity> allContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        // Registration comes before the first load so that ContractEvent and RefreshNumEvent
        // posted during it are received; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initAppBar();
        initRecyclerView();
        // An empty keyword loads the full list; the same call with the search text filters it.
        getNetData("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering twice if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initAppBar() {
        // Paints the title bar with a left-to-right gradient between the two ARGB colours.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFF74746, 0xFFF67E4B});
        llTitleRoot.setBackground(gradientDrawable);

        // 设置状态栏的高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        // Pushes the title row down by the status-bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = Utils.getStatusBarHeight(this);
        rlTitle.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        RecyclerViewUtils.initVertical(this, recyclerView, 0);
        // Starts with an empty list; getNetData or saveData2Local fills it later through
        // setNewData.
        recyclerView.setAdapter(adapter = new ContractListAdapter(new ArrayList<>()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The click position is used as an index into the adapter's data list, and that
                // row's friend_id opens the friend page.
                IMController.goFriendInfo(context, adapter.getData().get(position).friend_id, "0");
            }
        });
        /**
         * 头布局
         */
        View viewHeader = LayoutInflater.from(this).inflate(R.layout.header_contract_list_new, null);
        // 初始化生活服务入口
        lifeServiceEntry = viewHeader.findViewById(R.id.rl_life_service);
        lifeServicePlaceholder = viewHeader.findViewById(R.id.rl_life_service_placeholder);
        // Sets visibility once from the current review-mode flag, then again when
        // ReviewModeManager calls back after its refresh.
        updateReviewModeEntries();
        ReviewModeManager.refresh(this::updateReviewModeEntries);
        tv_dot = (TextView) viewHeader.findViewById(R.id.tv_dot);
        viewHeader.findViewById(R.id.rl_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMController.goFriendsRequestList(context);
            }
        });
        //群聊
        viewHeader.findViewById(R.id.rl_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMController.goGroupList(context);
            }
        });
        viewHeader.findViewById(R.id.rl_family).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMController.goFriendsCircle(context, "");
            }
        });

        /**
         * 添加朋友
         */
        viewHeader.findViewById(R.id.rl_add_family).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMController.goAddFriend(context);
            }
        });

        /**
         * 添加附近的人
         */
        viewHeader.findViewById(R.id.rl_nearby_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the nearby-people page only after the location permission check passes;
                // otherwise it asks for the permission or shows the settings dialog.
                checkLocationPermission();
            }
        });
        // 添加通讯录联系人
        viewHeader.findViewById(R.id.rl_add_phone_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the nearby entry, but for the phone-book permission before opening
                // the phone-contacts page.
                checkPhoneBookPermission();
            }
        });
        // 我的朋友圈
        viewHeader.findViewById(R.id.rl_my_family).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMController.goFriendsCircle(context, BaseApplication.basePreferences.readMemberId());
            }
        });
        // 我的收藏
        viewHeader.findViewById(R.id.rl_my_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转至我的收藏页面
                startActivity(new Intent(context, FriendMyCollectListActivity.class));
            }
        });
        // 生活服务
        lifeServiceEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewNewActivity.startWithUrl("生活服务", "https://m.service.example/pc2.0/index/discount");
            }
        });
        // 合伙人后台
        viewHeader.findViewById(R.id.rl_partner_backend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewNewActivity.startWithUrl("合伙人后台", "https://m.service.example/client/login/index");
            }
        });
        // 商户后台标准版
        viewHeader.findViewById(R.id.rl_merchant_backend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewNewActivity.startMerchantBackendStandard();
            }
        });
        // The header must be in place before the first data arrives; everything set up above lives
        // inside it.
        adapter.addHeaderView(viewHeader);
        //搜索框的实现
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning true consumes it,
                // and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = et.getText().toString().trim();
                    getNetData(input);
                    return true;
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks review mode on every return to the screen, so the life-service entry follows
        // changes made elsewhere.
        ReviewModeManager.refresh(this::updateReviewModeEntries);
    }

    private void updateReviewModeEntries() {
        // Returns early if the header views have not been looked up yet, so a callback that
        // arrives too early does nothing.
        if (lifeServiceEntry == null || lifeServicePlaceholder == null) {
            return;
        }
        boolean reviewMode = ReviewModeManager.isReviewMode();
        lifeServiceEntry.setVisibility(reviewMode ? View.GONE : View.VISIBLE);
        lifeServicePlaceholder.setVisibility(reviewMode ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_scan, R.id.iv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                IMController.goAddFriend(context);
                break;

            case R.id.ll_scan:
                // The scan area closes this screen rather than opening a scanner.
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNum(RefreshNumEvent event) {
        // Zero hides the badge with INVISIBLE, so it keeps its layout space; for example num 3
        // makes it visible with the text "3".
        if (event.num == 0) {
            tv_dot.setVisibility(View.INVISIBLE);
            tv_dot.setText("");
        } else {
            tv_dot.setVisibility(View.VISIBLE);
            tv_dot.setText(event.num + "");
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(ContractEvent contractEvent) {
        Log.i("联系人", "需要更新联系人");
        // Any non-null event reloads the complete list, dropping any keyword that was being
        // searched.
        if (contractEvent != null) {
            getNetData("");
        }
    }

    /**
     * Takes the search keyword; an empty string asks for the whole list.
     */
    public void getNetData(String key) {
        // Reads the cache before the request, so allContact holds the rows that were in the
        // database at call time.
        allContact = ContactDaoHelper.getInstance().queryAll();
        int isFristLoad = 0;
        // An empty or null cache sets isFristLoad to 1; a cache with at least one row sets it to
        // 0.
        if(allContact != null && !allContact.isEmpty()){
            isFristLoad = 0;
        }else {
            isFristLoad = 1;
        }
        ContractListDao contractListDao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
            @Override
            public void onEnd(String toast, int type) throws Exception {

            }

            @Override
            public void onSuccess(String toast, int type, Object o, SelectContractEntity selectContractEntity) throws Exception {
                // Responses with any code other than "0" are ignored, and the list keeps what it
                // already shows.
                if (selectContractEntity.code.equals("0")) {
                    // get_cache 0 means the result holds a list to store; any other value shows
                    // the rows read from the database.
                    if (selectContractEntity.get_cache == 0) {
                        saveData2Local(selectContractEntity.result);
                    } else {
                        adapter.setNewData(allContact);
                    }
                }
            }
        });
        contractListDao.keywords = key;
        // 本地没有联系人时强制刷新
        contractListDao.force_refresh = isFristLoad;
        contractListDao.version = UtilApp.versionName();
        contractListDao.execute(false);
    }

    /**
     * Converts server rows into database entities field by field, shows them, then stores them in
     * the background.
     */
    public void saveData2Local(List<ContractEntity> contactEntity) {
        /**
         * 将从服务器获取到的数据更新到本地数据库
         */
        List<ContactEntity> list = new ArrayList<>();
        // Copies six fields per row; a null list would throw here before anything is shown.
        for (ContractEntity contract : contactEntity) {
            ContactEntity contactEntity1 = new ContactEntity();
            contactEntity1.avatar = contract.avatar;
            contactEntity1.friend_id = contract.friend_id;
            contactEntity1.friend_name = contract.friend_name;
            contactEntity1.initials = contract.initials;
            contactEntity1.isSelect = contract.isSelect;
            contactEntity1.nickname = contract.nickname;
            list.add(contactEntity1);
        }
        // The list is shown before the database write starts, so the UI does not wait on storage.
        adapter.setNewData(list);
        // The write runs on an IO thread and the outcome is handled on the main thread, so the
        // toasts are safe to show. insertOrReplaceInTx replaces rows that already exist, so
        // repeated loads do not duplicate contacts.
        Flowable.create(new FlowableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) {
                try {
                    ContactDaoHelper.getInstance().insertOrReplaceInTx(list);
                    emitter.onNext(true);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    // A failed write leaves the rows already shown in place; only a log entry and
                    // a toast report it.
                    @Override
                    public void onError(Throwable t) {
                        Log.i("通讯录", "更新失败" + t.getMessage());
                        ToastUtils.showShort("通讯录更新失败");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("通讯录", "更新成功" + aBoolean);
                        ToastUtils.showShort("通讯录更新成功");
                    }

                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onComplete() {
                        Log.i("通讯录", "更新成功");
                    }
                });
    }


    //相机权限
    public void checkCameraPermission() {
        // If granted, the scanner opens straight away with a callback that ignores the scanned
        // code.
        if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_CAMERA_PERM)) {
            ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String code) {

                }
            });
        } else {
            // Values 0 and 1 still allow a system prompt. After two normal denials the count
            // reaches 2 and the settings dialog is shown instead.
            if (BaseApplication.basePreferences.getCameraPermissionRequestCount() < 2) {
                // Code 10003 is what routes the answer to the camera branches of
                // onPermissionsGranted and onPermissionsDenied.
                ActivityCompat.requestPermissions(this,PermissionListFile.PERMISSIONS_CAMERA_PERM, 10003);
                View DefaultView = findViewById(android.R.id.content);
                SnackBarUtil.show(context, DefaultView, "相机权限使用说明", "用于扫码识别二维码等服务");
            } else {
                showPermissionDialog("相机提示!", "由于您曾拒绝过对【相机】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }

    /**
     * 检测定位权限
     */
    public void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_LOCATION)) {
            IMController.goUserNearby(context);
        } else {
            // Example: a first denial raises the count from 0 to 1, and a second tap asks again. A
            // second denial makes it 2, so the next tap shows the dialog.
            if (BaseApplication.basePreferences.getLocationPermissionRequestCount() < 2) {
                //申请定位权限
                ActivityCompat.requestPermissions(this,PermissionListFile.PERMISSIONS_LOCATION, 10002);
                View DefaultView = findViewById(android.R.id.content);
                // The explanation is shown alongside the system prompt and is dismissed in
                // onRequestPermissionsResult.
                SnackBarUtil.show(context, DefaultView, "定位和通话状态权限使用说明", "用于定位当前位置服务！定位成功后，添加附近好友时可以搜索到附近的用户");
            } else {
                showPermissionDialog("定位权限提示!", "由于您曾拒绝过对【定位】和【通话】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }


    /**
     * 手机通讯录
     */

    public void checkPhoneBookPermission() {
        // Code 10004 below is the phone-book branch in the permission callbacks.
        if (EasyPermissions.hasPermissions(context, PermissionListFile.PERMISSIONS_CONTACT_READ_PERM)) {
            IMController.goPhoneFriends(context);
        } else {
            if (BaseApplication.basePreferences.getPhoneBookPermissionRequestCount() < 2) {
                //申请手机通讯录权限
                ActivityCompat.requestPermissions(this,PermissionListFile.PERMISSIONS_CONTACT_READ_PERM, 10004);
                View DefaultView = findViewById(android.R.id.content);
                SnackBarUtil.show(context, DefaultView, "通讯录权限使用说明", "用于添加好友功能时,从手机通讯录中选择待添加的好友手机号");
            } else {
                showPermissionDialog("通讯录权限提示!", "由于您曾拒绝过对【通讯录】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant resets that permission's count to 0 and then continues to the page the user
        // asked for.
        if (requestCode == 10002) {
            ToastUtils.showShort("定位权限已授权");
            BaseApplication.basePreferences.saveLocationPermissionRequestCount(0);
            IMController.goUserNearby(context);
        } else if (requestCode == 10003) {
            BaseApplication.basePreferences.saveCameraPermissionRequestCount(0);
            ToastUtils.showShort("相机权限已授权");
            ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String code) {

                }
            });
        } else if (requestCode == 10004) {
            BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(0);
            IMController.goPhoneFriends(context);
            ToastUtils.showShort("通讯录权限已授权");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial sets the count straight to 2, so the next tap goes to the settings
        // dialog because the system will not prompt again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == 10002) {
                //用户点了禁止后续申请的情况
                BaseApplication.basePreferences.saveLocationPermissionRequestCount(2);
            } else if (requestCode == 10003) {
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(2);
            } else if (requestCode == 10004) {
                BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(2);
            }
        } else {
            // An ordinary denial adds one to the stored count for that request code.
            if (requestCode == 10002) {
                int count = BaseApplication.basePreferences.getLocationPermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveLocationPermissionRequestCount(count);

            } else if (requestCode == 10003) {
                int count = BaseApplication.basePreferences.getCameraPermissionRequestCount() + 1;
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(count);

            } else if (requestCode == 10004) {
                int count = BaseApplication.basePreferences.getPhoneBookPermissionRequestCount() + 1;
                BaseApplication.basePreferences.savePhoneBookPermissionRequestCount(count);
            }
        }
        // Shown for every denial, whatever the request code.
        ToastUtils.showShort("权限申请被拒");
    }

    /**
     * EasyPermissions接管权限处理逻辑
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Removes the explanation snackbar shown with the request, whatever the result.
        SnackBarUtil.dismiss();
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showPermissionDialog(String title, String message) {
        // Cancel just closes the dialog; confirm opens the system details page for this app's
        // package so the user can grant the permission there.
        MyStyleDialog myStyleDialog = new MyStyleDialog(context, title, message, "取消", "设置") {
            @Override
            protected void onCancel() {
                this.dismiss();
            }

            @Override
            protected void OnConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(intent);
                this.dismiss();
            }
        };
        myStyleDialog.show();
    }
}
