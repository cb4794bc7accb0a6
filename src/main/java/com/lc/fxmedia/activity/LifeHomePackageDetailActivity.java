/*
 * Shows one life-home package passed in by intent and drives buying, sharing and rebate viewing
 * from it. onAsyLayoutInit reads the extras, fills the views, wires the clicks and sends three
 * requests: a purchase check, a share bind and a share-progress query. The purchase and progress
 * callbacks both end in updateShareButton, which turns the tip text into a locked label, a share
 * button or a link to the rebate page. Buying first fetches goods details and shows a spec dialog,
 * whose buy callback opens the confirm-pay screen with the chosen spec, the address and any share
 * id returned by the bind. The purchase check runs again on every resume after the first, so the
 * button can unlock after the user comes back from payment.
 */
package com.lc.fxmedia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CheckPurchasedPost;
import com.lc.fxmedia.conn.GoodDetailsPost;
import com.lc.fxmedia.conn.ShareBindPost;
import com.lc.fxmedia.conn.ShareProgressPost;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.message.ShareLifeHomeMessage;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 生活之家套餐详情页。
 * <p>
 * 依赖前页传入：
 * - EXTRA_PACKAGE：LifeHomePackageEntity（Serializable）
 * - EXTRA_SHARE_MEMBER_ID：String，分享人 id（可空）
 */
public class LifeHomePackageDetailActivity extends BaseActivity {

    public static final String EXTRA_PACKAGE = "extra_package";
    public static final String EXTRA_SHARE_MEMBER_ID = "extra_share_member_id";
    /** 是否从分享跳转进入（用于非分享消息进入时给出明确提示） */
    public static final String EXTRA_FROM_SHARE = "extra_from_share";

    /**
     * Package read from EXTRA_PACKAGE. If it is null, bindData, the requests and most click
     * actions return early and do nothing.
     */
    private LifeHomePackageEntity mPackage;
    private String mShareMemberId;
    private boolean mFromShare;
    /**
     * Set by the purchase-check callbacks. Together with mHasShareProgress it decides the label
     * and enabled state in updateShareButton.
     */
    private boolean mHasPurchased;
    private boolean mHasShareProgress;
    /**
     * Filled only by a bind reply with code 0 and a non-empty share_id; toConfirmPay forwards it
     * only when it is non-empty.
     */
    private String mShareId;

    /** 首次 onResume 跳过查询 */
    private boolean mSkipFirstResume = true;

