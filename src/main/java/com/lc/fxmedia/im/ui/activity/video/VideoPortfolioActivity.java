/*
 * Shows one user's video portfolio: a header with avatar, nickname, fan count and a follow button,
 * above a three-column grid of that user's videos loaded page by page. Callers launch it through
 * start, and onCreate reads the extras, closing at once when the portfolio uid is not positive.
 * The paging fields page, hasMore, loading and loadSeq are shared by the scroll listener, the
 * refresh-layout listeners and loadList, and loadSeq lets only the newest request change the
 * screen. Follow state and fan count come from the launch extras, list responses, the follow
 * toggle, EventBus VideoBean events and a following-list fetch on every resume.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.FollowUserPost;
import com.lc.fxmedia.conn.FollowingListPost;
import com.lc.fxmedia.conn.GetVideoListPost;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPortfolioActivity extends AppCompatActivity {

    /**
     * Extra keys written by start and read back in onCreate; missing int extras default to 0.
     */
    public static final String EXTRA_CURRENT_UID = "portfolio_current_uid";
    public static final String EXTRA_PORTFOLIO_UID = "portfolio_uid";
    public static final String EXTRA_IS_FOLLOWED = "portfolio_is_followed";
    public static final String EXTRA_AVATAR = "portfolio_avatar";
    public static final String EXTRA_NICKNAME = "portfolio_nickname";
    public static final String EXTRA_FOLLOW_COUNT = "portfolio_follow_count";

    /**
     * Sent as psize with every list request.
     */
    private static final int PAGE_SIZE = 18;

    private int currentUid;
    private int portfolioUid;
    private int isFollowed;
    private int followCount;
    /**
     * One-based page of the next request; a failed load-more steps it back so the same page is
     * asked for again.
     */
    private int page = 1;
    /**
     * Cleared when a response is empty or the page has reached totalPage; it gates both the scroll
     * listener and the load-more listener.
     */
    private boolean hasMore = true;
    /**
     * Set when a list request starts and cleared only in the onEnd of the newest request.
     */
    private boolean loading = false;
    /**
     * Bumped for each list request; callbacks compare their captured value with it and ignore
     * responses from superseded requests.
     */
    private int loadSeq = 0;

    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvFans;
    private TextView tvFollow;
    private TextView tvEmpty;
    private SmartRefreshLayout srlList;
    private RecyclerView rvList;
    private VideoPortfolioAdapter adapter;

    public static void start(
            Context context,
            int currentUid,
            int portfolioUid,
            String avatar,
            String nickname,
            int followCount,
            int isFollowed
    ) {
        Intent intent = new Intent(context, VideoPortfolioActivity.class);
        intent.putExtra(EXTRA_CURRENT_UID, currentUid);
        intent.putExtra(EXTRA_PORTFOLIO_UID, portfolioUid);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_FOLLOW_COUNT, followCount);
        intent.putExtra(EXTRA_IS_FOLLOWED, isFollowed);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource and layout lookup below goes through the context
        // returned by DisplayMetricsUtil.getFixedFontScaleContext.
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; on API
        // 23 and up the light-status-bar flag draws dark icons so they stay visible on white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_video_portfolio);

        portfolioUid = getIntent().getIntExtra(EXTRA_PORTFOLIO_UID, 0);
        currentUid = getIntent().getIntExtra(EXTRA_CURRENT_UID, 0);
        isFollowed = getIntent().getIntExtra(EXTRA_IS_FOLLOWED, 0);
        String avatar = getIntent().getStringExtra(EXTRA_AVATAR);
        String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        followCount = getIntent().getIntExtra(EXTRA_FOLLOW_COUNT, 0);

        // Without a valid portfolio uid there is nothing to load, so the activity closes before
        // views are bound or EventBus registration happens.
        if (portfolioUid <= 0) {
            finish();
            return;
        }

        initViews();
        tvNickname.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        // Shows the fan count passed in the launch extras until a list response, an event or the
        // resume fetch replaces it.
        updateFansUi();
        // An empty avatar URL loads the default drawable without the circle transform; a failed
        // URL load falls back to the same drawable.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(R.drawable.ic_default_user)
                    .into(ivAvatar);
        } else {
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .transform(new GlideCircleTransform(this))
                    .into(ivAvatar);
        }

        // On the viewer's own portfolio the follow button is hidden and never gets a click
        // listener.
        if (portfolioUid == currentUid) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            updateFollowUi();
            tvFollow.setOnClickListener(v -> toggleFollow());
        }

        // Registered before the first load so follow changes posted elsewhere reach
        // onFollowChanged; onDestroy unregisters.
        EventBus.getDefault().register(this);
        loadList(true);
    }

    /**
     * Fetches the current user's following list and, when the portfolio user appears in it, takes
     * that entry's follow_count as the fan count. If the user is not in the list the count is left
     * unchanged.
     */
    private void loadFollowCount() {
        FollowingListPost followingListPost = new FollowingListPost(new AsyCallBack<FollowingListPost.FollowingListBean>() {
            @Override
            public void onSuccess(String toast, int type, FollowingListPost.FollowingListBean t) throws Exception {
                super.onSuccess(toast, type, t);
                // A null body or list leaves the fan count as it is.
                if (t == null || t.list == null) {
                    return;
                }
                for (FollowingListPost.FollowingUser user : t.list) {
                    if (user.id == portfolioUid) {
                        followCount = user.follow_count;
                        updateFansUi();
                        return;
                    }
                }
            }
        });
        followingListPost.uid = currentUid;
        followingListPost.execute();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvFans = findViewById(R.id.tv_fans);
        tvFollow = findViewById(R.id.tv_follow);
        tvEmpty = findViewById(R.id.tv_empty);
        srlList = findViewById(R.id.srl_list);
        rvList = findViewById(R.id.rv_list);

        // Three columns, each cover at a 3:4 aspect ratio
        int itemHeight = getResources().getDisplayMetrics().widthPixels / 3 * 4 / 3;
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter pins every cover to itemHeight; on a 1080-pixel-wide screen that is 1080 / 3
        // = 360, times 4 = 1440, / 3 = 480 pixels.
        adapter = new VideoPortfolioAdapter(new ArrayList<>(), itemHeight);
        rvList.setAdapter(adapter);
        adapter.setOnVideoClickListener(this::openPlayer);

        // Pages automatically while scrolling, so the next page is requested before the user
        // reaches the footer.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!hasMore || loading || adapter == null) {
                    return;
                }
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int total = adapter.getItemCount();
                // Fires once the last visible position is within the final three items; with 18
                // items, showing position 15 triggers page 2. The total > 0 check keeps an empty
                // grid from paging.
                if (layoutManager.findLastVisibleItemPosition() >= total - 3 && total > 0) {
                    page++;
                    loadList(false);
                }
            }
        });

        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging from page 1 and re-allows load-more before
                // reloading.
                page = 1;
                hasMore = true;
                loadList(true);
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When paging is finished or a request is running, the footer indicator is closed
                // straight away instead of waiting for a response.
                if (!hasMore || loading) {
                    srlList.finishLoadMore();
                    return;
                }
                page++;
                loadList(false);
            }
        });
    }

    private void loadList(boolean refresh) {
        // Only one load-more runs at a time, and a refresh supersedes any request in flight. Both
        // indicators are closed here so a pull that gets dropped does not leave a spinner running.
        if (loading && !refresh) {
            srlList.finishRefresh();
            srlList.finishLoadMore();
            return;
        }

        // The captured seq ties every callback below to this particular request.
        loading = true;
        final int seq = ++loadSeq;
        GetVideoListPost getVideoListPost = new GetVideoListPost(new AsyCallBack<GetVideoListPost.VideoListBean>() {
            @Override
            public void onSuccess(String toast, int type, GetVideoListPost.VideoListBean t) throws Exception {
                super.onSuccess(toast, type, t);
                if (seq != loadSeq) {
                    return;
                }
                // A null body or list counts as an empty page, so a refresh with no data clears
                // the grid.
                List<VideoBean> dataList = (t != null && t.list != null) ? t.list : new ArrayList<>();
                if (refresh) {
                    adapter.setNewData(dataList);
                } else {
                    adapter.addData(dataList);
                }

                // With items on page 2 and totalPage 3 hasMore stays true; on page 3, or after any
                // empty page, it turns false and the load-more footer is disabled.
                hasMore = !dataList.isEmpty() && t != null && page < t.totalPage;
                srlList.setEnableLoadMore(hasMore);
                // The first video carries the author's follow state and fan count; a count of zero
                // or less is ignored so it does not wipe a known count.
                if (!dataList.isEmpty()) {
                    isFollowed = dataList.get(0).is_followed;
                    if (dataList.get(0).follow_count > 0) {
                        followCount = dataList.get(0).follow_count;
                    }
                    updateFansUi();
                    // The follow button is only restyled when it is shown, that is on another
                    // user's portfolio.
                    if (portfolioUid != currentUid) {
                        updateFollowUi();
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (seq != loadSeq) {
                    return;
                }
                // On a failed refresh the grid is cleared. On a failed load-more the items already
                // shown are kept and the page is stepped back so it is requested again.
                if (refresh) {
                    adapter.setNewData(new ArrayList<>());
                } else if (page > 1) {
                    page--;
                }
                // Shows the server message, or a fixed fallback when it is empty.
                ToastUtils.showShort(TextUtils.isEmpty(toast) ? "获取作品列表失败" : toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // onEnd runs after both success and failure. It is the only place that clears
                // loading. A superseded request returns early, as the newer one clears it.
                if (seq != loadSeq) {
                    return;
                }
                // Closing both indicators here covers refresh and load-more alike, and the empty
                // view is rechecked against whatever the adapter now holds.
                loading = false;
                srlList.finishRefresh();
                srlList.finishLoadMore();
                updateEmptyView();
            }
        });
        // The viewer's uid goes in uid and the portfolio owner's uid in followee_uid, with
        // is_followed always sent as 0.
        getVideoListPost.page = page;
        getVideoListPost.psize = PAGE_SIZE;
        getVideoListPost.uid = currentUid;
        getVideoListPost.is_followed = 0;
        getVideoListPost.followee_uid = portfolioUid;
        getVideoListPost.execute();
    }

    private void updateEmptyView() {
        // Null or empty adapter data both count as empty and show tvEmpty.
        boolean empty = adapter.getData() == null || adapter.getData().isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void toggleFollow() {
        // Requests the opposite of the current state: 1 becomes 0 and anything else becomes 1.
        final int target = isFollowed == 1 ? 0 : 1;
        FollowUserPost followUserPost = new FollowUserPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel t) throws Exception {
                super.onSuccess(toast, type, t);
                // A null body or a non-zero code shows the server message or a fallback and leaves
                // every local state untouched.
                if (t == null || t.code != 0) {
                    ToastUtils.showShort(t == null || TextUtils.isEmpty(t.message) ? "操作失败，请稍后重试" : t.message);
                    return;
                }
                // The fan count is adjusted locally by one and floored at zero, so unfollowing
                // with a count of 0 gives -1, then 0.
                followCount += target == 1 ? 1 : -1;
                if (followCount < 0) {
                    followCount = 0;
                }
                isFollowed = target;
                syncFollowStateToVideos(target);
                updateFollowUi();
                updateFansUi();
                // Broadcasts the new state as a VideoBean; this activity is registered too, so
                // onFollowChanged also receives it and reapplies the same values.
                VideoBean event = new VideoBean();
                event.uid = portfolioUid;
                event.is_followed = target;
                event.follow_count = followCount;
                EventBus.getDefault().post(event);
                // Reloads page 1 as a refresh after a successful toggle.
                page = 1;
                loadList(true);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        followUserPost.uid = currentUid;
        followUserPost.followee_uid = portfolioUid;
        followUserPost.is_followed = target;
        followUserPost.execute();
    }

    /**
     * Writes the follow state into every loaded video whose uid matches the portfolio owner, so
     * beans passed to the player carry the current value.
     */
    private void syncFollowStateToVideos(int followState) {
        if (adapter.getData() == null) {
            return;
        }
        for (VideoBean video : adapter.getData()) {
            if (video.uid == portfolioUid) {
                video.is_followed = followState;
            }
        }
    }

    /**
     * State 1 gets the followed text and style; any other value gets the unfollowed one.
     */
    private void updateFollowUi() {
        if (isFollowed == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(getResources().getColor(R.color.main_color));
            tvFollow.setBackgroundResource(R.drawable.shape_video_followed_btn);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.WHITE);
            tvFollow.setBackgroundResource(R.drawable.shape_video_follow_btn);
        }
    }

    private void openPlayer(VideoBean video) {
        // Passes both uids along with the tapped video to the player screen.
        ShortVideoActivity.startFromPortfolio(this, video, currentUid, portfolioUid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChanged(VideoBean event) {
        // Ignores events for other users, and all events on the viewer's own portfolio, where the
        // follow button is hidden.
        if (event == null || event.uid != portfolioUid || portfolioUid == currentUid) {
            return;
        }
        isFollowed = event.is_followed;
        // Only a positive count replaces the fan count, matching the rule used for list responses.
        if (event.follow_count > 0) {
            followCount = event.follow_count;
            updateFansUi();
        }
        syncFollowStateToVideos(isFollowed);
        updateFollowUi();
    }

    private void updateFansUi() {
        // Negative counts are shown as 0.
        tvFans.setText("粉丝 " + Math.max(followCount, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen redraws the header from the current fields and refetches the
        // fan count through loadFollowCount.
        updateFansUi();
        updateFollowUi();
        loadFollowCount();
    }

    @Override
    protected void onDestroy() {
        // The check matters because onCreate can finish before registering when the portfolio uid
        // is invalid.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
