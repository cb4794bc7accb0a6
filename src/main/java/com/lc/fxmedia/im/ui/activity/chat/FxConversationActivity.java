/*
 * Hosts one IM conversation screen and picks what to show from the target id. Bill ids get a bill
 * fragment, ids containing "s" get a subscription chat, and any other id gets the full
 * conversation fragment with a chat background, an optional media plugin and a custom long-press
 * menu. Touches are recorded in dispatchTouchEvent so each popup menu opens where the finger last
 * was. Menu choices go to IMController or to the fragment for forward, multi-select and quoting.
 * Settings from the right-hand dialog (pin, mute, clear, recommend, unfollow) change the isTop and
 * isPush fields that the async conversation lookup in onCreate first fills.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.andy.qpopuwindow.QPopuWindow;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AccountDetailsActivity;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.CollectGoodPost;
import com.lc.fxmedia.conn.HomeArticleCanclePost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.dialog.ArticleChooseDialog;
import com.lc.fxmedia.dialog.ArticleRecommendDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.ArticleEvent;
import com.lc.fxmedia.freemoney.activity.FreeMoneyDetailActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.MyExtensionModule;
import com.lc.fxmedia.im.dao.FriendDetailDao;
import com.lc.fxmedia.im.dao.GetChatVideoCallsConfigPost;
import com.lc.fxmedia.im.dao.GetMemberInfoPost;
import com.lc.fxmedia.im.dao.GroupGetBackgroundDao;
import com.lc.fxmedia.im.dao.MessageCollectDao;
import com.lc.fxmedia.im.dao.PrivateGetBackgroundDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ChatVideoCallsConfigBean;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ChatBackgroundChangeEvent;
import com.lc.fxmedia.im.event.GroupInfoEvent;
import com.lc.fxmedia.im.imbean.MemberInfoBean;
import com.lc.fxmedia.im.listener.MessageClickListenerNULL;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.im.ui.fragment.FxConversationFragment;
import com.lc.fxmedia.im.ui.message.MediaPlugin;
import com.lc.fxmedia.im.ui.message.MyVoiceMessageItemProvider;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessage;
import com.lc.fxmedia.im.ui.message.WZLinkMessage;
import com.lc.fxmedia.im.utils.CopyUtil;
import com.lc.fxmedia.im.utils.TimeUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.message.CombineMessage;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FxConversationActivity extends BaseActivity {


    /**
     * Conversation id, read in onCreate from the intent extras or from the data URI; every branch
     * of onCreate and both right-button handlers compare against it.
     */
    String targetId;
    /**
     * Bill conversation id; compared with the constant first so a null targetId cannot throw here.
     */
    final String FXBILLSTARGETID = "fangxing_bills";

    private String title;

    private TextView tvOfflineTip;
    /**
     * Conversation type as the SDK's numeric value; setChatBackground treats 1 and 2 as private
     * and group, and onCreate skips the friend lookup when it is 2.
     */
    private int pos;
    ArticleChooseDialog chooseDialog;

    private int type;
    private ImageView iv;
    private MessageClickListener messageClickListener;
    /**
     * Screen coordinates of the most recent touch, written in dispatchTouchEvent and passed to
     * every QPopuWindow via setPointers.
     */
    private int rawX, rawY;
    /**
     * 是否置顶 默认不置顶
     */
    private boolean isTop = false;

    /**
     * 会话是否处于免打扰状态
     */
    boolean isPush = false;
    /**
     * Unfollow request sent from the confirm dialog in onCancle. On code 0 it posts an
     * ArticleEvent, removes the private conversation and closes the screen only once removal
     * succeeds; a failed removal leaves the screen open.
     */
    HomeArticleCanclePost canclePost = new HomeArticleCanclePost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel bean) throws Exception {
            ToastUtils.showShort(bean.message);
            if (bean.code == 0) {
                EventBus.getDefault().post(new ArticleEvent());
                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Log.e("removeConversation", aBoolean + "/");
                        finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    });
    /**
     * Confirmation dialog for unfollowing, rebuilt each time onCancle runs.
     */
    private AffirmDialog affirmDialog;
    /**
     * 是否收藏了好物
     */
    private String favorite = null;
    /**
     * 收藏
     */
    CollectGoodPost collectGoodPost = new CollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) {
            ToastUtils.showShort(toast);
            if (info.code == 0) {
                favorite = "0";
            }
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });
    /**
     * Shared collect request for share-goods messages; the menu fills type, content, title and
     * file before each execute. Every success shows the server message, and code "0" shows a
     * second success toast after it.
     */
    MessageCollectDao messageCollectDao = new MessageCollectDao(new AsyCallBack<BaseEntity>() {
        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
            ToastUtils.showShort(entity.message);
            if (entity.code.equals("0")) {
                ToastUtils.showShort("收藏成功");
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            ToastUtils.showShort(toast);
        }
    });
    /**
     * Avatar from GetMemberInfoPost, used when a recommended article message is built; it stays
     * empty until that request returns.
     */
    private String memberInfoAvatar = "";

    /**
     * Writes into the base layout's title view, so later calls (friend detail, group events)
     * overwrite the title taken from the intent.
     */
    @Override
    public void setTitleName(String name) {
        ((TextView) findViewById(R.id.base_title_name_tv)).setText(name);
    }


    /**
     * Reads the target, swaps the extension module, then builds one of four layouts. The bill ids
     * are checked before the "s" test on purpose: "free_bills" and "store_bills" both contain "s"
     * and would otherwise take the subscription branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fx_conversation);
        setSetBarHeight(false);
        tvOfflineTip = findViewById(R.id.tv_offline_tip);
        // Run once here and again in onResume, so the offline banner follows connectivity each
        // time the screen returns.
        refreshOfflineTip();
        // Registered here and unregistered in onDestroy; the two @Subscribe handlers get events
        // only between those calls.
        EventBus.getDefault().register(this);
        iv = findViewById(R.id.iv);
        // An empty or missing "targetId" extra means the screen was opened through a URI, so
        // title, id and type all come from the data URI.
        if (getIntent().getStringExtra("targetId") == null || getIntent().getStringExtra("targetId").equals("")) {
            title = getIntent().getData().getQueryParameter("title");
            targetId = getIntent().getData().getQueryParameter("targetId");
            // The last path segment is upper-cased with Locale.US to match an enum constant, e.g.
            // "private" becomes PRIVATE; valueOf throws IllegalArgumentException for a segment
            // that names no constant.
            type = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US)).getValue();
        } else {
            targetId = getIntent().getStringExtra("targetId");
            // Type defaults to 1 when the extra is absent.
            type = getIntent().getIntExtra("type", 1);
            title = getIntent().getStringExtra("title");
        }
        // Must run after targetId is set, because the module flag compares targetId with the
        // logged-in member id.
        initPlugin();
        setTitleName(title);

        // Bill conversations show a right-hand text button (its handler is onRightTextClick) and a
        // bill fragment in place of a chat; conversationFragment stays null here.
        if (FXBILLSTARGETID.equals(targetId)) {//账单页
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(getResources().getString(R.string.yejl));
            IMController.createBillFragment(R.id.fl_content, targetId, this);
            // The click listener is set through a static RongIM call, so each branch sets its own
            // rather than keeping whichever listener a previous screen left.
            RongIM.setConversationClickListener(new MessageClickListenerNULL());
        } else if (targetId.equals("free_bills")) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText("无忧账单");
            IMController.createBillFragment(R.id.fl_content, targetId, this);
            RongIM.setConversationClickListener(new MessageClickListenerNULL());
        } else if (targetId.equals("store_bills")) {
            // Same bill fragment, but with no right-hand button.
            rightView.setVisibility(View.GONE);
            IMController.createBillFragment(R.id.fl_content, targetId, this);
            RongIM.setConversationClickListener(new MessageClickListenerNULL());
        } else if (targetId.contains("s")) {//我的关注
            IMController.createConversation2(R.id.fl_content, type, targetId, this);
            //判断是否置顶 isTop是true为置顶
            IMController.getConversation(Conversation.ConversationType.PRIVATE, targetId, conversation -> {
                if (conversation != null) {
                    isTop = conversation.isTop();
                    // isPush is true when the notification status value is 0; onPush treats true
                    // as the muted state and switches to NOTIFY from it.
                    isPush = conversation.getNotificationStatus().getValue() == 0;
                }
            });
            // Fetches the account avatar used later in onActivityResult when an article message is
            // built for a recommended friend.
            new GetMemberInfoPost(targetId, new AsyCallBack<MemberInfoBean>() {
                @Override
                public void onSuccess(String toast, int type, MemberInfoBean bean) throws Exception {
                    super.onSuccess(toast, type, bean);
                    memberInfoAvatar = bean.getResult().getAvatar();
                }
            }).execute(false);
            RongIM.setConversationClickListener(new MessageClickListenerNULL());
        } else {//其他
            // VoIP navigation is refreshed only for the two types that can hold calls here.
            if (type == Conversation.ConversationType.PRIVATE.getValue()
                    || type == Conversation.ConversationType.GROUP.getValue()) {
                IMController.refreshVoipNaviIfMissing(this);
            }
            setRightImage1(R.mipmap.collage_more);
            // The fragment must exist before the next three calls, since each of them reads
            // conversationFragment.
            conversationFragment = IMController.createConversation(R.id.fl_content, type, targetId, this);
            setChatBackground();
            setMoreListener();
            // Async; the plugin is added or removed when the response arrives, possibly after the
            // fragment view exists.
            refreshChatVideoCallsConfig();
            // Kept in a field so onDestroy can drop the reference.
            RongIM.setConversationClickListener(messageClickListener = new MessageClickListener());
            // For every type except 2, the friend's name and avatar are fetched, pushed into
            // RongIM's user cache and shown as the title, replacing the intent title.
            if (type != 2) {
                FriendDetailDao friendDetailDao = new FriendDetailDao(new AsyCallBack<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> entity) throws Exception {
                        if (entity.code.equals("0")) {
                            UserEntity data = entity.result;
                            if (data != null) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, data.friend_name, Uri.parse(data.avatar)));
                                setTitleName(data.friend_name);
                            }
                        }
                    }
                });
                friendDetailDao.friend_id = targetId;
                friendDetailDao.execute(false);
            }
        }
    }

    /**
     * Removes every registered extension module and registers a single MyExtensionModule whose
     * flag says whether the chat is with the logged-in member.
     */
    private void initPlugin() {//替换为自定义扩展模块
        List<IExtensionModule> iExtensionModules = RongExtensionManager.getInstance().getExtensionModules();
        if (iExtensionModules != null) {
            // Iterates a copy so unregistering does not change the list being walked.
            List<IExtensionModule> list = new ArrayList<>(iExtensionModules);
            for (IExtensionModule module : list) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
            }
            RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule(
                    this.context,
                    targetId.equals(BaseApplication.basePreferences.readMemberId())
            ));
        }

    }

    /**
     * Asks the server whether video calls are enabled; only a result status of exactly "1" counts
     * as enabled. A failed request changes neither the saved flag nor the plugin.
     */
    public void refreshChatVideoCallsConfig() {
        new GetChatVideoCallsConfigPost(new AsyCallBack<ChatVideoCallsConfigBean>() {
            @Override
            public void onSuccess(String toast, int type, ChatVideoCallsConfigBean bean) throws Exception {
                boolean enabled = bean != null
                        && bean.result != null
                        && "1".equals(bean.result.chat_video_calls_status);
                updateChatVideoCallsPlugin(enabled);
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {

            }
        }).execute(false);
    }

    /**
     * Saves the flag before any view check, so the preference is updated even when the fragment or
     * its extension is not ready and the plugin is left as it is.
     */
    private void updateChatVideoCallsPlugin(boolean enabled) {
        BaseApplication.basePreferences.saveChatVideoCallsEnabled(enabled);
        if (conversationFragment == null || conversationFragment.getView() == null) {
            return;
        }
        RongExtension extension = conversationFragment.getView().findViewById(R.id.rc_extension);
        if (extension == null) {
            return;
        }
        MediaPlugin mediaPlugin = null;
        // Takes the first MediaPlugin found; none found leaves mediaPlugin null.
        for (IPluginModule pluginModule : extension.getPluginModules()) {
            if (pluginModule instanceof MediaPlugin) {
                mediaPlugin = (MediaPlugin) pluginModule;
                break;
            }
        }
        // The media plugin is allowed only for private, group and discussion conversations.
        boolean supportConversationType = type == Conversation.ConversationType.PRIVATE.getValue()
                || type == Conversation.ConversationType.GROUP.getValue()
                || type == Conversation.ConversationType.DISCUSSION.getValue();
        // Adds or removes only on a change of state, so repeated calls never stack a second
        // MediaPlugin. Example: enabled, private type and no plugin gives addPlugin; a later
        // disabled response with the plugin present gives removePlugin.
        if (enabled && supportConversationType && mediaPlugin == null) {
            extension.addPlugin(new MediaPlugin());
        } else if ((!enabled || !supportConversationType) && mediaPlugin != null) {
            extension.removePlugin(mediaPlugin);
        }
    }

    /**
     * Click handling for ordinary chats. A false return leaves the event to the SDK's default
     * handling, and a true return stops that handling.
     */
    public class MessageClickListener implements RongIM.ConversationClickListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            // Opens the tapped user's profile, then returns false so the SDK's own portrait
            // handling still runs.
            IMController.goFriendInfo(context, userInfo.getUserId(), "0");
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {

            // An image message with neither a local nor a remote URI cannot be displayed, so the
            // tap is consumed after a toast instead of opening the viewer.
            if (isInvalidImageMessage(message)) {
                ToastUtils.showShort("图片已失效，无法查看");
                return true;
            }
            return false;
        }

        /**
         * False for null messages and non-image content, so only image messages are tested for
         * missing URIs.
         */
        private boolean isInvalidImageMessage(Message message) {
            if (message == null || !(message.getContent() instanceof ImageMessage)) {
                return false;
            }
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            return imageMessage.getLocalUri() == null && imageMessage.getRemoteUri() == null;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {
            return false;
        }

        /**
         * Builds a per-type popup at the last touch point. For most types a recall label replaces
         * delete when TimeUtil.pass2m is false for the sent time and the direction value is 1, and
         * "引用" is appended last to start a quote.
         */
        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            if (message == null) {
                return false;
            }
            Log.e("onMessageLongClick", "message = " + message.getContent());
            // Direction stays 0 when the message has none, and 0 never allows recall.
            int direction = 0;
            if (message.getMessageDirection() != null) {
                direction = message.getMessageDirection().getValue();
            }
            // Failed or canceled sends get only the short copy/delete menu from
            // showFailedMessageMenu.
            if (message.getSentStatus() == Message.SentStatus.FAILED
                    || message.getSentStatus() == Message.SentStatus.CANCELED) {
                showFailedMessageMenu(context, view, message);
                return true;
            }
            if (message.getContent() instanceof CallSTerminateMessage || message.getContent() instanceof RealTimeLocationStartMessage) {

                // Call-end and live-location messages offer only delete and quote, at indexes 0
                // and 1.
                String[] items = {"删除", "引用"};
                QPopuWindow.getInstance(context).builder
                        .bindView(view, 0)
                        .setPopupItemList(items)
                        .setPointers(rawX, rawY)
                        .setOnPopuListItemClickListener((view1, which) ->
                        {
                            if (which == 0) {
                                IMController.deleteMessage(message);
                            } else if (which == 1) {
                                startReference(UIMessage.obtain(message));
                            }
                        })
                        .show();
            } else if (message.getContent() instanceof VoiceMessage) {
                MyVoiceMessageItemProvider voiceMessageItemProvider = new MyVoiceMessageItemProvider(context, rawX, rawY);
                UIMessage mMessage = UIMessage.obtain(message);
                String string = "撤回";
                // Recall is offered only when pass2m is false and the direction is 1; otherwise
                // slot 3 deletes. The choice is kept in finalString so the click handler knows
                // which label was shown.
                if (TimeUtil.pass2m(message.getSentTime()) || direction != 1) {
                    string = "删除";
                }
                String finalString = string;
                String[] items = {"听筒播放", "转发", "收藏", string, "引用"};
                QPopuWindow.getInstance(context).builder
                        .bindView(view, 0)
                        .setPopupItemList(items)
                        .setPointers(rawX, rawY)
                        .setOnPopuListItemClickListener((view1, which) ->

                        {
                            if (which == 0) {
                                // Index 0 hands playback to the custom voice provider with the
                                // press coordinates.
                                voiceMessageItemProvider.onItemClick(view, 0, (VoiceMessage) message.getContent(), mMessage);
                            } else if (which == 1) {
                                forwardSingleMessage(message);
                            } else if (which == 2) {
                                IMController.collectMessage(message);
                            } else if (which == 3) {
                                if ("删除".equals(finalString)) {
                                    IMController.deleteMessage(message);
                                } else {
                                    IMController.recallMessage(message);
                                }
                            } else if (which == 4) {
                                startReference(mMessage);
                            }
                        })
                        .show();
            } else {//其他
                long time = message.getSentTime();
                if (message.getContent() instanceof TextMessage) {
                    // Text menu has five items plus the appended quote, six in all. Example: index
                    // 5 quotes, index 4 enters multi-select, index 3 deletes or recalls according
                    // to the label shown.
                    String[] items = {"复制", "转发", "收藏", !TimeUtil.pass2m(time) && direction == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                // Checked first so the appended last index is never taken for one
                                // of the fixed actions.
                                if (which == finalItems.length - 1 && finalItems.length > 5) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    CopyUtil.copy(context, ((TextMessage) message.getContent()).getContent());
                                } else if (which == 1) {
                                    forwardSingleMessage(message);
                                } else if (which == 2) {
                                    IMController.collectMessage(message);
                                } else if (which == 3) {
                                    if (finalItems[3].equals("删除")) {
                                        IMController.deleteMessage(message);

                                    } else if (finalItems[3].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 4) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    // Multi-select is started on the fragment, which raises
                                    // onShownMoreActionLayout and sets isShowMore.
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof ImageMessage || message.getContent() instanceof WZLinkMessage) {
                    // Image and link messages share a four-item menu; with the appended quote,
                    // index 4 is the last one and starts a quote.
                    String[] items = {"转发", "收藏", !TimeUtil.pass2m(time) && message.getMessageDirection().getValue() == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                // The last index of finalItems always holds the quote action.
                                if (which == finalItems.length - 1) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    forwardSingleMessage(message);
                                } else if (which == 1) {
                                    IMController.collectMessage(message);
                                } else if (which == 2) {
                                    if (finalItems[2].equals("删除")) {
                                        IMController.deleteMessage(message);

                                    } else if (finalItems[2].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 3) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof CombineMessage) {
                    // Merged-history messages have no collect action, so after the appended quote
                    // the indexes are forward 0, delete/recall 1, multi-select 2, quote 3.
                    String[] items = {"转发", !TimeUtil.pass2m(time) && message.getMessageDirection().getValue() == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == finalItems.length - 1) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    forwardSingleMessage(message);
                                } else if (which == 1) {
                                    if (finalItems[1].equals("删除")) {
                                        IMController.deleteMessage(message);

                                    } else if (finalItems[1].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 2) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof SightMessage) {
                    // Video messages add a muted-playback action at index 0 ahead of the usual
                    // items.
                    String[] items = {"静音播放", "转发", "收藏", !TimeUtil.pass2m(time) && message.getMessageDirection().getValue() == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == finalItems.length - 1) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    // Playback stops silently when the SDK says media operations
                                    // are not allowed right now.
                                    if (!RongOperationPermissionUtils.isMediaOperationPermit(view.getContext())) {
                                        return;
                                    }

                                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                                    // Without write-storage permission, the permission is
                                    // requested with code 100 and playback is abandoned for this
                                    // tap.
                                    if (!PermissionCheckUtil.checkPermissions(view.getContext(), permissions)) {
                                        PermissionCheckUtil.requestPermissions((Activity) view.getContext(), permissions, 100);
                                        return;
                                    }
                                    Uri.Builder builder = new Uri.Builder();
                                    builder.scheme("rong")
                                            .authority(view.getContext().getPackageName())
                                            .appendPath("sight")
                                            .appendPath("player");
                                    String uri = builder.build().toString();
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    intent.setPackage(view.getContext().getPackageName());
                                    intent.putExtra("SightMessage", message.getContent());
                                    intent.putExtra("Message", message);
                                    // Progress 0 starts playback from the beginning.
                                    intent.putExtra("Progress", 0);
                                    view.getContext().startActivity(intent);
                                    try {
                                        // Muting is done by setting the music stream volume to 0
                                        // after the player starts; FLAG_SHOW_UI shows the system
                                        // volume bar and errors are only printed.
                                        AudioManager mAudioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
                                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (which == 1) {
                                    forwardSingleMessage(message);
                                } else if (which == 2) {
                                    IMController.collectMessage(message);
                                } else if (which == 3) {
                                    if (finalItems[3].equals("删除")) {
                                        IMController.deleteMessage(message);

                                    } else if (finalItems[3].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 4) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof FileMessage) {
                    String[] items = {"转发", "收藏", !TimeUtil.pass2m(time) && message.getMessageDirection().getValue() == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == finalItems.length - 1) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    forwardSingleMessage(message);
                                } else if (which == 1) {
                                    IMController.collectMessage(message);
                                } else if (which == 2) {
                                    if (finalItems[2].equals("删除")) {
                                        IMController.deleteMessage(message);
                                    } else if (finalItems[2].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 3) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof ShareGoodsMessage) {
                    // Shared-goods messages replace plain forwarding and collecting with their own
                    // flows.
                    ShareGoodsMessage shareGoodsMessage = (ShareGoodsMessage) message.getContent();
                    String[] items = {"转发", "收藏", !TimeUtil.pass2m(time) && message.getMessageDirection().getValue() == 1 ? "撤回" : "删除", "多选"};
                    String[] finalItems = appendReferenceAction(message, items);
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(finalItems)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == finalItems.length - 1) {
                                    startReference(UIMessage.obtain(message));
                                } else if (which == 0) {
                                    // Forwarding goes through the friend picker with the goods
                                    // payload, not through forwardSingleMessage.
                                    SelectFriends2Activity.selecteSendShareGoodsMsg(FxConversationActivity.this, shareGoodsMessage);
                                } else if (which == 1) {
                                    // Seeds the cached favorite state from the message on first
                                    // use only; later presses keep the value already stored.
                                    if (favorite == null) {
                                        favorite = shareGoodsMessage.getFavorite();
                                    }
                                    // Collect type 5 with the goods id, text and url, sent through
                                    // the shared DAO with a progress indicator.
                                    messageCollectDao.type = 5;
                                    messageCollectDao.content = shareGoodsMessage.getId();
                                    messageCollectDao.title = shareGoodsMessage.getContent();
                                    messageCollectDao.file = shareGoodsMessage.getUrl();
                                    messageCollectDao.execute(FxConversationActivity.this, true);

                                } else if (which == 2) {
                                    if (finalItems[2].equals("删除")) {
                                        IMController.deleteMessage(message);
                                    } else if (finalItems[2].equals("撤回")) {
                                        IMController.recallMessage(message);
                                    }
                                } else if (which == 3) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof LocationMessage) {
                    Log.e("onMessageLongClick", "LocationMessage+1111");
                    // Location messages get a fixed four-item list: forward 0, multi-select 1,
                    // delete 2, quote 3.
                    String[] items = {"转发", "多选", "删除", "引用"};
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(items)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == 0) {
                                    forwardSingleMessage(message);
                                } else if (which == 1) {
                                    UIMessage mMessage = UIMessage.obtain(message);
                                    conversationFragment.setMoreActionState(mMessage);
                                } else if (which == 2) {
                                    IMController.deleteMessage(message);
                                } else if (which == 3) {
                                    startReference(UIMessage.obtain(message));
                                }
                            })
                            .show();
                } else if (message.getContent() instanceof ReferenceMessage) {
                    // Recall needs direction SEND and a false pass2m result for the sent time.
                    boolean canRecall = message.getMessageDirection() == Message.MessageDirection.SEND && !TimeUtil.pass2m(message.getSentTime());
                    String[] items = canRecall
                            ? new String[]{"删除", "撤回", "引用"}
                            : new String[]{"删除", "引用"};
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(items)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) -> {
                                if (which == 0) {
                                    IMController.deleteMessage(message);
                                } else if (which == 1 && canRecall) {
                                    IMController.recallMessage(message);
                                } else {
                                    startReference(UIMessage.obtain(message));
                                }
                            })
                            .show();
                } else {
                    // Fallback for all other content types, with the same delete/recall/quote
                    // layout as reference messages.
                    boolean canRecall = message.getMessageDirection() == Message.MessageDirection.SEND && !TimeUtil.pass2m(message.getSentTime());
                    String[] items = canRecall
                            ? new String[]{"删除", "撤回", "引用"}
                            : new String[]{"删除", "引用"};
                    QPopuWindow.getInstance(context).builder
                            .bindView(view, 0)
                            .setPopupItemList(items)
                            .setPointers(rawX, rawY)
                            .setOnPopuListItemClickListener((view1, which) ->

                            {
                                if (which == 0) {
                                    IMController.deleteMessage(message);
                                } else if (which == 1) {
                                    // Index 1 is recall only when recall was offered; otherwise
                                    // that slot holds the quote action.
                                    if (canRecall) {
                                        IMController.recallMessage(message);
                                    } else {
                                        startReference(UIMessage.obtain(message));
                                    }
                                } else {
                                    startReference(UIMessage.obtain(message));
                                }
                            })
                            .show();
                }
            }
            // Reached for every type apart from failed sends, which return earlier; true tells the
            // SDK the long press was handled, so its own menu does not open.
            return true;
        }
    }

    /**
     * isShowMore is set when the multi-select bar appears and is cleared only in onBackPressed.
     */
    private void setMoreListener() {
        conversationFragment.setMoreActionStateListener(new OnMoreActionStateListener() {
            @Override
            public void onShownMoreActionLayout() {
                isShowMore = true;
            }

            @Override
            public void onHiddenMoreActionLayout() {

            }
        });
    }

    private boolean isShowMore;

    /**
     * Returns a copy one item longer with the quote label last; the array passed in is not
     * changed.
     */
    private String[] appendReferenceAction(Message message, String[] items) {
        String[] newItems = Arrays.copyOf(items, items.length + 1);
        newItems[items.length] = "引用";
        return newItems;
    }

    /**
     * SDK-supported content is quoted through the fragment's own reference action; anything else
     * goes through startCustomReference.
     */
    private void startReference(UIMessage uiMessage) {
        if (!isSdkReferenceType(uiMessage.getContent())) {
            startCustomReference(uiMessage);
            return;
        }
        try {
            // Fields are read from the ConversationFragment superclass because getDeclaredField
            // sees only fields declared by that exact class.
            Field clickActionField = ConversationFragment.class.getDeclaredField("clickActionReference");
            clickActionField.setAccessible(true);
            MessageItemLongClickAction action = (MessageItemLongClickAction) clickActionField.get(conversationFragment);
            if (action != null) {
                // Calling the stored action's listener runs the SDK's normal quote flow, which
                // fills the fragment's referenceMessage.
                action.listener.onMessageItemLongClick(this, uiMessage);

                Field referenceField = ConversationFragment.class.getDeclaredField("referenceMessage");
                referenceField.setAccessible(true);
                ReferenceMessage referenceMessage = (ReferenceMessage) referenceField.get(conversationFragment);
                if (referenceMessage != null) {
                    // Stores the quoted message's UId in the extra, the same kind of id that
                    // locateReferencedMessage takes.
                    referenceMessage.setExtra(uiMessage.getUId());
                }
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field only logs, and no quote is started.
            Log.e("FxConversation", "Unable to start message reference", e);
        }
    }

    /**
     * RichContentMessage is matched by simple class name rather than by an instanceof test.
     */
    private boolean isSdkReferenceType(MessageContent content) {
        return content instanceof TextMessage
                || content instanceof ImageMessage
                || content instanceof FileMessage
                || content instanceof ReferenceMessage
                || content.getClass().getSimpleName().equals("RichContentMessage");
    }

    private void startCustomReference(UIMessage uiMessage) {
        if (conversationFragment != null) {
            // The label is wrapped in brackets, e.g. a voice message gives "[语音]".
            conversationFragment.startCustomReference(uiMessage, "[" + referenceLabel(uiMessage.getContent()) + "]");
        }
    }

    /**
     * Picks the label from the first substring found in the class's simple name, so order matters.
     * Example: SightMessage matches "Sight", and a class matching none of the checks gets the
     * generic "消息".
     */
    private String referenceLabel(MessageContent content) {
        String className = content.getClass().getSimpleName();
        if (className.contains("Card")) {
            return "名片";
        }
        if (className.contains("Combine")) {
            return "聊天记录";
        }
        if (className.contains("Voice")) {
            return "语音";
        }
        if (className.contains("Sight") || className.contains("Video")) {
            return "视频";
        }
        if (className.contains("Location")) {
            return "位置";
        }
        if (className.contains("ShareGoods")) {
            return "商品";
        }
        return "消息";
    }

    /**
     * An empty uid means the quoted message can no longer be found, so only a toast is shown.
     */
    public void locateReferencedMessage(String uid) {
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showShort("原消息已清理");
            return;
        }
        if (conversationFragment != null) {
            conversationFragment.locateMessage(uid);
        }
    }

    /**
     * Does nothing in bill and subscription chats, where conversationFragment is null.
     */
    private void forwardSingleMessage(Message message) {
        if (conversationFragment != null) {
            conversationFragment.forwardSingleMessage(message);
        }
    }

    /**
     * Text messages get copy at 0 and delete at 1; any other type gets a single delete at index 0.
     */
    private void showFailedMessageMenu(Context context, View view, Message message) {
        boolean isText = message.getContent() instanceof TextMessage;
        String[] items = isText ? new String[]{"复制", "删除"} : new String[]{"删除"};
        QPopuWindow.getInstance(context).builder
                .bindView(view, 0)
                .setPopupItemList(items)
                .setPointers(rawX, rawY)
                .setOnPopuListItemClickListener((view1, which) -> {
                    if (isText && which == 0) {
                        CopyUtil.copy(context, ((TextMessage) message.getContent()).getContent());
                    } else if ((!isText && which == 0) || (isText && which == 1)) {
                        IMController.deleteMessage(message);
                    }
                })
                .show();
    }

    /**
     * While multi-select is open, the first back press closes it and keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (isShowMore && conversationFragment != null) {
            isShowMore = false;
            conversationFragment.resetMoreActionState();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Records coordinates before children see the event, so the long-press popups open at the
     * finger's position.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tells the base activity that touches inside the visible input extension should keep the
     * keyboard. Edges count as inside: for an extension at y 1500 with height 300, a touch at y
     * 1800 is inside and one at 1801 is not.
     */
    @Override
    protected boolean isTouchInKeyboardKeepArea(MotionEvent event) {
        if (conversationFragment == null || conversationFragment.getView() == null) {
            return false;
        }
        View extension = conversationFragment.getView().findViewById(R.id.rc_extension);
        if (extension != null && extension.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            extension.getLocationOnScreen(location);
            float x = event.getRawX();
            float y = event.getRawY();
            if (x >= location[0] && x <= location[0] + extension.getWidth()
                    && y >= location[1] && y <= location[1] + extension.getHeight()) {
                return true;
            }
        }
        return false;
    }

    FxConversationFragment conversationFragment;

    /**
     * Only types 1 and 2 request a background; any other type keeps the default. The result is
     * applied through conversationFragment.
     */
    public void setChatBackground() {
        switch (type) {
            case 1:
                PrivateGetBackgroundDao privateGetBackgroundDao = new PrivateGetBackgroundDao(new AsyCallBack<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity<String> stringBaseEntity) throws Exception {
                        if (stringBaseEntity.code.equals("0")) {
                            conversationFragment.setIv_bg(stringBaseEntity.result);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        // Failure toasts appear only when the network is up, since the offline
                        // banner already covers the offline case.
                        if (Utils.isNetworkAvailable(FxConversationActivity.this)) {
                            ToastUtils.showShort(toast);
                        }
                    }
                });
                privateGetBackgroundDao.friend_id = targetId;
                privateGetBackgroundDao.execute(false);
                break;
            case 2:
                GroupGetBackgroundDao groupGetBackgroundDao = new GroupGetBackgroundDao(new AsyCallBack<BaseEntity<String>>() {
                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        if (Utils.isNetworkAvailable(FxConversationActivity.this)) {
                            ToastUtils.showShort(toast);
                        }
                    }

                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity<String> stringBaseEntity) throws Exception {
                        if (stringBaseEntity.code.equals("0")) {
                            conversationFragment.setIv_bg(stringBaseEntity.result);
                        }
                    }
                });
                groupGetBackgroundDao.chat_group_id = targetId;
                groupGetBackgroundDao.execute(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshOfflineTip();
    }

    /**
     * Hides the offline banner when the network is available and shows it otherwise.
     */
    private void refreshOfflineTip() {
        if (tvOfflineTip == null) {
            return;
        }
        tvOfflineTip.setVisibility(Utils.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
    }

    /**
     * Bill ids open their detail screens; these are two separate ifs, but targetId can match only
     * one of them.
     */
    @Override
    public void onRightTextClick(View v) {
        if (FXBILLSTARGETID.equals(targetId)) {
            startVerifyActivity(AccountDetailsActivity.class);
        }
        if (targetId.equals("free_bills")) {
            startVerifyActivity(FreeMoneyDetailActivity.class);
        }
    }

    /**
     * Bill chat opens account details, subscription chats open the settings dialog seeded with the
     * current isTop and isPush, and all other chats open the conversation action screen.
     */
    @Override
    public void onRightImgClick(View v) {
        if (FXBILLSTARGETID.equals(targetId)) {
            startVerifyActivity(AccountDetailsActivity.class);
        } else if (targetId.contains("s")) {
            chooseDialog = new ArticleChooseDialog(context, isTop, isPush) {
                @Override
                protected void onTop() {
                    // true是置顶
                    isTop = !isTop;
                    // isTop is flipped before the call, so the new state is sent.
                    IMController.isGoTop(isTop, Conversation.ConversationType.PRIVATE, targetId);
                }

                @Override
                protected void onPush() {
                    // Switches to the opposite state: muted goes to NOTIFY, otherwise to
                    // DO_NOT_DISTURB.
                    Conversation.ConversationNotificationStatus conversationNotificationStatus = isPush ?
                            Conversation.ConversationNotificationStatus.NOTIFY
                            : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                            targetId,
                            conversationNotificationStatus,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    Event.ConversationNotificationEvent event = new Event.ConversationNotificationEvent(
                                            targetId,
                                            Conversation.ConversationType.PRIVATE,
                                            conversationNotificationStatus);
                                    // Posted on RongIM's own EventBus, not the greenrobot bus this
                                    // screen is registered on.
                                    io.rong.eventbus.EventBus.getDefault().post(event);

                                    // Flipped only after the SDK confirms, so a failed call leaves
                                    // the local state unchanged.
                                    isPush = !isPush;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }

                @Override
                protected void onDeteleHistory() {
                    new FxCommonDialog(context, "确定清空聊天记录？") {
                        @Override
                        public void onAffirm() {
                            // Clears history only after the user confirms.
                            IMController.clearMessages(Conversation.ConversationType.PRIVATE,targetId);
                        }
                    }.show();
                }

                @Override
                protected void onRecommend() {
                    Intent intent = new Intent(context, SelectFriends2Activity.class);
                    intent.putExtra("type", "tj");
                    // Request code 200 is matched in onActivityResult to send the recommendation.
                    startActivityForResult(intent, 200);
                }

                @Override
                protected void onCancle() {
                    affirmDialog = new AffirmDialog(context, "您确定取消关注\n【" + title + "】吗？") {
                        @Override
                        public void onAffirm() {
                            if (targetId.contains("s")) {
                                // Every "s" is removed to get the subscription id, e.g. "s42"
                                // becomes "42".
                                String subscriptionId = targetId.replace("s", "");
                                canclePost.subscription_id = subscriptionId;
                                canclePost.execute();
                            }
                        }
                    };
                    affirmDialog.show();
                }
            };
            chooseDialog.show();
        } else {
            IMController.goConversationAction(context, type, targetId, title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the friend picker started by onRecommend is handled.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ContractEntity entity = (ContractEntity) data.getSerializableExtra("currentEntity");
            new ArticleRecommendDialog(context, entity.avatar, entity.friend_name, title) {
                @Override
                public void onAffirm() {
                    // Builds an article message for this subscription with memberInfoAvatar, which
                    // is still empty if the member lookup has not returned, and sends it privately
                    // to the chosen friend.
                    MessageContent message = IMController.createWenZhangMessage(targetId, title, memberInfoAvatar, title);
                    IMController.sendMessage(Message.obtain(entity.friend_id, Conversation.ConversationType.PRIVATE, message), Conversation.ConversationType.PRIVATE, entity.friend_id);
                }
            }.show();
        }
    }

    /**
     * Keeps the title in sync when group info changes elsewhere.
     */
    @Subscribe
    public void onEvent(GroupInfoEvent event) {
        setTitleName(event.groupName);
    }

    @Subscribe
    public void onEvent(ChatBackgroundChangeEvent event) {
        conversationFragment.setIv_bg(event.url);
    }

    /**
     * Unregistering from the bus here pairs with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        messageClickListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
