/*
 * Shows a Life Home product passed in through the intent, asks the server how many friends have
 * completed a share, and animates a ring, a bar and a rebate percentage to match. onAsyLayoutInit
 * binds views, reads the product, draws it at zero progress and then sends ShareProgressPost. Its
 * success callback feeds updateProgress and bindFriendList. updateProgress clamps the count to
 * 0..3 and maps it to 0, 10, 40 or 100 percent, and animateProgressTo starts each animation from
 * the values already on screen. Tapping the image opens a full-screen zoomable preview, and the
 * share button asks for friend or group before handing a ShareLifeHomeMessage to
 * SelectFriends2Activity.
 */
package com.lc.fxmedia.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShareProgressPost;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.message.ShareLifeHomeMessage;
import com.lc.fxmedia.view.RebateProgressView;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 生活之家返利进度页
 * 根据接口返回结果展示分享进度、返利比例和分享好友列表
 */
public class LifeHomeRebateProgressActivity extends BaseActivity {

    /**
     * Intent key under which the caller puts a serializable LifeHomePackageEntity; onAsyLayoutInit
     * reads it back.
     */
    public static final String EXTRA_PACKAGE = "extra_package";

    /**
     * These views are assigned by LifeHomeRebateProgressActivity_ViewBinding when ButterKnife.bind
     * runs, and its unbind sets them back to null, which is why several methods null-check them
     * first.
     */
    View mTitleBack;
    ImageView mProductImg;
    TextView mProductName;
    TextView mProductPrice;
    TextView mTagTop;
    TextView mMaxRebateText;
    RebateProgressView mProgressView;
    ProgressBar mLinearProgress;
    TextView mCurrentRebateText;
    View mBtnShareAgain;
    LinearLayout mFriendListContainer;
    TextView mFriendEmpty;

    /** 进入页面时传入的商品数据 */
    private LifeHomePackageEntity mPackage;

    /** 后台返回的已成功分享好友数 */
    private int mSuccessCount = 0;

    /** 动画驱动的当前百分比数值 */
    private int mCurrentPercent = 0;

    /**
     * Each animator is kept so that a newer update can cancel the run still in progress before
     * starting its own.
     */
    private ValueAnimator mRingAnimator;
    private ObjectAnimator mBarAnimator;
    private ValueAnimator mPercentAnimator;

    private ShareProgressPost shareProgressPost = new ShareProgressPost(new AsyCallBack<ShareProgressPost.Bean>() {
        @Override
        public void onSuccess(String toast, int type, ShareProgressPost.Bean info) throws Exception {
            // Only a response with code 0 touches the screen; done_count then passes through the
            // clamping in updateProgress, so any count above 3 shows as full.
            if (info.code != 0) {
                return;
            }
            updateProgress(info.done_count);
            bindFriendList(info.list);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View lookups and data binding happen later in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_life_home_rebate_progress);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because bindData and the listeners below use the bound fields.
        ButterKnife.bind(this);
        // Null when the extra is missing; bindData, the preview, the query and the share methods
        // all return early in that case.
        mPackage = (LifeHomePackageEntity) getIntent().getSerializableExtra(EXTRA_PACKAGE);
        // Runs before the query so the product shows at once, with progress at the starting count
        // of 0 until the server answers.
        bindData();
        mTitleBack.setOnClickListener(v -> finish());
        mBtnShareAgain.setOnClickListener(v -> showShareTargetDialog());
        mProductImg.setOnClickListener(v -> showImagePreview());
        queryShareProgress();
    }

    private void bindData() {
        if (mPackage == null) {
            return;
        }

        mProductName.setText(mPackage.getName());
        // The price goes through trimPrice, so 12.0 shows as "¥12" and 12.5 as "¥12.5".
        mProductPrice.setText("¥" + trimPrice(mPackage.getPrice()));
        mTagTop.setText(mPackage.getTag());
        Glide.with(this).load(mPackage.getImgUrl()).into(mProductImg);
        updateProgress(mSuccessCount);
    }

    private void showImagePreview() {
        // A missing product or an empty image URL opens nothing.
        if (mPackage == null || TextUtils.isEmpty(mPackage.getImgUrl())) {
            return;
        }

        // The dialog has a black full-screen theme, a FrameLayout root and a single PhotoView that
        // fills it.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout contentView = new FrameLayout(this);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Tapping anywhere on the photo closes the preview; pinch zoom is left to PhotoView.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        contentView.addView(photoView);
        Glide.with(this).load(mPackage.getImgUrl()).into(photoView);

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // These flags let the window lay out past the screen's decorations, so the image can
            // use the whole display.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        dialog.show();
    }

    private void queryShareProgress() {
        if (mPackage == null) {
            return;
        }

        // Both ids are sent as strings; the result arrives in the callback on shareProgressPost.
        shareProgressPost.activity_id = String.valueOf(mPackage.getActivityId());
        shareProgressPost.goods_id = String.valueOf(mPackage.getId());
        shareProgressPost.execute(this);
    }

    private void showShareTargetDialog() {
        if (mPackage == null) {
            return;
        }

        // Index 0 shares to a friend and index 1 to a group chat; which == 1 becomes the toGroup
        // flag.
        String[] items = new String[]{"分享给方信好友", "分享到方信群聊"};
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> sendShareMessage(which == 1))
                .show();
    }

