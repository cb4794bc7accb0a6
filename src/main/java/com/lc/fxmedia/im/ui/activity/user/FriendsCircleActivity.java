/*
 * Shows a paged feed of friend-circle moments for the member in the optional targetId extra, and
 * lets the user comment on, reply to, like, report, delete or hide them. Paging runs through one
 * shared MomentListDao: refresh, the startup load and each MomentEvent request page 1 and replace
 * the list, while load-more moves to the next page and appends. Adapter child clicks and the
 * adapter's reply callback record currentPosition and currentType and then show the bottom input
 * bar. The send button later reads those fields to pick a comment or reply request and writes the
 * returned moment back at that position.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.ReportFeedbackActivity;
import com.lc.fxmedia.conn.FriendCircleDeletePost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.FriendsCircleMember;
import com.lc.fxmedia.eventbus.RedPointEvent;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.MomentCommentDao;
import com.lc.fxmedia.im.dao.MomentFabulousCancelDao;
import com.lc.fxmedia.im.dao.MomentFabulousDao;
import com.lc.fxmedia.im.dao.MomentListDao;
import com.lc.fxmedia.im.dao.MomentReplyDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.FriendsCircleEntity;
import com.lc.fxmedia.im.entity.MomentPageEntity;
import com.lc.fxmedia.im.event.MomentEvent;
import com.lc.fxmedia.im.listener.OnCircleActionListener;
import com.lc.fxmedia.im.ui.adapter.quick.FriendsCircleAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilKeyBoard;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

public class FriendsCircleActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Values for currentType: 0 sends the input as a comment on the moment, 1 sends it as a reply
     * to an existing comment.
     */
    public static int MOMENT_REPLY_TYPE = 1, MOMENT_COMMENT_TYPE = 0;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    PopupWindow popupWindow;
    /**
     * Starts as MOMENT_COMMENT_TYPE. It is changed only by the comment button and the adapter's
     * reply callback, and the send button reads it to choose the request.
     */
    private int currentType = 0;
    /**
     * Leaves a 1dp gap, converted to pixels, under every feed item.
     */
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = ConvertUtils.dp2px(1);
        }
    };
    private FriendsCircleAdapter circleAdapter;
    /**
     * Index of the moment that was last tapped or replied to. The send, like and delete callbacks
     * all read or update the adapter at this index when their requests succeed.
     */
    private int currentPosition = 0;
    private AffirmDialog affirmDialog;
    private String targetId = "";
    /**
     * Ids saved by the adapter's reply callback and sent with a reply request. They stay unchanged
     * when the send is a plain comment.
     */
    public String moments_comment_id, comment_reply_id;
    private TextWatcher textWatcher;
    /**
     * The success callback removes the row at currentPosition. That field holds the position of
     * the item whose delete button opened the confirmation dialog.
     */
    private FriendCircleDeletePost deletePost = new FriendCircleDeletePost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            // The row is removed only when the server returns code 0, so a rejected delete leaves
            // the list as it was.
            if (baseModel.code == 0) {
                circleAdapter.remove(currentPosition);
                circleAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_circle);
        // Registered here and unregistered in onDestroy, so MomentEvent broadcasts refresh the
        // feed only while this screen exists.
        EventBus.getDefault().register(this);
        // With no targetId extra, targetId stays an empty string and that value is sent as
        // friend_id.
        if (getIntent().hasExtra("targetId")) {
            targetId = getIntent().getStringExtra("targetId");
        }
        initView();
        initPopup();
        initCommentView();

        // Posts a RedPointEvent with "0" once, each time this screen is created.
        EventBus.getDefault().post(new RedPointEvent("0"));
    }

    private void initCommentView() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the send button only when the input has text that is not just
                // whitespace. For example, "  " trims to empty and keeps the button disabled.
                toggle(!TextUtils.isEmpty(editable.toString().trim()));
            }
        };
        et.addTextChangedListener(textWatcher);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.notFastClick gates repeated taps, so a quick double tap sends at most one
                // request per allowed click.
                if (Utils.notFastClick()) {
                    if (currentType == MOMENT_COMMENT_TYPE) {
                        MomentCommentDao dao = new MomentCommentDao(new AsyCallBack<BaseEntity<FriendsCircleEntity>>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, BaseEntity<FriendsCircleEntity> entity) throws Exception {
                                ToastUtils.showShort(entity.message);
                                if (entity.code.equals("0")) {
                                    // The server returns the updated moment, which replaces the
                                    // item at currentPosition so the new comment appears in that
                                    // row.
                                    circleAdapter.setData(currentPosition, entity.result);
                                }
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                et.setText("");
                                llBottom.setVisibility(View.GONE);
                                et.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilKeyBoard.closeKeybord(et);
                                    }
                                }, 500);
                            }
                        });
                        dao.content = et.getText().toString().trim();
                        // The moment id is read from the adapter at currentPosition, which the
                        // tv_comment click set just before the bar was shown.
                        dao.moments_id = circleAdapter.getItem(currentPosition).moments_id;
                        dao.execute();
                    } else if (currentType == MOMENT_REPLY_TYPE) {
                        MomentReplyDao dao = new MomentReplyDao(new AsyCallBack<BaseEntity<FriendsCircleEntity>>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, BaseEntity<FriendsCircleEntity> entity) throws Exception {
                                ToastUtils.showShort(entity.message);
                                if (entity.code.equals("0")) {
                                    circleAdapter.setData(currentPosition, entity.result);
                                }
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                et.setText("");
                                llBottom.setVisibility(View.GONE);
                                et.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilKeyBoard.closeKeybord(et);
                                    }
                                }, 500);
                            }
                        });
                        dao.content = et.getText().toString().trim();
                        // Both ids come from the most recent reply callback. The moment id is
                        // still taken from currentPosition.
                        dao.moments_comment_id = moments_comment_id;
                        dao.comment_reply_id = comment_reply_id;
                        dao.moments_id = circleAdapter.getItem(currentPosition).moments_id;
                        dao.execute();
                    }
                }
            }
        });
    }

    /**
     * When isNull is true the button gets the enabled background, white text and becomes
     * clickable. When false it gets the disabled style and stops taking clicks.
     */
    private void toggle(boolean isNull) {
        tvSend.setBackgroundResource(isNull ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvSend.setTextColor(isNull ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
        tvSend.setClickable(isNull);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the watcher before the activity is destroyed, so toggle cannot be called on a
        // finishing screen.
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MomentEvent momentEvent) {
        // autoRefresh runs the refresh animation and the onRefresh callback, which reloads page 1
        // so a newly published moment shows up.
        refreshLayout.autoRefresh();
    }


    private void initPopup() {
        // A bare popup that IMController.showCirclePopuWindow fills in and anchors to the plus
        // icon when it is clicked.
        popupWindow = new PopupWindow(context);
    }

    /**
     * One shared request object for every page load. The type passed to execute comes back here: 0
     * replaces the list and 1 appends to it.
     */
    private MomentListDao momentListDao = new MomentListDao(targetId, new AsyCallBack<BaseEntity<MomentPageEntity>>() {
        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity<MomentPageEntity> entity) throws Exception {
            if (entity.code.equals("0")) {
                // Load-more stays enabled only while the returned page is not the last. For
                // example, current_page 3 with last_page 3 turns it off.
                refreshLayout.setEnableLoadMore(entity.result.current_page != entity.result.last_page);
                if (type == 0) {
                    if (entity.result.data.isEmpty()) {
                        // An empty first page clears the adapter with null instead of an empty
                        // list.
                        circleAdapter.setNewData(null);
                    } else {
                        circleAdapter.setNewData(entity.result.data);
                    }
                } else {
                    circleAdapter.addData(entity.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped whatever kind of load ran, on success or failure.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private void feedData(boolean isLoadMore) {
        momentListDao.friend_id = targetId;
        // A refresh resets to page 1. A load-more increments the stored page before sending, so
        // after page 1 the next request asks for page 2.
        momentListDao.page = isLoadMore ? ++momentListDao.page : 1;
        momentListDao.execute(false, isLoadMore ? 1 : 0);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.addItemDecoration(decoration);
        // With no item animator, notifyItemChanged after a like or unlike redraws the row without
        // the default change animation.
        recyclerview.setItemAnimator(null);
        circleAdapter = new FriendsCircleAdapter(context, new ArrayList<FriendsCircleEntity>()) {
            @Override
            public void reply(int position, String moments_comment_id, String comment_reply_id, int i) {
                FriendsCircleActivity.this.et.setHint("回复");
                llBottom.setVisibility(View.VISIBLE);
                currentType = MOMENT_REPLY_TYPE;
                currentPosition = position;
                FriendsCircleActivity.this.moments_comment_id = moments_comment_id;
                FriendsCircleActivity.this.comment_reply_id = comment_reply_id;
                showSoftInputFromWindow(context, et);
            }
        };
        recyclerview.setAdapter(circleAdapter);
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the input bar and keyboard. Returning false lets the
                // RecyclerView still scroll and pass the touch to its items.
                llBottom.setVisibility(View.GONE);
                UtilKeyBoard.closeKeybord(et);
                return false;
            }
        });
        circleAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Starts the refresh animation, which triggers onRefresh. feedData(false) is also called
        // directly right after it.
        refreshLayout.autoRefresh();

        feedData(false);
    }

    @OnClick(R.id.iv_plus)
    public void onClick() {
        // The popup offers picture, video and text publishing, and each choice opens the matching
        // publish screen through IMController.
        IMController.showCirclePopuWindow(context, popupWindow, ivPlus, new OnCircleActionListener() {


            @Override
            public void onPicText() {
                IMController.goPublishPicture(context);
            }

            @Override
            public void onVideo() {
                IMController.goPublishVideo(context);
            }

            @Override
            public void onText() {
                IMController.goPublishText(context);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        feedData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        feedData(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored before the null check, so the send button and the delete callback
        // use this row even if nothing else happens here.
        currentPosition = position;
        FriendsCircleEntity item = circleAdapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_comment:
                currentType = MOMENT_COMMENT_TYPE;
                llBottom.setVisibility(View.VISIBLE);
                et.setHint("评论");
                // Comment mode needs no extra ids. The send button uses only the moment id at
                // currentPosition.
                showSoftInputFromWindow(this, et);
                break;
            case R.id.riv:
                IMController.goFriendInfo(context, item.member_id, "0");
                break;
            case R.id.ll_praise:
                // is_fabulous 0 sends a like request. Any other value sends a cancel request.
                if (item.is_fabulous == 0) {
                    MomentFabulousDao dao = new MomentFabulousDao(new AsyCallBack<BaseEntity>() {

                        @Override
                        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                            ToastUtils.showShort(entity.message);
                            if (entity.code.equals("0")) {
                                // The item is updated locally instead of being reloaded: the count
                                // goes up by one, and an entry built from the stored member id,
                                // nickname and avatar is added to the like list.
                                item.fabulous_number++;
                                item.is_fabulous = 1;
                                FriendsCircleMember friendsCircleMember = new FriendsCircleMember();
                                friendsCircleMember.member_id = BaseApplication.basePreferences.readMemberId();
                                friendsCircleMember.nickname = BaseApplication.basePreferences.readNickname();
                                friendsCircleMember.friend_name = BaseApplication.basePreferences.readNickname();
                                friendsCircleMember.avatar = BaseApplication.basePreferences.readAvatar();
                                item.fabulous_list.add(friendsCircleMember);
                                circleAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            ToastUtils.showShort(toast);
                        }
                    });
                    dao.moments_id = item.moments_id;
                    dao.execute();
                } else {
                    MomentFabulousCancelDao dao = new MomentFabulousCancelDao(new AsyCallBack<BaseEntity>() {

                        @Override
                        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                            ToastUtils.showShort(entity.message);
                            if (entity.code.equals("0")) {
                                item.fabulous_number--;
                                item.is_fabulous = 0;
                                // Removes only the first like entry whose member_id matches the
                                // stored member id, then stops, and redraws that row.
                                for (int i = 0; i < item.fabulous_list.size(); i++) {
                                    if (item.fabulous_list.get(i).member_id.equals(BaseApplication.basePreferences.readMemberId())) {
                                        item.fabulous_list.remove(i);
                                        break;
                                    }
                                }
                                circleAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            ToastUtils.showShort(toast);
                        }
                    });
                    dao.moments_id = item.moments_id;
                    dao.execute();
                }
                break;
            case R.id.report_img:
                ReportFeedbackActivity.launchActivity(context, item.moments_id, 0);
                break;
            case R.id.delete_circle_tv:
                // Chooses one confirmation text when the moment's member_id equals the logged-in
                // member's id, and another text otherwise. Both paths send the same delete
                // request.
                String tip = item.member_id.equals(BaseApplication.basePreferences.readMemberId()) ? "您确定删除这条亲友圈吗" : "您确当屏蔽这条亲友圈吗";
                affirmDialog = new AffirmDialog(context, tip) {
                    @Override
                    public void onAffirm() {
                        // The moment id is copied into the shared delete request only after the
                        // user confirms. The row is removed later in that request's callback.
                        deletePost.moments_id = item.moments_id;
                        deletePost.execute(true);
                    }
                };
                affirmDialog.show();
                break;
            case R.id.cl_goods_info:
                // type 6 opens NewShopActivity with type_id passed as integral_order_id, type 7
                // routes to the enterprise introduction page with type_id as id, and any other
                // type opens the goods detail screen.
                if (item.type == 6) {
                    startActivity(new Intent(this, NewShopActivity.class).putExtra("integral_order_id", item.type_id));
                } else if (item.type == 7) {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", item.type_id);
                } else {
                    GoodDetailsActivity.StartActivity(this, item.type_id);
                }
                break;
        }
    }

    /**
     * Makes the field focusable and focuses it before asking for the keyboard, so the soft input
     * attaches to this EditText.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        UtilKeyBoard.openKeybord(editText);
    }
}
