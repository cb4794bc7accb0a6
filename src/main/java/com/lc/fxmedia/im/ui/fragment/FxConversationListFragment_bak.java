/*
 * Builds the chat home screen: it styles the title bar, places RongIM's conversation list inside
 * its own container, and routes title-bar clicks to the add-friend, group, wallet, help, scan and
 * search screens. onActivityCreated runs everything in a fixed order: the app bar, the fetch of
 * bill icons, the list fragment transaction, the click listener, the popup, then three RongIM info
 * providers and a login log post. Each provider answers a lookup by returning null and starting a
 * request whose success pushes the data into RongIM's cache. Opening the scanner goes through a
 * camera-permission check with explanation dialogs.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.HelpCenterActivity;
import com.lc.fxmedia.activity.MineWalletActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.conn.HomeIconsGet;
import com.lc.fxmedia.conn.LoginLogPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GetMemberInfoPost;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.GroupGetNicknameDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.GroupMyNicknameEntity;
import com.lc.fxmedia.im.imbean.MemberInfoBean;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Objects;

public class FxConversationListFragment_bak extends AppV4Fragment {

    /**
     * Read by initAppBar and used as the popup anchor. Nothing in this class assigns them, so they
     * must be set before onActivityCreated runs.
     */
    ImageView ivPlus;
    LinearLayout llSearch;
    RelativeLayout rlTitle;
    LinearLayout llTitleRoot;
    /**
     * Registered with RongIM as a static setting. Nulling it in onDestroy only drops this
     * fragment's reference.
     */
    protected ConversationClickListener listener;

    @Override
    protected int layoutId() {
        return R.layout.fragment_fx_conversation_list;
    }

    /**
     * Created once in initPopWindow and passed to IMController on every plus tap.
     */
    private PopupWindow mPopupWindow;


    /**
     * Executed once from onActivityCreated. On success its three image URLs are handed to
     * refreshBillHead.
     */
    HomeIconsGet homeIconsGet = new HomeIconsGet(new AsyCallBack<HomeIconsGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, HomeIconsGet.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            refreshBillHead(info.result.bill_image,info.result.free_bill_image,info.result.store_bill_image);
        }
    });

    /**
     * Writes three fixed user ids, each with a display name and the fetched avatar, into RongIM's
     * user cache, so messages from these ids show these names and icons.
     */
    private void refreshBillHead(String bill_url, String free_url, String store_bill_image ) {
        UserInfo BillInfo = new UserInfo("fangxing_bills", "星桥账单", Uri.parse(bill_url));
        RongIM.getInstance().refreshUserInfoCache(BillInfo);

        UserInfo FreeInfo = new UserInfo("free_bills", "无忧账单", Uri.parse(free_url));
        RongIM.getInstance().refreshUserInfoCache(FreeInfo);

        UserInfo storeInfo = new UserInfo("store_bills", "店铺账单", Uri.parse(store_bill_image));
        RongIM.getInstance().refreshUserInfoCache(storeInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs first because it writes to llTitleRoot and rlTitle directly.
        initAppBar();
        homeIconsGet.execute();
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://com.lc.fxmedia").buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")  //设置群组会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(),"false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(),"false")//设置应用内公共服务号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(),"false")//系统
                .build();
        fragment.setUri(uri);
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_conversation_list_container,fragment);
        // The replace still commits after state has been saved. If the activity is later restored from
        // that saved state, the list fragment is not brought back.
        fragmentTransaction.commitAllowingStateLoss();
        // Assigns the field and registers the same instance in one step. The setter is static on
        // RongIM, so the listener applies app-wide.
        RongIM.setConversationListBehaviorListener(listener = new ConversationClickListener());
        initPopWindow();

        // The signed-in member is answered at once from stored preferences. Any other id returns
        // null and starts GetMemberInfoPost, whose success refreshes the cache for that id. The
        // true argument asks RongIM to cache what the provider returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (userId.equals(BaseApplication.basePreferences.readMemberId())) {
                    return new UserInfo(userId, BaseApplication.basePreferences.readNickname(), Uri.parse(BaseApplication.basePreferences.readAvatar()));
                }
                new GetMemberInfoPost(userId, new AsyCallBack<MemberInfoBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, MemberInfoBean entity) throws Exception {
                        if (entity != null) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, entity.getResult().getNickname(), Uri.parse(entity.getResult().getAvatar())));
                        }
                    }
                }).execute(false);
                return null;
            }
        }, true);

        // Always returns null. The group name and avatar reach RongIM only when the detail request
        // succeeds with code "0" and a non-null result.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String chat_group_id) {

                GroupDetailDao groupDetailDao = new GroupDetailDao(new AsyCallBack<GroupDetailEntity>(){
                    @Override
                    public void onSuccess(String toast, int type, Object o, GroupDetailEntity entity) throws Exception {
                        if (entity.code.equals("0")) {
                            GroupEntity groupEntity = entity.result;
                            if (groupEntity != null) {
                                RongIM.getInstance().refreshGroupInfoCache(new Group(groupEntity.chat_group_id,groupEntity.group_name, Uri.parse(groupEntity.avatars)));
                            }
                        }
                    }
                });
                groupDetailDao.chat_group_id = chat_group_id;
                groupDetailDao.execute(false);
                return null;
            }
        },true);

        // Same pattern for per-group nicknames: the request carries both ids, and a code "0" reply
        // with a result refreshes RongIM's group-user cache.
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String chat_group_id,String user_id) {
                GroupGetNicknameDao groupGetNicknameDao = new GroupGetNicknameDao(new AsyCallBack<BaseEntity<GroupMyNicknameEntity>>(){
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity<GroupMyNicknameEntity> entity) throws Exception {
                        if (entity.code.equals("0")) {
                            if (entity.result != null) {
                                Log.e("group1111","refreshGroupUserInfoCache");
                                 RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(entity.result.chat_group_id,entity.result.user_id,entity.result.nickname));
                            }
                        }
                    }
                });
                groupGetNicknameDao.user_id = user_id;
                groupGetNicknameDao.chat_group_id = chat_group_id;
                groupGetNicknameDao.execute();
                return null;
            }
        },true);
        setLog();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fire-and-forget log of the phone number, version name, version code (as a string) and the
     * fixed channel "android". The empty callback ignores the reply.
     */
    private void setLog() {
        LoginLogPost loginLogPost = new LoginLogPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String result) throws Exception {

            }
        });
        loginLogPost.phone = BaseApplication.basePreferences.getPhone();//用户手机号
        loginLogPost.version_txt = AppUtils.getAppVersionName();//应用版本号
        loginLogPost.version_val = String.valueOf(AppUtils.getAppVersionCode());//应用版本值
        loginLogPost.channel = "android";
        loginLogPost.execute(false);
    }

    private void initPopWindow() {
        mPopupWindow = new PopupWindow(getContext());
    }

    private void initAppBar() {
        // Left-to-right gradient between the two colours, set as the title root background.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFF74746, 0xFFF67E4B});
        llTitleRoot.setBackground(bg);


        // The cast requires rlTitle's parent to use margin-based layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        // Pushes the title down by the status bar height. If the context is null, the margin keeps
        // its old value and the params are set back unchanged.
        if (getContext() != null) {
            layoutParams.topMargin = Utils.getStatusBarHeight(getContext());
        }
        rlTitle.setLayoutParams(layoutParams);
    }

    /**
     * Branches on the clicked view's id. The plus button opens the action popup anchored at
     * ivPlus, and each action in it is handled by the listener below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:

                IMController.showMoreActionPopuWindow(getContext(), mPopupWindow, ivPlus, new OnMoreActionListener() {
                    @Override
                    public void onAdd() {
                        IMController.goAddFriend(getContext());
                    }

                    @Override
                    public void onGroup() {
                        IMController.goSelectContract(getActivity(), true, null);
                    }

                    @Override
                    public void onContacts() {

                    }

                    @Override
                    public void onScan() {
                        QRPermission();
                    }

                    @Override
                    public void onVideo() {

                    }

                    @Override
                    public void onWallet() {
                        startVerifyActivity(MineWalletActivity.class);
                    }

                    @Override
                    public void onHelp() {
                        Context context = getContext();
                        // Throws NullPointerException if the fragment is detached by the time Help
                        // is chosen.
                        Objects.requireNonNull(context);
                        (context).startActivity(new Intent(getContext(), HelpCenterActivity.class));
                    }
                });
                break;
            case R.id.iv_scan:
                QRPermission();

                break;
            case R.id.ll_search:
                IMController.goConversationSearch(getContext());
                break;
        }
    }

    /**
     * If camera permission is already granted, the scanner opens directly. Otherwise an
     * explanation dialog is shown first. Confirming it requests the permission: a grant opens the
     * scanner, and a denial shows a second dialog that offers the app's system settings page.
     */
    private void QRPermission() {
        Log.e("1111","qr"+PermissionUtils.isGranted(Manifest.permission.CAMERA));
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            Context context = getContext();
            Objects.requireNonNull(context);
            ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String qrResult) {
                }
            });
        } else {
            new MyStyleDialog(getActivity(), "相机权限使用说明", "“星桥”想使用您的相机，用于帮助您进行后续的扫码识别功能", "取消", "确认") {

                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    //获取单个权限
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                            //权限结果回调
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // getContext is read again inside the callback, because the
                                    // grant arrives after the dialog is gone, and it throws if the
                                    // fragment has since detached.
                                    Context context = getContext();
                                    Objects.requireNonNull(context);
                                    ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                                        @Override
                                        public void onQr(String qrResult) {

                                        }
                                    });
                                }

                                @Override
                                public void onDenied() {
                                    MyStyleDialog myStyleDialog = new MyStyleDialog(FxConversationListFragment_bak.this.getActivity(), "提示", "您拒绝了授权相机权限，将不能正常使用扫一扫功能。", "取消", "去设置") {

                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            //应用设置
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // Builds a URI of the form package:<app package name>,
                                            // which the app-details settings screen needs in order
                                            // to open this app's page.
                                            Uri uri = Uri.fromParts("package", FxConversationListFragment_bak.this.getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            FxConversationListFragment_bak.this.startActivity(intent);
                                            dismiss();
                                        }
                                    };
                                    myStyleDialog.show();
                                }
                            })
                            .request();
                    // The explanation dialog closes as soon as request() returns, without waiting
                    // for the permission result.
                    dismiss();
                }
            }.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass call. The listener registered with RongIM is not
        // unregistered here.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Static, so it holds no reference to the fragment. Returning true marks an event as handled
     * and skips RongIM's default action. Returning false lets the default action run.
     */
    protected static class ConversationClickListener implements RongIM.ConversationListBehaviorListener {


        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            // Portrait taps are consumed and nothing else is done.
            return true;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            Log.e("onConversationClick", "TargetId  = " + uiConversation.getConversationTargetId());
            Log.e("onConversationClick", "send  = " + uiConversation.getConversationSenderId());
            // Branches on the type's name string: "private" opens a one-to-one chat and "group"
            // opens a group chat, both with the target id and title. Any other type opens nothing
            // but still returns true.
            String conversationType = uiConversation.getConversationType().getName();
            switch (conversationType){
                case "private"://私聊  Conversation.ConversationType.PRIVATE.getName()
                    IMController.startPrivateChat(context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                    break;
                case "group"://群聊   Conversation.ConversationType.GROUP.getName()
                    IMController.startGroupChat(context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                    break;
            }
            return true;
        }

    }
}
