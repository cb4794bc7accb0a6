/*
 * Shows the messaging conversation list screen. On activity creation it styles the title bar,
 * fetches bill icons and adds the RongIM list fragment as a child. It also registers user, group
 * and group-member info providers: each returns null at once and later fills RongIM's caches from
 * network lookups. Title-bar taps open a more-actions popup, search, or a camera-permission flow
 * that counts denials in preferences. A native ad path fills a shared view list behind a rolling
 * pager and retries through a Handler that onDestroy clears. The offline tip and the IM connection
 * check rerun on resume and whenever the fragment becomes visible again.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.PermissionListFile;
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
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.DigitalHumanActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

public class FxConversationListFragment extends AppV4Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Wraps the same viewList instance and is set by initAdBanner. loadAdData's success callback
     * calls notifyDataSetChanged on it, so initAdBanner has to run before any ad arrives.
     */
    AdPagerAdapter pagerAdapter;
    AdPagerAdapter adViewPagerAdapter;
    /**
     * Created once in initPopWindow during onActivityCreated, then handed to IMController on every
     * plus-icon tap.
     */
    private PopupWindow mPopupWindow;
    /**
     * Holds the ad views returned by the ad SDK. pagerAdapter reads this list directly, so
     * appending a view and notifying the adapter adds a page. Reloading stops being scheduled once
     * the list holds five views.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * The same instance is registered globally with RongIM; the field exists so onDestroy can drop
     * this fragment's reference.
     */
    protected ConversationClickListener listener;
    /**
     * Created lazily by the first loadAdData, reused for every later request, and destroyed in
     * onDestroy.
     */
    CJNativeExpress cJNativeExpress;
    View lastView;



    /**
     * Visible only while Utils.isNetworkAvailable reports no network; refreshOfflineTip sets it.
     */
    @BindView(R.id.tv_offline_tip)
    TextView tvOfflineTip;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.close_ad)
    TextView closeAd;
    /**
     * Banner pager. The close button and the ad's own close callback both empty it and hide
     * cardView.
     */
    @BindView(R.id.pagerView)
    RollPagerView pagerView;
    @BindView(R.id.cardView)
    CardView cardView;


    /**
     * One handler serves four bound views. ll_scan and the popup's scan entry both go through
     * checkCameraPermission, so there is a single permission path.
     */
    @OnClick({R.id.ll_scan, R.id.ll_search, R.id.iv_plus,R.id.close_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_ad:
                // Hides the banner but leaves viewList and any retry already posted on handler
                // untouched.
                pagerView.removeAllViews();
                cardView.setVisibility(View.GONE);
                break;
            case R.id.iv_plus:
                // Each menu entry maps to a destination. Entries that start an activity use
                // requireNonNull, so tapping after detach throws instead of building an Intent
                // with a null context.
                IMController.showMoreActionPopuWindow(getContext(), mPopupWindow, ivPlus, new OnMoreActionListener() {
                    @Override
                    public void onGroup() {
                        IMController.goSelectContract(getActivity(), true, null);
                    }

                    @Override
                    public void onAdd() {
                        IMController.goAddFriend(getContext());
                    }

                    @Override
                    public void onScan() {
                        // Same permission-checked path as the scan button.
                        checkCameraPermission();
                    }

                    @Override
                    public void onWallet() {
                        startVerifyActivity(MineWalletActivity.class);
                    }

                    @Override
                    public void onHelp() {
                        Objects.requireNonNull(getContext()).startActivity(new Intent(getContext(), HelpCenterActivity.class));
                    }

                    @Override
                    public void onContacts() {
                        Objects.requireNonNull(getContext()).startActivity(new Intent(getContext(), ContractActivity.class));
                    }

                    @Override
                    public void onVideo() {
                        Objects.requireNonNull(getContext()).startActivity(new Intent(getContext(), DigitalHumanActivity.class));
                    }
                });
                break;
            case R.id.ll_scan:
                checkCameraPermission();
                break;
            case R.id.ll_search:
                IMController.goConversationSearch(getContext());
                break;
        }
    }

    /**
     * Camera gate built on PermissionUtils, where checkCameraPermission uses EasyPermissions. If
     * the camera is granted it opens the scanner directly. Otherwise an explanation dialog asks
     * first; confirming triggers the system request, and a denial shows a second dialog that
     * offers the app's settings page.
     */
    private void QRPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ScanQRCodeActivity.StartActivity(Objects.requireNonNull(getContext()), new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String code) {

                }
            });

        } else {
            new MyStyleDialog(getActivity(), "相机权限使用说明", "“方信”想使用您的相机，用于帮助您进行后续的扫码识别功能", "取消", "确认") {
                @Override
                protected void onCancel() {
                    this.dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // The request is asynchronous; the explanation dialog is dismissed as soon as
                    // the request is issued, not when the result arrives.
                    PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            ScanQRCodeActivity.StartActivity(Objects.requireNonNull(getContext()), new ScanQRCodeActivity.QRCode() {
                                @Override
                                public void onQr(String code) {

                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(getActivity(), "提示", "您拒绝了授权相机权限，将不能正常使用扫一扫功能。", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    //去设置
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package: URI naming this app makes the settings screen
                                    // open this app's details page rather than a general list.
                                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();

                    this.dismiss();
                }
            }.show();
        }
    }

    /**
     * The setup order matters: initAppBar and the ad-view resets below touch bound views, so they
     * depend on the base fragment having bound them before this callback runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAppBar();
        // On success, refreshBillHead pushes three fixed user entries into the RongIM cache.
        homeIconsGet.execute();
        // Looking up by tag first means a child fragment the child manager has restored after
        // recreation is reused instead of adding a second list.
        ConversationListFragment fragment = (ConversationListFragment) getChildFragmentManager().findFragmentByTag("conversation_list");

        if (fragment == null) {
            fragment = new ConversationListFragment();
            // Setting every listed conversation type to "false" turns aggregation off, so each
            // private, group, public service, subscription and system conversation gets its own
            // row.
            Uri uri = Uri.parse("rong://com.lc.fxmedia").buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                    .build();
            fragment.setUri(uri);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fl_conversation_list_container, fragment, "conversation_list");
            // commitAllowingStateLoss lets the add go through even if the host's state has already
            // been saved, which a plain commit would reject by throwing.
            transaction.commitAllowingStateLoss();
        }


        // A static nested class holds no reference to this fragment while it is registered
        // globally.
        RongIM.setConversationListBehaviorListener(listener = new ConversationClickListener());
        initPopWindow();
        // Returns a value synchronously. The current member is built from preferences; any other
        // id starts GetMemberInfoPost and returns null, so RongIM shows a placeholder until
        // refreshUserInfoCache supplies the nickname and avatar. Passing true asks RongIM to cache
        // what it gets.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (userId.equals(BaseApplication.basePreferences.readMemberId())) {
                    return new UserInfo(userId, BaseApplication.basePreferences.readNickname(), Uri.parse(BaseApplication.basePreferences.readAvatar()));
                } else {
                    new GetMemberInfoPost(userId, new AsyCallBack<MemberInfoBean>() {
                        @Override
                        public void onSuccess(String toast, int infoCode, Object o, MemberInfoBean entity) throws Exception {
                            if (entity != null) {
                                // Updating the cache is what makes the already drawn rows refresh
                                // with the fetched name and avatar.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, entity.getResult().getNickname(), Uri.parse(entity.getResult().getAvatar())));
                            }
                        }
                    }).execute(false);
                    return null;
                }
            }
        }, true);
        // Same deferred pattern for groups. It returns null now; a response with code "0" and a
        // non-null result refreshes the group cache with its id, name and avatar URL.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {

                GroupDetailDao dao = new GroupDetailDao(new AsyCallBack<GroupDetailEntity>() {
                    @Override
                    public void onSuccess(String toast, int infoCode, Object o, GroupDetailEntity entity) throws Exception {

                        if (entity.code.equals("0")) {
                            GroupEntity result = entity.result;
                            if (result != null) {
                                RongIM.getInstance().refreshGroupInfoCache(new Group(result.chat_group_id, result.group_name, Uri.parse(result.avatars)));
                            }
                        }
                    }
                });

                dao.chat_group_id = groupId;
                dao.execute(false);
                return null;
            }
        }, true);
        // Deferred lookup of a member's in-group nickname. A response with code "0" and a result
        // refreshes RongIM's group-user cache; any other response leaves the placeholder.
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {

                GroupGetNicknameDao dao = new GroupGetNicknameDao(new AsyCallBack<BaseEntity<GroupMyNicknameEntity>>() {
                    @Override
                    public void onSuccess(String toast, int infoCode, Object o, BaseEntity<GroupMyNicknameEntity> entity) throws Exception {

                        if (entity.code.equals("0")) {
                            GroupMyNicknameEntity result = entity.result;
                            if (result != null) {
                                Log.e("group1111", "refreshGroupUserInfoCache");
                                RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(result.chat_group_id, result.user_id, result.nickname));
                            }
                        }

                    }
                });

                dao.user_id = userId;
                dao.chat_group_id = groupId;

                dao.execute();

                return null;
            }
        }, true);

        // Every onActivityCreated sends one login log with the phone, app version name and code,
        // and a fixed android channel.
        setLog();

        // The banner card, its pages and its close button all start hidden.
        cardView.setVisibility(View.GONE);
        pagerView.removeAllViews();
        closeAd.setVisibility(View.GONE);

        refreshOfflineTip();
    }

    /**
     * Guards against unbound views or a detached fragment, since lifecycle callbacks call this. It
     * reads the network state once per call and does not track later changes.
     */
    private void refreshOfflineTip() {
        if (tvOfflineTip == null || getContext() == null) {
            return;
        }
        tvOfflineTip.setVisibility(Utils.isNetworkAvailable(getContext()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOfflineTip();
        // Runs on every resume; requireContext is safe here because a resumed fragment is
        // attached.
        IMController.ensureConnected(requireContext());
    }

    /**
     * Fire-and-forget: the empty success callback ignores the server reply, and the call does not
     * block.
     */
    private void setLog() {

        LoginLogPost post = new LoginLogPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int infoCode, Object o, String s) throws Exception {
            }
        });

        post.phone = BaseApplication.basePreferences.getPhone();
        post.version_txt = AppUtils.getAppVersionName();
        post.version_val = String.valueOf(AppUtils.getAppVersionCode());
        post.channel = "android";

        post.execute(false);
    }

    private void initPopWindow() {
        mPopupWindow = new PopupWindow(getContext());
    }

    /**
     * Returns early when detached. Otherwise it paints the title root with a left-to-right
     * gradient between the two colours and pushes the title row down by the status bar height, so
     * it sits below the status bar.
     */
    private void initAppBar() {
        if (getContext() == null) return;
        // ARGB values with full alpha, so the gradient is opaque.
        int[] colors = {0xfff74746, 0xfff67e4b};
        // 参数1：渐变颜色的排列方式
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        llTitleRoot.setBackground(drawable);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(getContext());
        rlTitle.setLayoutParams(layoutParams);

    }


    /**
     * Clears pending retries on handler before teardown; otherwise a posted loadAdData could run
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        listener = null;
        if (handler != null) {
            // A null token removes every pending callback and message, whatever its what value.
            handler.removeCallbacksAndMessages(null);
        }

        if (cJNativeExpress!=null){
            cJNativeExpress.destroy();
        }
        super.onDestroy();

    }

    /**
     * A fragment shown or hidden through a transaction gets no onResume, so the offline tip and
     * connection check are repeated here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshOfflineTip();
            IMController.ensureConnected(requireContext());
        }
    }


    /**
     * Built with the fragment as a field initializer and executed once from onActivityCreated.
     */
    HomeIconsGet homeIconsGet = new HomeIconsGet(new AsyCallBack<HomeIconsGet.Info>() {
        @Override
        public void onSuccess(String toast, int infoCode, HomeIconsGet.Info info) throws Exception {
            super.onSuccess(toast, infoCode, info);
            refreshBillHead(info.result.bill_image, info.result.free_bill_image, info.result.store_bill_image);
        }
    });


    /**
     * Registers three fixed ids as users with fixed display names and server-supplied avatar URLs.
     * Conversations whose target id matches one of them show that name and icon instead of waiting
     * on the user provider.
     */
    private void refreshBillHead(String bill_url, String free_url, String store_bill_image) {
        UserInfo userInfo = new UserInfo("fangxing_bills", "方信账单", Uri.parse(bill_url));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        UserInfo userInfo2 = new UserInfo("free_bills", "无忧账单", Uri.parse(free_url));
        RongIM.getInstance().refreshUserInfoCache(userInfo2);

        UserInfo userInfo3 = new UserInfo("store_bills", "店铺账单", Uri.parse(store_bill_image));
        RongIM.getInstance().refreshUserInfoCache(userInfo3);
    }


    /**
     * Routes row taps by conversation type name: "group" opens a group chat and "private" opens a
     * private chat, each with the target id and row title. Other types do nothing but still return
     * true. Returning true consumes the event so RongIM's default handling is skipped, which also
     * applies to portrait taps; long presses return false and keep the default behaviour.
     */
    protected static class ConversationClickListener implements RongIM.ConversationListBehaviorListener {

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {

            Log.e("onConversationClick", "TargetId  = " + uiConversation.getConversationTargetId());
            Log.e("onConversationClick", "send  = " + uiConversation.getConversationSenderId());
            // Matched against getName() strings, so only the exact names "group" and "private" are
            // routed.
            String type = uiConversation.getConversationType().getName();
            switch (type) {
                case "group":
                    IMController.startGroupChat(context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                    break;
                case "private":
                    IMController.startPrivateChat(context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                    break;
            }

            return true;
        }

        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {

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
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_fx_conversation_list;
    }


    /**
     * A pager adapter whose page keys are the views themselves, which is why isViewFromObject is
     * plain identity.
     */
    static class AdPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        public AdPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // addView throws if the child already has a parent. Detaching first lets the same ad
            // view be instantiated again after the pager has cycled past it.
            if (viewList.get(position).getParent() != null) {
                ((ViewGroup) viewList.get(position).getParent()).removeView(viewList.get(position));//如果View已经有了父控件，先从父控件中移除
            }
            container.addView(viewList.get(position));//添加到容器中
            return viewList.get(position);//返回该View对象，作为key
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);//将指定索引处的子视图从其父视图中删除
        }

        @Override
        public int getCount() {
            // Reads the shared list on every call, so ads appended later appear once
            // notifyDataSetChanged runs.
            return viewList.size();
        }
    }

    /**
     * Sets up a red and white dot indicator, a 3000 ms autoplay interval and a zero-length page
     * animation, binds the adapter over viewList, then starts loading. The adapter must exist
     * before loadAdData's success callback uses it.
     */
    public void initAdBanner() {
        pagerView.setHintView(new ColorPointHintView(getActivity(), Color.RED, Color.WHITE));

        pagerView.setPlayDelay(3000);//自动轮播间隔
        pagerView.setAnimationDurtion(0);

        pagerAdapter = new AdPagerAdapter(viewList);
        pagerView.setAdapter(pagerAdapter);

        initAdBannerData();
    }

    /**
     * Calls loadAdData for any sent Message. The retries below use postDelayed with Runnables, and
     * those run their own run method instead of reaching this callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            loadAdData();
            return false;
        }
    });


    /**
     * The ad width comes from pagerView.getWidth, which is zero before layout. In that case
     * loading waits for the first global layout, when the width is known.
     */
    public void initAdBannerData() {

        if (pagerView.getWidth() != 0) {
            loadAdData();
        } else {
            ViewTreeObserver viewTreeObserver = pagerView.getViewTreeObserver();
            //通过ViewTreeObserver类的OnGlobalLayoutListener接口来监听视图的绘制完成
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                //当视图绘制结束
                public void onGlobalLayout() {
                    // Removing the listener after the first call keeps later layouts from starting
                    // more ad requests.
                    loadAdData();
                    //移除对该视图监听的监听
                    pagerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Requests one native ad sized to the pager width, with 0 passed as height and a fixed
     * placement id. Each success appends the view and, while fewer than five are held, schedules
     * another request 3000 ms later. Starting empty, four successes give size 4, so a fifth
     * request runs; the fifth success gives size 5 and scheduling stops. A failure retries after
     * 60000 ms, but only while the fragment is still added and has a view.
     */
    private void loadAdData() {

        if (cJNativeExpress==null){
            cJNativeExpress = new CJNativeExpress();
        }

        cJNativeExpress.loadAd(getActivity(), pagerView.getWidth(), 0, "5802878e2ce85eb6", new CJNativeExpressListener() {
            @Override
            public void onShow(View view) {
                Log.i("banner广告", "开始展示");
            }

            @Override
            public void onError(String error, String msg) {
                Log.i("banner广告", "错误码:" + error + "错误信息:" + msg);

                //防止加载失败后短时间内不断请求
                if (handler != null && isAdded() && getView() != null) {
                    // The attachment check keeps a failing ad from scheduling requests for a
                    // fragment that is already gone.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAdData();
                        }
                    }, 60000);
                }
            }

            @Override
            public void onClick(View view) {
                Log.i("banner广告", "广告被点击了");
            }

            @Override
            public void onClose(View view) {
                // An ad closing itself hides the whole banner, the same as the close button.
                pagerView.removeAllViews();
                cardView.setVisibility(View.GONE);
                Log.i("banner广告", "广告关闭");
            }

            //加载成功
            @Override
            public void loadSuccess(View view) {
                Log.i("banner广告", "广告加载完成");
                if (view != null && viewList != null) {
                    viewList.add(view);
                    pagerAdapter.notifyDataSetChanged();
                }

                if (viewList != null && viewList.size() < 5) {
                    // isAdded keeps a success that arrives after detach from queueing further
                    // requests.
                    if (handler != null && isAdded()) { //防止handler已经被销毁，在继续使用导致空指针

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAdData();
                            }
                        }, 3000);
                    }
                }
            }
        });
    }


    /**
     * 检查权限
     */
    public void checkCameraPermission() {
        // The denial count in preferences decides the branch. Below 2, it requests with code 10003
        // and shows an explanation snackbar; at 2 or more, it shows a dialog pointing to system
        // settings. Example: fresh count 0 requests; a plain denial makes it 1, so it requests
        // again; a second denial makes it 2, and the next tap opens the settings dialog.
        if (EasyPermissions.hasPermissions(requireContext(), PermissionListFile.PERMISSIONS_CAMERA_PERM)) {
            //有权限就直接获取
            ScanQRCodeActivity.StartActivity(Objects.requireNonNull(getContext()), new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String code) {

                }
            });
        } else {
            int cameraPermissionRequestCount = BaseApplication.basePreferences.getCameraPermissionRequestCount();
            //如果没有同意，请申请权限
            if (cameraPermissionRequestCount < 2) {
                // The fragment's own requestPermissions is used, so the result arrives in this
                // fragment's onRequestPermissionsResult, which hands it to EasyPermissions.
                requestPermissions(PermissionListFile.PERMISSIONS_CAMERA_PERM, 10003);
                View view = getView();
                // The explanation stays on screen while the system dialog is up and is dismissed
                // when the result comes back.
                SnackBarUtil.show(requireActivity(), view, "相机权限使用说明", "用于扫码识别二维码等服务");
            } else {
                new MyStyleDialog(requireActivity(), "相机提示!", "由于您曾拒绝过对【相机】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权", "取消", "设置") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        //去设置
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                        startActivity(intent);
                        dismiss();
                    }
                }.show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 10003:
                //同意，清零
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(0);
                // The count is reset to zero first, so a later revocation starts the prompting
                // cycle over from the beginning.
                ScanQRCodeActivity.StartActivity(Objects.requireNonNull(getContext()), new ScanQRCodeActivity.QRCode() {
                    @Override
                    public void onQr(String code) {

                    }
                });
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 10003) {

            // A permanent denial jumps the count straight to 2, so the next attempt skips the
            // system prompt and goes directly to the settings dialog.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                //权限被拒绝，不再提醒
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(2);
            } else {
                //权限被拒绝，再次申请
                int cameraPermissionRequestCount = BaseApplication.basePreferences.getCameraPermissionRequestCount();
                // A plain denial adds one, so two of them in a row also reach the settings-dialog
                // branch.
                cameraPermissionRequestCount++;
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(cameraPermissionRequestCount);
            }
        }
        // Shown on every call, whatever the request code.
        ToastUtils.showShort("相机权限申请被拒");
    }

    /**
     * 系统申请动态权限回调的方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what turns the raw result into onPermissionsGranted or
        // onPermissionsDenied; without it, neither callback fires.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果申请过权限，需要消失
        SnackBarUtil.dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
