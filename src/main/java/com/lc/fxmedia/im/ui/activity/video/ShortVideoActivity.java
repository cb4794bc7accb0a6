/*
 * Full-screen short-video player: a vertical, one-page-at-a-time list of videos with an overlay of
 * actions (like, favourite, follow, comment, share, download, linked goods or shop) for the page
 * that is showing. The intent extra fromPage picks the mode. Mode 0 parses a JSON video and pages
 * in more from the list endpoint. Mode 2 starts from a serialized video and pages in that author's
 * videos. Any other value shows one video with no paging. videoList is shared with the adapter,
 * and currItemPosition, set by the adapter callback and the scroll listener, selects which entry
 * setUI binds and every action request uses. Successful like, favourite and follow requests update
 * the bean in place and post it on EventBus, which this activity also listens to.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.VideoDownloader;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.CommentListPost;
import com.lc.fxmedia.conn.FavoriteVideoPost;
import com.lc.fxmedia.conn.FollowUserPost;
import com.lc.fxmedia.conn.GetVideoListPost;
import com.lc.fxmedia.conn.GoodsInfoPost;
import com.lc.fxmedia.conn.LikeVideoPost;
import com.lc.fxmedia.conn.ShopInfoPost;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's callback, which reports each attached page through
 * onViewAttachedToWindow, and the share dialog's item click, which is handled in onItemClick.
 */
public class ShortVideoActivity extends AppCompatActivity implements ShortVideoAdapter.ShortVideoAdapterCallback, ShareDialog.SharediaOnItemClick {