    private void sendShareMessage(boolean toGroup) {
        if (mPackage == null) {
            return;
        }

        String userId = BaseApplication.basePreferences.readUid();
        // With no stored user id the message cannot name its sender, so the user gets a prompt and
        // nothing is sent.
        if (TextUtils.isEmpty(userId)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("未获取到登录信息，请重新登录后再分享")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }

        // The message carries the activity, goods and store ids, the sharer's uid, the name, a
        // fixed caption, the image, the trimmed price and the tag.
        ShareLifeHomeMessage shareMessage = ShareLifeHomeMessage.createShareLifeHomeMessage(
                String.valueOf(mPackage.getActivityId()),
                String.valueOf(mPackage.getId()),
                String.valueOf(mPackage.getStoreId()),
                userId,
                mPackage.getName(),
                "我在生活之家发现了好物，快来看看吧",
                mPackage.getImgUrl(),
                trimPrice(mPackage.getPrice()),
                mPackage.getTag());

        SelectFriends2Activity.selecteSendShareLifeHomeMsg(this, shareMessage, toGroup);
    }

    /**
     * Rebuilds the whole friend list from one response: empty shows the placeholder, and null
     * entries are skipped.
     */
    private void bindFriendList(List<ShareProgressPost.ShareItem> list) {
        if (mFriendListContainer == null) {
            return;
        }

        // Clearing first stops repeated responses from stacking duplicate rows.
        mFriendListContainer.removeAllViews();
        if (list == null || list.isEmpty()) {
            if (mFriendEmpty != null) {
                mFriendEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (mFriendEmpty != null) {
            mFriendEmpty.setVisibility(View.GONE);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (ShareProgressPost.ShareItem item : list) {
            if (item == null) {
                continue;
            }

            View row = inflater.inflate(R.layout.item_life_home_rebate_friend, mFriendListContainer, false);
            ImageView avatarImg = row.findViewById(R.id.friend_avatar);
            TextView nickname = row.findViewById(R.id.friend_nickname);
            TextView shareTime = row.findViewById(R.id.friend_time);
            TextView statusText = row.findViewById(R.id.friend_status);
            TextView rebateText = row.findViewById(R.id.friend_rebate);

            Glide.with(this).load(item.avatar).into(avatarImg);
            nickname.setText(TextUtils.isEmpty(item.nickname) ? "好友" : item.nickname);
            shareTime.setText(item.create_time == null ? "" : item.create_time);
            // The right-hand status wins; when it is empty the label is used, and an empty string
            // is used when both are missing.
            statusText.setText(TextUtils.isEmpty(item.status_right) ? item.status_label == null ? "" : item.status_label : item.status_right);

            // Rows with no rebate amount hide that field, so no bare "¥" appears.
            if (TextUtils.isEmpty(item.rebate_money)) {
                rebateText.setVisibility(View.GONE);
            } else {
                rebateText.setVisibility(View.VISIBLE);
                rebateText.setText("¥" + item.rebate_money);
            }

            mFriendListContainer.addView(row);
        }
    }

    /**
     * Drops the ".0" from whole prices: 30.0 gives "30", while 29.9 stays "29.9".
     */
    private String trimPrice(double price) {
        long priceLong = (long) price;
        if (price == priceLong) {
            return String.valueOf(priceLong);
        }
        return String.valueOf(price);
    }

    /**
     * 根据成功分享人数刷新进度与返利比例
     */
    private void updateProgress(int successCount) {
        // Clamps to the range 0..3 so the lookup table below cannot be indexed out of bounds.
        if (successCount < 0) {
            successCount = 0;
        }
        if (successCount > 3) {
            successCount = 3;
        }
        mSuccessCount = successCount;

        if (mProgressView != null) {
            mProgressView.setMax(3);
        }

        // Maps the number of successful shares to a rebate percentage: 1 gives 10, 2 gives 40 and
        // 3 gives 100.
        int targetPercent = new int[]{0, 10, 40, 100}[successCount];
        animateProgressTo(successCount, targetPercent);
    }

    private void animateProgressTo(final int progress, final int targetPercent) {
        if (mProgressView != null) {
            if (mRingAnimator != null) {
                mRingAnimator.cancel();
            }
            // Starts from the ring's current progress, so moving from 1 to 2 animates only that
            // step instead of restarting from 0.
            mRingAnimator = ValueAnimator.ofFloat(mProgressView.getProgress(), progress);
            mRingAnimator.setDuration(600);
            mRingAnimator.setInterpolator(new DecelerateInterpolator());
            mRingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mProgressView.setProgress((float) animator.getAnimatedValue());
                }
            });
            mRingAnimator.start();
        }

        if (mLinearProgress != null) {
            if (mBarAnimator != null) {
                mBarAnimator.cancel();
            }
            int fromProgress = mLinearProgress.getProgress();
            // Integer division gives 0, 33, 66 and 100 for counts 0 to 3.
            int toProgress = progress * 100 / 3;
            mBarAnimator = ObjectAnimator.ofInt(mLinearProgress, "progress",
                    new int[]{fromProgress, toProgress});
            mBarAnimator.setDuration(600);
            mBarAnimator.setInterpolator(new DecelerateInterpolator());
            mBarAnimator.start();
        }

        if (mCurrentRebateText != null) {
            if (mPercentAnimator != null) {
                mPercentAnimator.cancel();
            }
            // Starts from mCurrentPercent, which the listener keeps equal to the last value shown,
            // so a cancelled run resumes from what is on screen.
            mPercentAnimator = ValueAnimator.ofInt(mCurrentPercent, targetPercent);
            mPercentAnimator.setDuration(600);
            mPercentAnimator.setInterpolator(new DecelerateInterpolator());
            mPercentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mCurrentPercent = (int) animator.getAnimatedValue();
                    mCurrentRebateText.setText("当前返利 " + mCurrentPercent + "%");
                }
            });
            mPercentAnimator.start();
        }
    }
}
