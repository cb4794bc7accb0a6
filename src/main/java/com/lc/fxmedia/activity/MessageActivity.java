/*
 * Runs a four-tab message screen. Tab 0 is a notification-settings panel, tab 1 is a feedback
 * fragment, and tabs 2 and 3 are paged server lists fetched through messageListPost, with
 * pull-to-refresh and load-more. The starting tab comes from the "status" extra, or else from a
 * "jumpKey" inside the "extraMap" JSON extra. onTabSelected picks which of three containers is
 * visible and, for a list tab, resets the shared request and sends it; the list callback either
 * builds a new adapter view or appends a page, and keeps currentInfo as the paging state that
 * onLoadMore reads. Long-pressing a row asks for confirmation and sends messageDelPostPos, whose
 * success removes that row.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MessageDelPost;
import com.lc.fxmedia.conn.MessageListPost;
import com.lc.fxmedia.deleadapter.MessageDiscountView;
import com.lc.fxmedia.deleadapter.MessageLogisticsView;
import com.lc.fxmedia.deleadapter.MessageNoticeView;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.fragment.FeedbackSummaryFragment;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.listener.MessageItemLongClickListener;
import com.lc.fxmedia.recycler.item.MessageListItem;
import com.lc.fxmedia.recycler.item.MessageLogisticsItem;
import com.lc.fxmedia.recycler.item.MessageNoticeItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Launches this screen from whatever activity ActivityUtils reports as top. status is later
     * passed to Integer.parseInt, so it must be an integer string or null; onTabSelected handles 0
     * to 3.
     */
    public static void start(String title, String status) {
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(activity, MessageActivity.class)
                .putExtra("status", status).putExtra("title", title));
    }

    /**
     * Adapter views for the lists, replaced on each first-page response and appended to on
     * load-more; each stays null until its type has been loaded once.
     */
    public MessageLogisticsView logisticsView;
    public MessageNoticeView noticeView;
    public MessageDiscountView discountView;
    CommonTabLayout commonTabLayout;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    AsyActivityView aavList;
    LinearLayout llNoticeSetting;
    FrameLayout frameLayout;
    /**
     * Paging fields of the last accepted list response; while it is null, load-more only stops the
     * indicators and sends nothing.
     */
    public MessageListItem currentInfo;

    private PopupWindow mPopupWindow;

    // Bumped on every tab switch. A load-more page is applied only if no switch happened since it
    // was requested.
    private int listGeneration;
    /**
     * Copy of listGeneration taken when a load-more request is sent, so the callback can tell
     * whether the tab changed meanwhile.
     */
    private int loadMoreGeneration;

    /**
     * For an empty list, shows the AsyActivityView "nothing" placeholder with the message_no image
     * and the nzsmy text; otherwise re-enables pull-to-refresh.
     */
    private void setEmpty(List list) {
        if (list.size() == 0) {
            AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
            asyList.comeType = "1";
            asyList.list.add(R.mipmap.message_no);
            asyList.list.add(R.string.nzsmy);
            AsyActivityView.nothing(context, MessageListPost.class, asyList);
        } else smartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onRightItemClick(View itemView) {
        // A new PopupWindow is created on every click and kept in mPopupWindow. Only the wallet
        // and help entries act: wallet opens HelpCenterActivity and help opens
        // FeedbackSummaryActivity with no title or status.
        mPopupWindow = new PopupWindow(this);
        IMController.showMoreActionPopuWindow(this, mPopupWindow, itemView, new OnMoreActionListener() {
            @Override
            public void onContacts() {
            }

            @Override
            public void onGroup() {
            }

            @Override
            public void onWallet() {
                startActivity(new Intent(MessageActivity.this, HelpCenterActivity.class));
            }

            @Override
            public void onHelp() {
                FeedbackSummaryActivity.start(null, null);
            }

            @Override
            public void onScan() {

            }

            @Override
            public void onAdd() {

            }

            @Override
            public void onVideo() {

            }
        }, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstance) {
        // Fills the view fields through MessageActivity_ViewBinding, so it has to run before any
        // of them is touched below.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitleName(title);
        } else {
            setTitleName(getResources().getString(R.string.message));
        }
        setRightImage(R.mipmap.add_black);
        // The feedback fragment is added once here; tab 1 only toggles the visibility of its
        // container.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_feedback_fragment_container, new FeedbackSummaryFragment());
        beginTransaction.commit();
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends load-more once every item is loaded. With total 45 and per_page 20: on page
                // 2, 45 <= 40 is false, so page 3 is requested; on page 3, 45 <= 60 stops it.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Call type 1 tells the callback to append rather than rebuild. The generation
                    // snapshot lets the callback drop the page if the tab changes before it
                    // returns.
                    messageListPost.page = currentInfo.current_page + 1;
                    loadMoreGeneration = listGeneration;
                    messageListPost.execute(context, false, 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of the current request type with call type 0, which
                // rebuilds the list view.
                messageListPost.page = 1;
                messageListPost.execute(context, false, 0);
            }
        });
        initTabLayout();
    }

    /**
     * Builds four text-only tabs with icon ids 0. Their order must match onTabSelected: 0
     * settings, 1 feedback, 2 the type "1" list, 3 the type "0" list.
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add("提醒设置");
        titles.add("意见反馈");
        titles.add("交易通知");
        titles.add("通知");
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        String status = getIntent().getStringExtra("status");
        if (status != null) {
            // Both calls are made: setCurrentTab moves the tab indicator and onTabSelected
            // switches the content.
            commonTabLayout.setCurrentTab(Integer.parseInt(status));
            onTabSelected(Integer.parseInt(status));
        } else {
            // Opened from a push message: pick the tab from the jump key
            String stringExtra = getIntent().getStringExtra("extraMap");
            // "userMsgList#0" opens tab 3 and "userMsgList#1" or "#2" open tab 2. Any other value,
            // including a missing key (optString returns ""), opens tab 0. If extraMap is not
            // valid JSON, the exception is only printed and no tab is selected.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(stringExtra);
                String string = jsonObject.optString("jumpKey");
                switch (string) {
                    case "userMsgList#0":
                        commonTabLayout.setCurrentTab(3);
                        onTabSelected(3);
                        break;
                    case "userMsgList#1":
                    case "userMsgList#2":
                        commonTabLayout.setCurrentTab(2);
                        onTabSelected(2);
                        break;
                    default:
                        commonTabLayout.setCurrentTab(0);
                        onTabSelected(0);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The counter goes up first so that any load-more still in flight no longer matches. Tabs 0
     * and 1 send no request. Tabs 2 and 3 reset the one shared request to page 1 with type "1" or
     * "0", because its type decides which view the callback builds.
     */
    private void onTabSelected(int position) {
        listGeneration++;
        switch (position) {
            case 0:
                aavList.setVisibility(View.GONE);
                llNoticeSetting.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                break;
            case 1:
                aavList.setVisibility(View.GONE);
                llNoticeSetting.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                aavList.setVisibility(View.VISIBLE);
                llNoticeSetting.setVisibility(View.GONE);
                messageListPost.page = 1;
                messageListPost.type = "1";
                messageListPost.execute(true);
                frameLayout.setVisibility(View.GONE);
                break;
            case 3:
                aavList.setVisibility(View.VISIBLE);
                llNoticeSetting.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                messageListPost.page = 1;
                messageListPost.type = "0";
                messageListPost.execute(true);
                break;
        }
    }


    @Override
    public void onBack(View view) {
        super.onBack(view);
        // setBroad(1) runs after the base back handling.
        setBroad(1);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vivo) {
            WebActivity.startActivitys(this, "vivo手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=155");
        } else if (v.getId() == R.id.oppo) {
            WebActivity.startActivitys(this, "oppo手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=154");
        } else if (v.getId() == R.id.huawei) {
            WebActivity.startActivitys(this, "华为手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=153");
        } else if (v.getId() == R.id.xiaomi) {
            WebActivity.startActivitys(this, "小米手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=152");
        } else if (v.getId() == R.id.meizu) {
            WebActivity.startActivitys(this, "魅族手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=151");
        } else if (v.getId() == R.id.tv_to_setting) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (v.getId() == R.id.samsung) {
            WebActivity.startActivitys(this, "三星手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=151");
        } else if (v.getId() == R.id.other) {
            WebActivity.startActivitys(this, "其他手机通知提醒设置", "http://m.app.example/v2.0/html/" + "article_view?article_id=151");
        }
    }

    /**
     * One deletion request serves both lists. message_id, type (1 logistics, 2 notice) and
     * position are set just before execute and read back in onSuccess, so they always describe the
     * latest request. On success the row at the stored position is removed from the matching list.
     */
    private final MessageDelPost messageDelPostPos = new MessageDelPost(new AsyCallBack<Boolean>() {
        @Override
        public void onSuccess(String toast, int type, Boolean info) throws Exception {
            super.onSuccess(toast, type, info);
            if (messageDelPostPos.type == 1) {
                logisticsView.logisticsItems.remove(messageDelPostPos.position);
                logisticsView.notifyItemRemoved(messageDelPostPos.position);
            } else {
                noticeView.messageNoticeItems.remove(messageDelPostPos.position);
                noticeView.notifyItemRemoved(messageDelPostPos.position);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    /**
     * The int passed with execute comes back as type: 0 for a first page or refresh, 1 for a
     * load-more page. onEnd stops both refresh and load-more indicators.
     */
    private final MessageListPost messageListPost = new MessageListPost(new AsyCallBack<MessageListItem>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, MessageListItem info) throws Exception {
            // Nothing changes unless code is 0 and a load-more page still belongs to the current
            // tab, and then currentInfo holds the paging state that onLoadMore reads.
            if (info.code == 0 && (type == 0 || loadMoreGeneration == listGeneration)) {
                currentInfo = info;
                // Uses the same test as onLoadMore: total 45, current_page 1, per_page 20 gives 45
                // > 20, so load-more stays on. Refresh is turned off when the server reports zero
                // messages.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // A first page or refresh builds a new view for the current request type and
                // installs it with setList. The two main types also get a long-press delete
                // handler, and every type calls setEmpty so an empty result shows the placeholder.
                if (type == 0) {
                    if (messageListPost.type.equals("1")) {
                        setList(logisticsView = new MessageLogisticsView(MessageActivity.this, info.logisticsItems));
                        logisticsView.setItemLongClickListener(new MessageItemLongClickListener<MessageLogisticsItem>() {
                            @Override
                            public void onItemLongClick(int postion, MessageLogisticsItem data) {
                                new AffirmLeftConfirmDialog(MessageActivity.this, "温馨提示",
                                        "是否删除该消息", "删除") {
                                    @Override
                                    public void onAffirm() {
                                        // Stores the row to remove on success; type 1 routes
                                        // onSuccess to the logistics list.
                                        messageDelPostPos.message_id = data.message_id;
                                        messageDelPostPos.type = 1;
                                        messageDelPostPos.position = postion;
                                        messageDelPostPos.execute(MessageActivity.this, true);
                                    }
                                }.show();
                            }
                        });
                        setEmpty(info.logisticsItems);
                    } else if (messageListPost.type.equals("0")) {
                        setList(noticeView = new MessageNoticeView(MessageActivity.this, info.noticeItems));
                        noticeView.setItemLongClickListener(new MessageItemLongClickListener<MessageNoticeItem>() {
                            @Override
                            public void onItemLongClick(int postion, MessageNoticeItem data) {
                                new AffirmLeftConfirmDialog(MessageActivity.this, "温馨提示",
                                        "是否删除该消息", "删除") {
                                    @Override
                                    public void onAffirm() {
                                        // Type 2 routes onSuccess to the notice list.
                                        messageDelPostPos.message_id = data.message_id;
                                        messageDelPostPos.position = postion;
                                        messageDelPostPos.type = 2;
                                        messageDelPostPos.execute(MessageActivity.this, true);
                                    }
                                }.show();
                            }
                        });
                        setEmpty(info.noticeItems);
                    } else {
                        setList(discountView = new MessageDiscountView(MessageActivity.this, info.discountItems));
                        setEmpty(info.discountItems);
                    }
                } else {
                    if (messageListPost.type.equals("1")) {
                        logisticsView.logisticsItems.addAll(info.logisticsItems);
                        logisticsView.notifyDataSetChanged();
                    } else if (messageListPost.type.equals("0")) {
                        noticeView.messageNoticeItems.addAll(info.noticeItems);
                        noticeView.notifyDataSetChanged();
                    } else {
                        discountView.messageDiscountItems.addAll(info.discountItems);
                        discountView.notifyDataSetChanged();
                    }
                }
                notifyDate();
            }
        }
    });

}