    /**
     * Views of the overlay, bound by ButterKnife.bind in onCreate; they are null until that call,
     * so nothing may touch them before setContentView and bind have run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_video_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.ll_video_love)
    LinearLayout llVideoLove;
    @BindView(R.id.ll_video_collect)
    LinearLayout llVideoCollect;
    @BindView(R.id.ll_video_info)
    LinearLayout llVideoInfo;
    @BindView(R.id.ll_video_share)
    LinearLayout llVideoShare;
    @BindView(R.id.ll_video_comment)
    LinearLayout llVideoComment;
    @BindView(R.id.ll_video_actions)
    LinearLayout llVideoActions;
    @BindView(R.id.tv_video_comment)
    TextView tvVideoComment;
    @BindView(R.id.rl_video_user)
    RelativeLayout rlVideoUser;
    @BindView(R.id.iv_video_user)
    ImageView ivUser;
    @BindView(R.id.tv_video_love)
    TextView tvLove;
    @BindView(R.id.iv_video_love)
    ImageView ivLove;
    @BindView(R.id.tv_video_collect)
    TextView tvCollect;
    @BindView(R.id.iv_video_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_video_avatar)
    ImageView ivAvatar;
    @BindView(R.id.bt_video_extra)
    TextView tvBt;
    @BindView(R.id.ll_video_extra)
    LinearLayout llExtra;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_video_extra)
    TextView tvTitle;


    /**
     * Overlay shown while downloadVideo runs; tvProgress holds the percentage reported by the
     * downloader.
     */
    @BindView(R.id.pl_download_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;


    /**
     * Built in initView with the same videoList instance, so any add to videoList must be followed
     * by a notify call on this adapter.
     */
    ShortVideoAdapter shortVideoAdapter;
    /**
     * Backing list shared with the adapter; index 0 is always the video the activity was opened
     * with, and later pages are appended after it.
     */
    List<VideoBean> videoList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Index into videoList of the page being shown; every action handler reads
     * videoList.get(currItemPosition), so it must stay within the list.
     */
    int currItemPosition = 0;

    /**
     * page is the last page requested; totalPage stays 1 until the first list response arrives, so
     * the load-more check in setUI cannot fire before getData has succeeded once.
     */
    private int page = 1, totalPage = 1;
    private boolean isLoadMore = false;

    /**
     * Id of the entry video; getData drops list items with this id so the first page does not show
     * it twice. It stays -1 in single-video mode, where getData is never called.
     */
    private int receiveVideoId = -1;
    /**
     * 0 means a JSON payload, 1 means opened through playVideo, 2 means opened through
     * startFromPortfolio.
     */
    private int fromPage = 0;

    /**
     * uid is the viewer's id, sent with every request; the next three come from intent extras and
     * become filters in getData and the follow-button rule.
     */
    private int uid;
    private int isFollowed;
    private int followedUID;
    private int isFavorite;
    private int portfolioUid;
    /**
     * True only when fromPage is 2; it switches getData to the portfolio filter and makes the
     * avatar tap close the player.
     */
    private boolean fromPortfolio;

    private Context context;

    /**
     * Starts at -1 so the first fetch always runs; after that, setUI can be called repeatedly for
     * the same page without repeating the comment-count request.
     */
    private int mLastFetchedCommentVideoId = -1;


    /**
     * Reused for every shop lookup issued by getShopInfo. The callback returns early once the
     * activity is closing, since the response can arrive after the views are gone. It shows the
     * panel only when a store name came back.
     */
    ShopInfoPost shopInfoPost = new ShopInfoPost(new AsyCallBack<ShopInfoPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, ShopInfoPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (info != null && !TextUtils.isEmpty(info.store_name)) {
                // 加载店铺logo
                Glide.with(ivAvatar.getContext()).load(info.logo).into(ivAvatar);
                tvTitle.setText("" + info.store_name);
                llExtra.setVisibility(View.VISIBLE);
            } else {
                llExtra.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });


    /**
     * Same flow as shopInfoPost for goods: it loads the first picture, a price line and the goods
     * name into the shared extra panel, or hides the panel when no name came back.
     */
    GoodsInfoPost goodsInfoPost = new GoodsInfoPost(new AsyCallBack<GoodsInfoPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, GoodsInfoPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (info != null && !TextUtils.isEmpty(info.goods_name)) {
                // 加载商品首图
                Glide.with(ivAvatar.getContext()).load(info.file).into(ivAvatar);
                tvPrice.setText("店铺价格:" + info.shop_price + "￥");
                tvTitle.setText("" + info.goods_name);
                llExtra.setVisibility(View.VISIBLE);
            } else {
                llExtra.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });

    /**
     * On code 0, flips is_liked of the video at currItemPosition as it is when the response
     * arrives and moves likes by one; for example likes 5 with is_liked 0 becomes 6 with is_liked
     * 1. It then redraws the heart and posts the bean, which this activity's own
     * onFollowStateChanged also receives.
     */
    LikeVideoPost likeVideoPost = new LikeVideoPost(new AsyCallBack<BaseModel>() {

        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);
            if (baseModel.code == 0) {
                if (videoList.get(currItemPosition).is_liked == 0) {
                    videoList.get(currItemPosition).is_liked = 1;
                    videoList.get(currItemPosition).likes += 1;
                } else {
                    videoList.get(currItemPosition).is_liked = 0;
                    videoList.get(currItemPosition).likes -= 1;
                }
                ivLove.setImageResource(videoList.get(currItemPosition).is_liked == 1 ? R.drawable.ic_heart_red : R.drawable.ic_heart_white);
                tvLove.setText("" + videoList.get(currItemPosition).getLikes());
                EventBus.getDefault().post(videoList.get(currItemPosition));
            } else {
                // The server message is shown when it is non-empty; otherwise a fixed fallback is
                // used.
                ToastUtils.showShort(messageOrDefault(baseModel.message, "点赞失败，请稍后重试"));
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });


    /**
     * The follow state comes from followUserPost.is_followed, the value followAuthor sent. The
     * author can appear on several pages, so every bean with the same uid is updated. The count is
     * clamped at zero; for example an unfollow at follow_count 0 gives -1, which is reset to 0.
     */
    FollowUserPost followUserPost = new FollowUserPost(new AsyCallBack<BaseModel>() {

        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);
            if (baseModel.code == 0) {
                int followed = followUserPost.is_followed;
                int targetUid = videoList.get(currItemPosition).getUid();
                for (int i = 0; i < videoList.size(); i++) {
                    VideoBean bean = videoList.get(i);
                    if (bean.getUid() == targetUid) {
                        bean.is_followed = followed;
                        bean.follow_count += followed == 1 ? 1 : -1;
                        if (bean.follow_count < 0) {
                            bean.follow_count = 0;
                        }
                    }
                }
                refreshFollowButton();
                EventBus.getDefault().post(videoList.get(currItemPosition));
            } else {
                ToastUtils.showShort(messageOrDefault(baseModel.message, "关注失败，请稍后重试"));
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });

    /**
     * Builds a fresh request per call using the current page. On success it appends the returned
     * items after the existing ones and records totalPage. On failure it rolls page back so the
     * same page is asked for later.
     */
    private void getData() {
        Log.i(FLOW_LOG_TAG, "Request next videos: endpoint=mobile/video/videoIndexList, page=" + page
                + ", uid=" + uid + ", isFollowed=" + isFollowed + ", followedUID=" + followedUID
                + ", isFavorite=" + isFavorite + ", currentListSize=" + videoList.size());
        GetVideoListPost getVideoListPost = new GetVideoListPost(new AsyCallBack<GetVideoListPost.VideoListBean>() {
            @Override
            public void onSuccess(String toast, int type, GetVideoListPost.VideoListBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                if (bean != null && bean.list != null) {
                    Log.i(FLOW_LOG_TAG, "Video-list response: received=" + bean.list.size()
                            + ", totalPage=" + bean.totalPage + ", page=" + page);
                    if (videoList != null) {
                        int previousSize = videoList.size();
                        for (int i = 0; i < bean.list.size(); i++) {
                            // Skips the entry video so it is not repeated after index 0.
                            if (bean.list.get(i)._id != receiveVideoId) {
                                videoList.add(bean.list.get(i));
                            }
                        }
                        int addedCount = videoList.size() - previousSize;
                        if (addedCount > 0) {
                            // Inserts only the new tail; for example with 10 items present and 10
                            // received of which one is the entry video, 9 rows are inserted
                            // starting at index 10, and the pages already shown keep their
                            // positions.
                            shortVideoAdapter.notifyItemRangeInserted(previousSize, addedCount);
                        }
                        Log.i(FLOW_LOG_TAG, "Video-list merged: added=" + addedCount
                                + ", listSize=" + videoList.size());
                    }
                    totalPage = bean.totalPage;
                } else {
                    Log.w(FLOW_LOG_TAG, "Video-list response has no data: toast=" + toast + ", type=" + type);
                }
            }


            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Log.e(FLOW_LOG_TAG, "Video-list request failed: toast=" + toast + ", type=" + type);
                // The failed page is asked for again when the threshold is reached next time.
                if (page > 1) {
                    // Only pages after the first are rolled back, so page never drops below 1.
                    page--;
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                Log.i(FLOW_LOG_TAG, "Video-list request ended: toast=" + toast + ", type=" + type);
            }
        });
        getVideoListPost.page = page;
        getVideoListPost.uid = uid;
        // Portfolio mode always filters by portfolioUid as the followed author and ignores the
        // isFavorite and isFollowed extras. Otherwise each extra set to 1 adds its own filter, and
        // with neither the unfiltered list is requested.
        if (fromPortfolio) {
            getVideoListPost.is_followed = 1;
            getVideoListPost.followee_uid = portfolioUid;
        } else {
            if (isFavorite == 1) {
                getVideoListPost.is_favorite = 1;
            }

            if (isFollowed == 1) {
                getVideoListPost.is_followed = 1;
                getVideoListPost.followee_uid = followedUID;
            }
        }
        getVideoListPost.execute();

    }

    /**
     * Like likeVideoPost, but it only flips is_favorited and redraws the icon; there is no
     * favourite count to adjust.
     */
    FavoriteVideoPost favoriteVideoPost = new FavoriteVideoPost(new AsyCallBack<BaseModel>() {

        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);
            if (baseModel.code == 0) {
                if (videoList.get(currItemPosition).is_favorited == 1) {
                    videoList.get(currItemPosition).is_favorited = 0;
                } else {
                    videoList.get(currItemPosition).is_favorited = 1;
                }
                ivCollect.setImageResource(videoList.get(currItemPosition).is_favorited == 1 ? R.drawable.ic_collect_red : R.drawable.ic_collect_white);
                EventBus.getDefault().post(videoList.get(currItemPosition));
            } else {
                ToastUtils.showShort(messageOrDefault(baseModel.message, "收藏失败，请稍后重试"));
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });

    /**
     * Opens single-video mode (fromPage 1): no further pages are loaded, and setUI hides like,
     * favourite, follow, author, share and comment.
     */
    public static void playVideo(Context context, VideoBean videoBean) {
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra("videoBean", videoBean);
        intent.putExtra("fromPage", 1);
        context.startActivity(intent);
    }

    /**
     * Portfolio mode (fromPage 2); a null bean returns without starting anything. uid is passed on
     * as the viewer id that onCreate reads first.
     */
    public static void startFromPortfolio(Context context, VideoBean videoBean, int uid, int portfolioUid) {
        if (videoBean == null) {
            return;
        }
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra("videoBean", videoBean);
        intent.putExtra("UID", uid);
        intent.putExtra("fromPage", 2);
        intent.putExtra("portfolioUid", portfolioUid);
        context.startActivity(intent);
    }


    /**
     * Static image helper; with isCircle the image goes through GlideCircleTransform. Any
     * exception raised while starting the load is logged and not rethrown.
     */
    public static void loadImage(final ImageView imageView, String url, boolean isCircle) {
        try {
            if (isCircle)
                Glide.with(imageView.getContext()).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(imageView.getContext())}).into(imageView);
            else
                Glide.with(imageView.getContext()).load(url).into(imageView);
        } catch (Exception e) {
            Log.i("ShortVideoActivity", "加载图片异常" + e.getMessage());
        }


    }

    /**
     * FLOW_LOG_TAG groups the paging and page-settle logs. The three strings are the ellipsis and
     * the two toggle words appended to the title by buildCollapsedTitle and renderTitleExpanded.
     */
    private static final String FLOW_LOG_TAG = "ShortVideoFlow";
    private static final String TITLE_ELLIPSIS = "...";
    private static final String TITLE_EXPAND = "展开";
    private static final String TITLE_COLLAPSE = "收起";
    // 标题和“展开/收起”开关之间的固定空白宽度。
    // 展开/收起仍放在标题同一行的最后一行，不需要另起一行。
    private static final float TITLE_TOGGLE_GAP_DP = 10f;

    /**
     * Replaces the characters it spans with blank space of a fixed pixel width: getSize ignores
     * the text and returns width, and draw paints nothing, so the gap does not depend on the
     * font's space width.
     */
    private static class TitleGapSpan extends ReplacementSpan {
        private final int width;

        TitleGapSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
        }
    }
    /**
     * Title state shared by the render methods; bindVideoTitle resets both fields for each new
     * video, and toggleTitleExpand flips isTitleExpanded.
     */
    private String currentVideoTitle = "";
    private boolean isTitleExpanded = false;

    /**
     * Returns fallback for a null or empty message, otherwise the message unchanged.
     */
    private static String messageOrDefault(String message, String fallback) {
        return TextUtils.isEmpty(message) ? fallback : message;
    }

    /**
     * Every resource lookup in this activity goes through the context returned here, including the
     * density used by createTitleGap and the text metrics measured by renderTitleCollapsed.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    /**
     * Order matters here. Views are bound before use, and LinkMovementMethod is set so the
     * ClickableSpan toggles in the title receive taps. The transparent highlight keeps a tap from
     * tinting the toggle. EventBus is registered before any early finish, so onDestroy always has
     * a subscription to drop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        ButterKnife.bind(this);
        tvVideoTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvVideoTitle.setHighlightColor(Color.TRANSPARENT);
        EventBus.getDefault().register(this);
        context = this;

        // The UID extra wins when positive; otherwise the stored uid is parsed, and a missing or
        // non-numeric value leaves uid at 0.
        uid = getIntent().getIntExtra("UID", 0);
        if (uid <= 0) {
            try {
                uid = Integer.parseInt(BaseApplication.basePreferences.readUid());
            } catch (Exception e) {
                uid = 0;
            }
        }

        isFollowed = getIntent().getIntExtra("isFollowed", 0);
        followedUID = getIntent().getIntExtra("followedUID", 0);
        isFavorite = getIntent().getIntExtra("isFavorite", 0);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        portfolioUid = getIntent().getIntExtra("portfolioUid", 0);
        fromPortfolio = fromPage == 2;

        Log.i(FLOW_LOG_TAG, "Player created: fromPage=" + fromPage + ", uid=" + uid
                + ", isFollowed=" + isFollowed + ", followedUID=" + followedUID
                + ", isFavorite=" + isFavorite + ", portfolioUid=" + portfolioUid);

        VideoBean videoBean;
        // Mode 0 receives the video as a JSON string and parses it with Gson; the other modes
        // receive a Serializable VideoBean.
        if (fromPage == 0) {
            String h5Payload = getIntent().getStringExtra("videoBean");
            Log.i(FLOW_LOG_TAG, "Received H5 video payload: length="
                    + (h5Payload == null ? 0 : h5Payload.length()));

            String rawVideoJson = h5Payload;
            Log.w("ShortVideoLike", "H5原始视频JSON: " + rawVideoJson + " | 透传UID=" + uid);

            videoBean = new Gson().fromJson(rawVideoJson, VideoBean.class);
            receiveVideoId = videoBean._id;
            videoList.add(videoBean);
            Log.i(FLOW_LOG_TAG, "Initial video added: id=" + receiveVideoId
                    + ", listSize=" + videoList.size());

            // initView must run before getData, because getData's success callback notifies
            // shortVideoAdapter, which initView creates.
            initView();
            getData();
        } else if (fromPage == 2) {
            // A missing bean closes the activity before initView, so layoutManager and the adapter
            // stay null.
            videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
            if (videoBean == null) {
                finish();
                return;
            }
            receiveVideoId = videoBean._id;
            videoList.add(videoBean);
            Log.i(FLOW_LOG_TAG, "Portfolio mode: id=" + receiveVideoId
                    + ", portfolioUid=" + portfolioUid + ", listSize=" + videoList.size());

            initView();
            getData();
        } else {
            // Single-video mode: the list holds just this bean, getData is never called, and
            // receiveVideoId stays -1.
            videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
            videoList.add(videoBean);
            Log.i(FLOW_LOG_TAG, "Single-video mode: id=" + videoBean._id
                    + ", listSize=" + videoList.size());

            initView();
        }

    }

    /**
     * Posts the current video to the moment feed as type "2", using the bean's result URL as the
     * video and fixed text as the content. Success is code "0", shown with the server toast;
     * otherwise the toast or a fallback message is shown.
     */
    public void share2Circle() {
        MomentCreateDao momentCreateDao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity momentCreateEn) throws Exception {
                super.onSuccess(toast, type, momentCreateEn);
                if (momentCreateEn.code.equals("0")) {
                    ToastUtils.showShort(toast);
                } else {
                    ToastUtils.showShort(messageOrDefault(toast, "分享失败，请稍后重试"));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(messageOrDefault(toast, "分享失败，请稍后重试"));
            }
        });
        // 拿到视频路径
        String videoPath = videoList.get(currItemPosition).result;
        Log.i("日志", videoPath);
        momentCreateDao.content = "数字人视频";
        momentCreateDao.video = videoPath;
        momentCreateDao.type = "2";
        momentCreateDao.execute();
    }

    public void shareVideo() {
        // This activity is passed as the dialog's item listener, so a tap on an item reaches
        // onItemClick.
        new ShareDialog(this, videoList.get(currItemPosition), this).show();
    }

    /**
     * 初始化视频列表
     */
    private void initView() {

        // A vertical LinearLayoutManager with a PagerSnapHelper snaps each fling to exactly one
        // page. The adapter gets videoList itself, not a copy of it.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        shortVideoAdapter = new ShortVideoAdapter(this, videoList, this);
        recyclerView.setAdapter(shortVideoAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        Log.i(FLOW_LOG_TAG, "Vertical pager initialized");



        // Acts only when scrolling settles. The first completely visible item becomes the
        // adapter's visible item and this activity's currItemPosition. The position is -1 when no
        // item is fully visible, and then currItemPosition keeps its old value.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing() || isDestroyed() || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // 当页面滑动停止后，找到展示的整个item的索引
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position != -1) {
                    shortVideoAdapter.firstCompletelyVisibleItem = position;
                    ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder)
                            recyclerView.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        shortVideoAdapter.onItemCompletelyVisible(holder);
                    }
                    currItemPosition = position;
                    Log.i(FLOW_LOG_TAG, "Page settled: position=" + position
                            + ", listSize=" + videoList.size());
                } else {
                    Log.w(FLOW_LOG_TAG, "Page settled but no fully visible item; listSize=" + videoList.size());
                }
            }
        });
    }

    /**
     * One handler for every overlay button; each action works on videoList.get(currItemPosition).
     */
    @OnClick({R.id.ll_video_back, R.id.tv_video_follow, R.id.ll_video_collect, R.id.ll_video_love, R.id.ll_video_info, R.id.ll_video_share, R.id.rl_video_user, R.id.ll_video_comment, R.id.bt_video_extra,R.id.ll_video_download})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video_back:
                finish();
                break;
            case R.id.tv_video_follow:
                followAuthor();
                break;
            case R.id.ll_video_download:
                downLoadVideo();
                break;
            case R.id.ll_video_love:
                // Sends the opposite of the current like state; the icon and count change only in
                // likeVideoPost's success callback.
                int likeStatus = videoList.get(currItemPosition).is_liked == 0 ? 1 : 0;
                int videoId = videoList.get(currItemPosition)._id;
                likeVideoPost.is_liked = likeStatus;
                likeVideoPost.id = videoId;
                likeVideoPost.uid = uid;
                Log.w("ShortVideoLike", "请求参数: uid=" + uid + ", videoId(_id)=" + videoId
                        + ", is_liked=" + likeStatus + " | 来源 fromPage=" + fromPage);
                likeVideoPost.execute();
                break;
            case R.id.ll_video_collect:
                collectVideo();
                break;
            case R.id.ll_video_share:
                shareVideo();
                break;
            case R.id.rl_video_user:
                if (fromPortfolio) {
                    Log.i(FLOW_LOG_TAG, "avatar clicked in portfolio-player, finish");
                    finish();
                } else {
                    openAuthorPortfolio();
                }
                break;
            case R.id.ll_video_comment:
                openCommentDialog();
                break;
            case R.id.bt_video_extra:
                // ad_link_type 1 opens goods details and 2 opens the shop; any other value does
                // nothing.
                VideoBean videoBean = videoList.get(currItemPosition);
                int extraId = videoBean.ad_link_id;
                if (videoBean.ad_link_type == 1) {
                    startGoodsInfoActivity(extraId);
                } else if (videoBean.ad_link_type == 2) {
                    startShopInfoActivity(extraId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Pauses every attached video view, not only the centred one, before the activity loses
        // focus.
        pauseVisiblePlayers();
        super.onPause();

    }

    /**
     * Decides the follow button's visibility for the current page. It is hidden in mode 1, for an
     * empty list or an out-of-range position, and when the author is the viewer, is already
     * followed, or the player was opened with isFollowed 1. For example, with uid 7 viewing a
     * video by uid 7, the button stays hidden. A null bean returns without changing visibility.
     */
    private void refreshFollowButton() {
        if (rlFollow == null) {
            return;
        }

        boolean shouldShow = fromPage != 1
                && !videoList.isEmpty()
                && currItemPosition >= 0
                && currItemPosition < videoList.size();
        if (!shouldShow) {
            rlFollow.setVisibility(View.GONE);
            return;
        }

        VideoBean videoBean = videoList.get(currItemPosition);
        if (videoBean == null) {
            return;
        }

        boolean followedByEntry = videoBean.getUid() == uid
                || videoBean.getIs_followed() == 1
                || isFollowed == 1;
        rlFollow.setVisibility(followedByEntry ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshFollowButton();
        if (layoutManager != null) {
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != -1) {
                shortVideoAdapter.mCurrentPlayingPos = position;
                ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.videoView.play();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (layoutManager != null) {
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != -1) {
                shortVideoAdapter.mCurrentPlayingPos = position;
                ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.videoView.pause();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        releaseVisiblePlayers();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives, on the main thread, any VideoBean posted on EventBus, including this activity's
     * own posts. Each list item by the same author takes the posted follow state. follow_count is
     * copied only when it is positive, so a posted 0 never overwrites a known count; for example,
     * a post of uid 12 with follow_count 0 updates is_followed on every uid-12 item but keeps
     * their counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStateChanged(VideoBean videoBean) {
        if (videoBean == null || videoBean.uid <= 0 || videoList == null) {
            return;
        }

        for (VideoBean item : videoList) {
            if (item.uid == videoBean.uid) {
                item.is_followed = videoBean.is_followed;
                if (videoBean.follow_count > 0) {
                    item.follow_count = videoBean.follow_count;
                }
            }
        }
        refreshFollowButton();
    }

    /**
     * Walks the RecyclerView's attached children rather than adapter positions, so only holders
     * that currently have a view are touched.
     */
    private void pauseVisiblePlayers() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ShortVideoAdapter.VideoViewHolder) {
                ((ShortVideoAdapter.VideoViewHolder) holder).videoView.pause();
            }
        }
    }

    /**
     * Same walk as pauseVisiblePlayers, but it releases each attached player; it is used only when
     * the activity is destroyed.
     */
    private void releaseVisiblePlayers() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ShortVideoAdapter.VideoViewHolder) {
                ((ShortVideoAdapter.VideoViewHolder) holder).videoView.release();
            }
        }
    }

    /**
     * Rebinds the whole overlay for videoList.get(currItemPosition); onViewAttachedToWindow sets
     * that position just before calling it. The guard skips binding once the activity is closing.
     */
    public void setUI() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (fromPage == 1) {
            llVideoCollect.setVisibility(View.GONE);
            llVideoLove.setVisibility(View.GONE);
            rlFollow.setVisibility(View.GONE);
            rlVideoUser.setVisibility(View.GONE);
            llVideoShare.setVisibility(View.GONE);
            llVideoComment.setVisibility(View.GONE);
        } else {
            llVideoCollect.setVisibility(View.VISIBLE);
            llVideoLove.setVisibility(View.VISIBLE);
            rlFollow.setVisibility(View.VISIBLE);
            rlVideoUser.setVisibility(View.VISIBLE);
            llVideoShare.setVisibility(View.VISIBLE);
            llVideoComment.setVisibility(View.VISIBLE);
        }

        VideoBean videoBean = videoList.get(currItemPosition);
        //点赞状态 0:没赞过 1:点过赞
        //1关注，0是没有关注
        String url = videoBean.getUser_avatar();
        if (url != null && ivUser != null) {
            Glide.with(ivUser.getContext()).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(ivUser.getContext())}).into(ivUser);
        }
        // The cached counts are shown at once; fetchCommentCount may replace the comment count
        // when its response arrives.
        String love = "" + videoBean.getLikes();
        int isLove = videoBean.getIs_liked();
        tvLove.setText(love);
        ivLove.setImageResource(isLove == 1 ? R.drawable.ic_heart_red : R.drawable.ic_heart_white);
        String title = "" + videoBean.getName();
        String comment = "" + videoBean.comment_count;
        bindVideoTitle(title);
        tvVideoComment.setText(comment);
        fetchCommentCount(videoBean._id);
        int isCollect = videoBean.getIs_favorited();
        ivCollect.setImageResource(isCollect == 1 ? R.drawable.ic_collect_red : R.drawable.ic_collect_white);

        refreshFollowButton();

        // The extra panel is hidden first, and the goods or shop callback shows it again, so a
        // previous page's product never lingers. Type 1 shows the price line and type 2 hides it.
        // Other values leave the panel as it was.
        if (videoBean.ad_link_type == 0) {
            llExtra.setVisibility(View.GONE);
        } else if (videoBean.ad_link_type == 1) {
            llExtra.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            getGoodsInfo(videoBean);
        } else if (videoBean.ad_link_type == 2) {
            llExtra.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            getShopInfo(videoBean);
        }

        if (llVideoInfo != null) {
            llVideoInfo.requestLayout();
        }
        // 滑到每 10 条中的最后一条时加载下一页
        if (page < totalPage && currItemPosition % 10 == 9) {
            page += 1;
            Log.i(FLOW_LOG_TAG, "Load-more threshold reached: position=" + currItemPosition
                    + ", nextPage=" + page);
            getData();
        }

    }

    public void getShopInfo(VideoBean videoBean) {
        // Reuses the shared shopInfoPost, sending the ad link id as a string store id.
        int id = videoBean.ad_link_id;
        shopInfoPost.store_id = String.valueOf(id);
        shopInfoPost.execute();
    }


    public void getGoodsInfo(VideoBean videoBean) {
        // Like getShopInfo, but it also sends the current video-list page with the goods request.
        int id = videoBean.ad_link_id;
        goodsInfoPost.goods_id = String.valueOf(id);
        goodsInfoPost.page = page;
        goodsInfoPost.execute();
    }

    /**
     * Every new video starts collapsed. The plain title with two-line end ellipsis is shown first
     * as a fallback. The precise layout waits for a post, because the TextView's width is only
     * known after measurement.
     */
    private void bindVideoTitle(String title) {
        currentVideoTitle = title == null ? "" : title;
        isTitleExpanded = false;
        tvVideoTitle.setMaxLines(2);
        tvVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
        // 先放入原始标题，等 TextView 完成测量后再根据真实宽度判断是否需要“...展开”。
        tvVideoTitle.setText(currentVideoTitle);
        tvVideoTitle.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                renderTitleCollapsed();
            }
        });
    }

    /**
     * Lays out the collapsed title. An empty title clears the view. An unknown width falls back to
     * the plain title, and a title that fits in two lines needs no toggle. Otherwise a binary
     * search over prefix lengths 0 to length-1 finds the longest prefix for which prefix plus
     * ellipsis, gap and expand word still fits in two lines, which relies on longer prefixes never
     * needing fewer lines.
     */
    private void renderTitleCollapsed() {
        String fullTitle = currentVideoTitle;
        if (TextUtils.isEmpty(fullTitle)) {
            tvVideoTitle.setMaxLines(2);
            tvVideoTitle.setText("");
            return;
        }

        TextPaint paint = tvVideoTitle.getPaint();
        int availableWidth = tvVideoTitle.getWidth() - tvVideoTitle.getPaddingLeft() - tvVideoTitle.getPaddingRight();
        if (availableWidth <= 0) {
            tvVideoTitle.setMaxLines(2);
            tvVideoTitle.setText(fullTitle);
            return;
        }

        if (measureLineCount(fullTitle, paint, availableWidth) <= 2) {
            tvVideoTitle.setMaxLines(2);
            tvVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvVideoTitle.setText(fullTitle);
            return;
        }

        // 二分查找能在两行内放下“...展开”的最长前缀
        int low = 0;
        int high = fullTitle.length() - 1;
        int bestPrefix = 0;
        while (low <= high) {
            // The unsigned shift halves the sum without overflowing to a negative index. For
            // example, a 40-character title first tries mid 19; if that fits, low becomes 20, and
            // so on until low passes high.
            int mid = (low + high) >>> 1;
            CharSequence candidate = buildCollapsedTitle(fullTitle, mid);
            if (measureLineCount(candidate, paint, availableWidth) <= 2) {
                bestPrefix = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }

        tvVideoTitle.setMaxLines(2);
        tvVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
        // When no prefix fits, bestPrefix stays 0 and only the ellipsis, gap and expand word are
        // shown.
        tvVideoTitle.setText(buildCollapsedTitle(fullTitle, bestPrefix));
    }

    /**
     * Shows the full title followed by the gap and the collapse word, with no line limit and no
     * ellipsis, so only the collapse word is clickable.
     */
    private void renderTitleExpanded() {
        SpannableStringBuilder builder = new SpannableStringBuilder(currentVideoTitle);
        builder.append(createTitleGap());
        int start = builder.length();
        builder.append(TITLE_COLLAPSE);
        builder.setSpan(createTitleToggleSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVideoTitle.setEllipsize(null);
        tvVideoTitle.setMaxLines(Integer.MAX_VALUE);
        tvVideoTitle.setText(builder);
    }

    /**
     * Flips the state and re-renders; the info container is asked to lay out again because the
     * title's height changes.
     */
    private void toggleTitleExpand() {
        isTitleExpanded = !isTitleExpanded;
        if (isTitleExpanded) {
            renderTitleExpanded();
        } else {
            renderTitleCollapsed();
        }
        if (llVideoInfo != null) {
            llVideoInfo.requestLayout();
        }
    }

    /**
     * Takes the first prefixLength characters of fullTitle, then appends the ellipsis, the fixed
     * gap and the expand word; only the expand word carries the click span.
     */
    private CharSequence buildCollapsedTitle(String fullTitle, int prefixLength) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullTitle, 0, prefixLength);
        builder.append(TITLE_ELLIPSIS);
        builder.append(createTitleGap());
        int start = builder.length();
        builder.append(TITLE_EXPAND);
        builder.setSpan(createTitleToggleSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Two spaces carry one TitleGapSpan whose width is counted once for the whole span. The width
     * is 10 dp rounded to pixels; for example, at density 3.0 it is 30.5, which truncates to 30
     * px.
     */
    private CharSequence createTitleGap() {
        SpannableString gap = new SpannableString("  ");
        int gapWidth = (int) (TITLE_TOGGLE_GAP_DP * getResources().getDisplayMetrics().density + 0.5f);
        gap.setSpan(new TitleGapSpan(gapWidth), 0, gap.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return gap;
    }

    /**
     * Each call makes a new span whose click toggles the title; it draws in main_color without an
     * underline, and it receives taps only because onCreate set LinkMovementMethod.
     */
    private ClickableSpan createTitleToggleSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggleTitleExpand();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Wraps the text with the TextView's own paint at the given width, with line spacing
     * multiplier 1, no extra spacing and no font padding, and returns the number of lines. Both
     * the two-line test and the binary search depend on it.
     */
    private int measureLineCount(CharSequence text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount();
    }

    /**
     * 关注/取消关注视频作者
     */
    public void followAuthor() {
        // The local isFollowed hides the field of the same name. It is the target state, the
        // opposite of the bean's, and followUserPost's callback reads it back after success.
        int isFollowed = videoList.get(currItemPosition).is_followed == 0 ? 1 : 0;
        int uid = videoList.get(currItemPosition).uid;
        followUserPost.is_followed = isFollowed;
        followUserPost.followee_uid = uid;
        followUserPost.uid = this.uid;
        followUserPost.execute();
    }

    /**
     * Opens the author's portfolio with the data cached in the bean; a null bean or non-positive
     * author uid does nothing.
     */
    public void openAuthorPortfolio() {
        VideoBean videoBean = videoList.get(currItemPosition);
        if (videoBean == null || videoBean.uid <= 0) {
            return;
        }
        VideoPortfolioActivity.start(this, uid, videoBean.uid,
                videoBean.user_avatar, videoBean.user_nickname,
                videoBean.follow_count, videoBean.is_followed);
    }

    public void collectVideo() {
        // Sends the opposite of the current favourite state; the icon changes only in
        // favoriteVideoPost's success callback.
        int isFavorite = videoList.get(currItemPosition).is_favorited == 0 ? 1 : 0;
        int videoId = videoList.get(currItemPosition)._id;
        favoriteVideoPost.is_favorited = isFavorite;
        favoriteVideoPost.id = videoId;
        favoriteVideoPost.uid = uid;
        favoriteVideoPost.execute();
    }

    /**
     * The listener updates the bean captured when the dialog opened and the comment label, so a
     * count change made in the dialog is kept in the list.
     */
    public void openCommentDialog() {
        VideoBean videoBean = videoList.get(currItemPosition);
        VideoCommentDialog dialog = new VideoCommentDialog(this, videoBean._id, uid);
        dialog.setOnCommentCountChangeListener(new VideoCommentDialog.OnCommentCountChangeListener() {
            @Override
            public void onCommentCountChanged(int newCount) {
                videoBean.comment_count = newCount;
                tvVideoComment.setText("" + newCount);
            }
        });
        dialog.show();
    }

    /**
     * Requests one comment per page only to read the total. The first bean with this id takes the
     * total. The label changes only if the current page still shows the same video when the
     * response arrives.
     */
    private void fetchCommentCount(final int videoId) {
        if (videoId == mLastFetchedCommentVideoId) {
            return;
        }
        mLastFetchedCommentVideoId = videoId;
        CommentListPost post = new CommentListPost(new AsyCallBack<CommentListPost.CommentListBean>() {
            @Override
            public void onSuccess(String toast, int type, CommentListPost.CommentListBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                if (bean == null) {
                    return;
                }
                for (VideoBean vb : videoList) {
                    if (vb._id == videoId) {
                        vb.comment_count = bean.total;
                        break;
                    }
                }
                if (currItemPosition >= 0 && currItemPosition < videoList.size()
                        && videoList.get(currItemPosition)._id == videoId) {
                    tvVideoComment.setText("" + bean.total);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        post.video_id = videoId;
        post.pindex = 1;
        post.psize = 1;
        post.execute();
    }

    public void startGoodsInfoActivity(int id) {
        // 跳转商品信息
        Intent intent = new Intent(this, GoodDetailsActivity.class);
        // Both screens receive the id as a string under the same key, integral_order_id.
        intent.putExtra("integral_order_id", String.valueOf(id));
        startActivity(intent);
    }

    public void startShopInfoActivity(int id) {
        // 跳转店铺信息
        Intent intent = new Intent(this, NewShopActivity.class);
        intent.putExtra("integral_order_id", String.valueOf(id));
        startActivity(intent);
    }

    /**
     * The adapter reports each newly attached page; it becomes the current position and the
     * overlay is rebound for it.
     */
    @Override
    public void onViewAttachedToWindow(int position) {
        currItemPosition = position;
        Log.i(FLOW_LOG_TAG, "Video item attached: position=" + position
                + ", listSize=" + videoList.size());
        setUI();
    }

    @Override
    public void onItemClick(int position) {
        // Only item 3 of the share dialog is handled here, and it posts the video to the moment
        // feed; other positions do nothing in this activity.
        if (position == 3) {
            // 分享到圈子
            share2Circle();
        }

    }


    /**
     * Checks storage permissions first. Without them it shows a dialog that opens this app's
     * settings page, plus a toast, and returns without asking for the permissions. A missing bean
     * or empty result URL also stops here. Otherwise the progress overlay stays visible until the
     * downloader reports success or failure.
     */
    public void downLoadVideo() {
        if (!checkPermissions()) {
            new MyStyleDialog(this, "下载提示", "由于您拒绝过给【文件访问】权限授权,请到设置内权限管理页面手动开启", "取消", "设置") {

                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    ShortVideoActivity.this.startActivity(intent);
                }
            }.show();
            ToastUtils.showShort("请先开启存储权限后再下载");
            return;
        }

        if (videoList.isEmpty() || currItemPosition < 0 || currItemPosition >= videoList.size()
                || videoList.get(currItemPosition) == null
                || TextUtils.isEmpty(videoList.get(currItemPosition).result)) {
            ToastUtils.showShort("视频地址无效，暂时无法下载");
            return;
        }
        String videoUrl = videoList.get(currItemPosition).result;
        VideoDownloader videoDownloader = VideoDownloader.getInstance();
        rlProgress.setVisibility(View.VISIBLE);
        videoDownloader.downloadVideo(videoUrl, new VideoDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onSuccess(String filePath) {
                rlProgress.setVisibility(View.GONE);
                ToastUtils.showShort("下载完成,视频保存在" + filePath);
                MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                Log.i("视频下载", error);
                ToastUtils.showShort("下载失败");
                rlProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true only when both read and write external storage are granted; the first missing
     * permission returns false.
     */
    private boolean checkPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