    @BindView(R.id.title_back_btn)
    View mTitleBack;

    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price)
    TextView mProductPrice;

    @BindView(R.id.tag_top)
    TextView mTagTop;
    @BindView(R.id.tag_next_price)
    TextView mTagNext;

    @BindView(R.id.rebate_desc)
    TextView mRebateDesc;
    @BindView(R.id.btn_rebate)
    View mBtnRebate;

    @BindView(R.id.btn_buy)
    View mBtnBuy;

    @BindView(R.id.tip_text)
    TextView mTipText;

    /** 规格弹窗（从详情页选规格/购买用） */
    private GoodAttributeDialog mSpecDialog;

    /**
     * Each successful reply builds a new spec dialog in life-home mode, so the dialog always
     * reflects the latest goods data. A null info or missing title item is treated like a failure
     * and only shows a toast.
     */
    private GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String toast, int infoCode, GoodDetailInfo info) throws Exception {
            if (info == null || info.goodTitleItem == null) {
                ToastUtils.showShort(TextUtils.isEmpty(toast) ? "获取商品信息失败" : toast);
                return;
            }

            mSpecDialog = new GoodAttributeDialog(LifeHomePackageDetailActivity.this);
            mSpecDialog.setLifeHomeMode(true);
            // The dialog's attr and imgUrl arguments are dropped; the rest goes straight to
            // toConfirmPay.
            mSpecDialog.setLifeHomeBuyListener((productsId, goodsAttr, attr, number, unitPrice, imgUrl, addressEntity) -> toConfirmPay(productsId, goodsAttr, number, unitPrice, addressEntity));
            mSpecDialog.addData(info.goodTitleItem, info.attrs, info.carImage);
            mSpecDialog.show();
        }

        @Override
        public void onFail(String toast, int infoCode) throws Exception {
            ToastUtils.showShort(TextUtils.isEmpty(toast) ? "获取商品信息失败" : toast);
        }
    });

    private CheckPurchasedPost checkPurchasedPost = new CheckPurchasedPost(new AsyCallBack<CheckPurchasedPost.Bean>() {
        @Override
        public void onSuccess(String toast, int infoCode, CheckPurchasedPost.Bean info) throws Exception {
            mHasPurchased = info.has_purchased;
            updateShareButton();
        }

        @Override
        public void onFail(String toast, int infoCode) throws Exception {
            // A failed check counts as not purchased, so the share button stays locked.
            mHasPurchased = false;
            updateShareButton();
        }
    });

    private ShareBindPost shareBindPost = new ShareBindPost(new AsyCallBack<ShareBindPost.Bean>() {
        @Override
        public void onSuccess(String toast, int infoCode, ShareBindPost.Bean info) throws Exception {
            // A code 0 reply without a share_id shows nothing; any other reply shows its message,
            // if it has one.
            if (info.code == 0 && !TextUtils.isEmpty(info.share_id)) {
                mShareId = info.share_id;
            } else if (!TextUtils.isEmpty(info.message)) {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String toast, int infoCode) throws Exception {
        }
    });

    private ShareProgressPost shareProgressPost = new ShareProgressPost(new AsyCallBack<ShareProgressPost.Bean>() {
        @Override
        public void onSuccess(String toast, int infoCode, ShareProgressPost.Bean info) throws Exception {
            // A reply with a non-zero code leaves the previous flag and button state unchanged.
            if (info.code != 0) {
                return;
            }
            boolean hasList = info.list != null && !info.list.isEmpty();
            mHasShareProgress = hasList;
            updateShareButton();
        }

        @Override
        public void onFail(String toast, int infoCode) throws Exception {
        }
    });

    private void queryShareProgress() {
        if (mPackage == null) {
            return;
        }
        // The ids are sent as strings, e.g. activity 3 and goods 12 become "3" and "12".
        shareProgressPost.activity_id = String.valueOf(mPackage.getActivityId());
        shareProgressPost.goods_id = String.valueOf(mPackage.getId());
        shareProgressPost.execute(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_life_home_package_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onAsyLayoutInit already sends the first purchase check, so only later resumes, such as
        // coming back from the pay screen, query again.
        if (mSkipFirstResume) {
            mSkipFirstResume = false;
            return;
        }
        // 返回页面时重新查询购买状态
        checkPurchased();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // A missing boolean extra counts as not coming from a share, so the bind-failure dialogs
        // stay silent.
        mPackage = (LifeHomePackageEntity) getIntent().getSerializableExtra(EXTRA_PACKAGE);
        mShareMemberId = getIntent().getStringExtra(EXTRA_SHARE_MEMBER_ID);
        mFromShare = getIntent().getBooleanExtra(EXTRA_FROM_SHARE, false);

        bindData();

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 进入返利进度页
        mBtnRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRebateProgress();
            }
        });

        // 点击购买：打开「规格选择弹窗」，再进入确认支付页
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpecDialog();
            }
        });

        mTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未购买时按钮禁用，仅提示
                if (!mTipText.isEnabled()) {
                    ToastUtils.showShort("购买后才能分享");
                    return;
                }
                // 已有返利进度 → 直接打开返利页；否则 → 弹出分享目标选择
                if (mHasShareProgress) {
                    openRebateProgress();
                } else {
                    showShareTargetDialog();
                }
            }
        });

        mProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePreview();
            }
        });

        // 页面加载后自动查询购买状态（首次 onResume 会被跳过，这里单独调一次）
        checkPurchased();
        // The bind and the progress query run once per layout init, not on resume.
        bindShareIfNeeded();
        queryShareProgress();
    }

    private void bindData() {
        if (mPackage == null) {
            return;
        }

        mProductName.setText(mPackage.getName());
        // Whole prices drop the decimal part, e.g. 99.0 shows as "¥99" and 99.5 as "¥99.5".
        mProductPrice.setText("¥" + trimPrice(mPackage.getPrice()));

        String tag = mPackage.getTag();
        // Both tag views show the same tag text.
        mTagTop.setText(tag);
        mTagNext.setText(tag);

        Glide.with(this).load(mPackage.getImgUrl()).into(mProductImg);
    }

    private void showImagePreview() {
        if (mPackage == null || TextUtils.isEmpty(mPackage.getImgUrl())) {
            return;
        }
        // Builds a full-screen, black-backed zoomable viewer in code; tapping the photo dismisses
        // it.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });

        root.addView(photoView);

        Glide.with(this).load(mPackage.getImgUrl()).into(photoView);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // These flags let the content extend past the screen decorations so the image can use
            // the whole display.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        dialog.show();
    }

    private void checkPurchased() {
        if (mPackage == null) {
            return;
        }
        checkPurchasedPost.activity_id = mPackage.getActivityId();
        checkPurchasedPost.goods_id = mPackage.getId();
        checkPurchasedPost.execute(this);
    }

    private void bindShareIfNeeded() {
        // 商品信息为空或 goods_id 无效时跳过绑定
        if (mPackage == null || mPackage.getId() <= 0) {
            Log.d("Http", "share/bind 商品信息为空或 goods_id 无效，跳过绑定");
            if (mFromShare) {
                showBindParamDialog("未获取到商品信息（goods_id），无法绑定分享关系，请联系分享者重新分享");
            }
            return;
        }
        // share_member_id 为空时跳过绑定
        if (TextUtils.isEmpty(mShareMemberId)) {
            Log.d("Http", "share/bind 非分享消息进入（share_member_id 为空），跳过绑定");
            if (mFromShare) {
                showBindParamDialog("未获取到分享人信息（share_member_id），无法绑定分享关系，请联系分享者重新分享");
            }
            return;
        }
        // If no uid is stored, equals below returns false and the bind still goes ahead.
        String myUid = BaseApplication.basePreferences.readUid();
        Log.d("Http", "share/bind 校验: share_member_id=" + mShareMemberId + ", myUid=" + myUid);
        // 自己点击自己的分享，跳过绑定
        if (mShareMemberId.equals(myUid)) {
            Log.d("Http", "share/bind 自己点击自己的分享，跳过绑定");
            return;
        }
        shareBindPost.activity_id = String.valueOf(mPackage.getActivityId());
        shareBindPost.goods_id = String.valueOf(mPackage.getId());
        shareBindPost.share_member_id = mShareMemberId;
        shareBindPost.execute(this);
    }

    private void showBindParamDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    private void updateShareButton() {
        // The enabled state is the flag the tip click listener reads to tell locked from unlocked.
        if (!mHasPurchased) {
            mTipText.setText("购买成功后解锁分享");
            mTipText.setTextColor(0xFFA7A7A2);
            mTipText.setEnabled(false);
        } else {
            mTipText.setEnabled(true);
            mTipText.setTextColor(0xFFFF7A00);
            mTipText.setText(mHasShareProgress ? "我的返利" : "立即分享");
        }
    }

    private void openRebateProgress() {
        if (mPackage == null) {
            return;
        }
        Intent intent = new Intent(this, LifeHomeRebateProgressActivity.class);
        // This literal key has the same value as EXTRA_PACKAGE.
        intent.putExtra("extra_package", mPackage);
        startActivity(intent);
    }

    private void showShareTargetDialog() {
        if (mPackage == null) {
            return;
        }
        String[] items = {"分享给方信好友", "分享到方信群聊"};
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> sendShareMessage(which == 1))
                .show();
    }

    /**
     * 发送分享消息：选择好友或群聊后发送生活之家分享卡片。
     */
    private void sendShareMessage(boolean isGroup) {
        if (mPackage == null) {
            return;
        }
        // The sender uid goes into the card as the share member id, so a recipient who opens the
        // card can bind to this sender.
        String uid = BaseApplication.basePreferences.readUid();
        if (TextUtils.isEmpty(uid)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("未获取到登录信息，请重新登录后再分享")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }
        // The ids are turned into strings and the price is trimmed the same way as in the header,
        // e.g. 99.0 becomes "99".
        ShareLifeHomeMessage message = ShareLifeHomeMessage.createShareLifeHomeMessage(
                String.valueOf(mPackage.getActivityId()),
                String.valueOf(mPackage.getId()),
                String.valueOf(mPackage.getStoreId()),
                uid,
                mPackage.getName(),
                "我在生活之家发现了好物，快来看看吧",
                mPackage.getImgUrl(),
                trimPrice(mPackage.getPrice()),
                mPackage.getTag()
        );
        SelectFriends2Activity.selecteSendShareLifeHomeMsg(this, message, isGroup);
    }

    /**
     * Null strings are replaced with "" so the pay screen always gets non-null extras; the share
     * id is added only when the bind has already returned one.
     */
    private void toConfirmPay(String productsId, String goodsAttr, int number, String unitPrice, Address address) {
        Intent intent = new Intent(this, LifeHomeConfirmPayActivity.class);
        intent.putExtra("extra_package", mPackage);
        intent.putExtra("extra_products_id", productsId == null ? "" : productsId);
        intent.putExtra("extra_goods_attr", goodsAttr == null ? "" : goodsAttr);
        intent.putExtra("extra_quantity", number);
        intent.putExtra("extra_unit_price", unitPrice == null ? "" : unitPrice);
        intent.putExtra("extra_address", address);
        if (!TextUtils.isEmpty(mShareId)) {
            intent.putExtra("extra_share_id", mShareId);
        }
        // 是否期待 share_id（有分享人且不是自己时为 true）
        boolean expectShareId = !TextUtils.isEmpty(mShareMemberId)
                && !mShareMemberId.equals(BaseApplication.basePreferences.readUid());
        intent.putExtra("extra_expect_share_id", expectShareId);
        startActivity(intent);
    }

    /**
     * A cast to long drops the fraction. If the price is unchanged by it, only the integer digits
     * are shown, e.g. 12.0 gives "12", 12.3 gives "12.3" and -1.5 gives "-1.5".
     */
    private String trimPrice(double price) {
        long integerPart = (long) price;
        if (price == integerPart) {
            return String.valueOf(integerPart);
        }
        return String.valueOf(price);
    }

    private void showSpecDialog() {
        if (mPackage == null) {
            return;
        }
        // 拉取商品规格信息，成功后弹出规格弹窗
        goodDetailsPost.goods_id = String.valueOf(mPackage.getId());
        goodDetailsPost.execute(LifeHomePackageDetailActivity.this);
    }
}
