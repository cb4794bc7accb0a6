package com.lc.fxmedia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddressListPost;
import com.lc.fxmedia.conn.BalancePayGet;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.ConfirmOrderPost;
import com.lc.fxmedia.conn.HuiFuNumberPost;
import com.lc.fxmedia.conn.QueryPayStatusPost;
import com.lc.fxmedia.conn.RechargeTypePost;
import com.lc.fxmedia.conn.ShareConfirmOrderPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.AddressList;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class LifeHomeConfirmPayActivity extends BaseActivity {

    /**
     * Intent keys read once in onAsyLayoutInit; EXTRA_QUANTITY is an int defaulting to 1,
     * EXTRA_EXPECT_SHARE_ID a boolean defaulting to false, the package and address are
     * Serializable, the rest are strings.
     */
    public static final String EXTRA_PACKAGE = "extra_package";
    public static final String EXTRA_PRODUCTS_ID = "extra_products_id";
    public static final String EXTRA_GOODS_ATTR = "extra_goods_attr";
    public static final String EXTRA_QUANTITY = "extra_quantity";
    public static final String EXTRA_UNIT_PRICE = "extra_unit_price";
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_SHARE_ID = "extra_share_id";
    public static final String EXTRA_EXPECT_SHARE_ID = "extra_expect_share_id";

    private LifeHomePackageEntity mPackage;
    private String mProductsId = "";
    private String mGoodsAttr = "";
    private int mQuantity = 1;
    /**
     * An empty value makes bindData fall back to the package price for the displayed total, but it
     * is still sent as-is as the buy-now price.
     */
    private String mUnitPrice = "";
    private Address mAddress;
    private String mShareId;
    /**
     * Gates confirmShareOrder; when true but mShareId is empty, a warning is shown and "0" is
     * later sent as share_id.
     */
    private boolean mExpectShareId;

    /** 0=微信 1=支付宝 2=余额 */
    private int mPayType = 0;

    /**
     * Set true only after the WeChat pay call returns without throwing; onResume consumes it once
     * to trigger a status query.
     */
    private boolean mIsPaying = false;
    /**
     * Stops a late address-list response from overwriting an address the user picked on the
     * address screen.
     */
    private boolean mAddressManuallySelected = false;
    private boolean mAddressListFetched = false;

    /**
     * Written only by a code-0 confirmOrderPost response; startPay and each payment path return
     * early while the number or total is still null.
     */
    private String mOrderNumber;
    private String mOrderId;
    private String mTotalPrice;
    /**
     * Stays "0" until rechargeTypePost returns a value, and is handed to KeyboardDialog when
     * balance payment starts.
     */
    private String mHasPayPassword = "0";

    @BindView(R.id.title_back) View mTitleBack;
    @BindView(R.id.address_card) View mAddressCard;
    @BindView(R.id.address_empty) View mAddressEmpty;
    @BindView(R.id.address_has) View mAddressHas;
    @BindView(R.id.address_name) TextView mAddressName;
    @BindView(R.id.address_phone) TextView mAddressPhone;
    @BindView(R.id.address_detail) TextView mAddressDetail;
    @BindView(R.id.product_img) ImageView mProductImg;
    @BindView(R.id.product_name) TextView mProductName;
    @BindView(R.id.product_price) TextView mProductPrice;
    @BindView(R.id.tag_top) TextView mTagTop;
    @BindView(R.id.rebate_desc) TextView mRebateDesc;
    @BindView(R.id.detail_amount) TextView mDetailAmount;
    @BindView(R.id.detail_pay_amount) TextView mDetailPayAmount;
    @BindView(R.id.bottom_amount) TextView mBottomAmount;
    @BindView(R.id.pay_wechat) View mPayWechat;
    @BindView(R.id.pay_wechat_radio) RadioButton mPayWechatRadio;
    @BindView(R.id.pay_alipay) View mPayAlipay;
    @BindView(R.id.pay_alipay_radio) RadioButton mPayAlipayRadio;
    @BindView(R.id.pay_balance) View mPayBalance;
    @BindView(R.id.pay_balance_radio) RadioButton mPayBalanceRadio;
    @BindView(R.id.btn_confirm_pay) View mBtnConfirmPay;

    private KeyboardDialog mKeyboardDialog;

    /**
     * Defaults to "3" and is replaced by the buy-now response's non-empty paytype; submitOrder
     * writes it as distribution_type.
     */
    private String mDistributionType = "3";


    /**
     * Both outcomes continue to submitOrder, so a failed buy-now request only loses the paytype
     * override and the order still uses the current mDistributionType.
     */
    private ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            if (info != null && info.orderBottomItem != null && info.orderBottomItem.paytype != null && !info.orderBottomItem.paytype.isEmpty()) {
                mDistributionType = info.orderBottomItem.paytype;
            }
            submitOrder();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            submitOrder();
        }
    });
    /**
     * Only code 0 stores the order fields and starts payment; any other code toasts the server
     * message or a default "order failed" text.
     */
    private ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ConfirmOrderPost.Info info) throws Exception {
            if (info.code == 0) {
                mOrderNumber = info.order_number;
                mOrderId = info.order_id;
                mTotalPrice = info.total_price;
                startPay();
            } else {
                ToastUtils.showShort(info.message == null ? "下单失败" : info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort("网络异常，请稍后重试");
        }
    });

    /**
     * Both callbacks are empty, so reporting the share order never changes what the page does
     * next.
     */
    private ShareConfirmOrderPost shareConfirmOrderPost = new ShareConfirmOrderPost(new AsyCallBack<ShareConfirmOrderPost.Bean>() {
        @Override
        public void onSuccess(String toast, int type, ShareConfirmOrderPost.Bean bean) throws Exception {
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });

    /**
     * Any successful response is taken as paid: the share order is reported, a toast shown and the
     * page closed. A failure only toasts and leaves the page open.
     */
    private QueryPayStatusPost queryPayStatusPost = new QueryPayStatusPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String msg, int type, Object responseObj, String json) throws Exception {
            confirmShareOrder(mOrderId, mTotalPrice);
            ToastUtils.showShort("支付成功");
            closePayPage();
        }

        @Override
        public void onFail(String msg, int type) throws Exception {
            ToastUtils.showShort(msg == null ? "支付结果确认中，请稍后查看订单" : msg);
        }
    });

    /**
     * Only success is handled here, so if the request fails mHasPayPassword keeps its last value,
     * initially "0".
     */
    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            if (info != null && info.has_pay_password != null) {
                mHasPayPassword = info.has_pay_password;
            }
        }
    });

    /**
     * The keyboard is closed and its digits cleared before the result is read, in both callbacks.
     * A success with null info shows nothing and leaves the page open.
     */
    private final BalancePayGet balancePayGet = new BalancePayGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (mKeyboardDialog != null) {
                mKeyboardDialog.dismiss();
                mKeyboardDialog.clearPassWord();
            }
            if (info != null && info.code == 0) {
                confirmShareOrder(mOrderId, mTotalPrice);
                ToastUtils.showShort(info.message == null ? "支付成功" : info.message);
                closePayPage();
            } else if (info != null) {
                ToastUtils.showShort(info.message == null ? "支付失败" : info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            if (mKeyboardDialog != null) {
                mKeyboardDialog.dismiss();
                mKeyboardDialog.clearPassWord();
            }
            ToastUtils.showShort(toast == null ? "支付失败" : toast);
        }
    });

    /**
     * Ignored when the response is unusable, the list is empty, or the user already chose an
     * address. Otherwise picks the first entry whose is_default is "1", else the first entry:
     * [A("0"), B("1")] gives B; [A("0"), B("0")] gives A.
     */
    private AddressListPost addressListPost = new AddressListPost(new AsyCallBack<AddressList>() {
        @Override
        public void onSuccess(String toast, int type, AddressList t) throws Exception {
            if (t == null || t.code != 0 || t.result == null) {
                return;
            }
            List<Address> list = t.result.data;
            if (list == null || list.isEmpty()) {
                return;
            }
            if (mAddressManuallySelected && mAddress != null) {
                return;
            }
            Address selected = null;
            for (Address a : list) {
                if ("1".equals(a.is_default)) {
                    selected = a;
                    break;
                }
            }
            if (selected == null) {
                selected = list.get(0);
            }
            mAddress = selected;
            refreshAddressView();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in onAsyLayoutInit, which this call leads to, so no view is touched
        // here.
        setContentViewAsy(R.layout.activity_life_home_confirm_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);

        // Missing string extras are turned into empty strings so later isEmpty checks and JSON
        // puts never see null.
        mPackage = (LifeHomePackageEntity) getIntent().getSerializableExtra(EXTRA_PACKAGE);
        mProductsId = getIntent().getStringExtra(EXTRA_PRODUCTS_ID);
        if (mProductsId == null) mProductsId = "";
        mGoodsAttr = getIntent().getStringExtra(EXTRA_GOODS_ATTR);
        if (mGoodsAttr == null) mGoodsAttr = "";
        mQuantity = getIntent().getIntExtra(EXTRA_QUANTITY, 1);
        mUnitPrice = getIntent().getStringExtra(EXTRA_UNIT_PRICE);
        if (mUnitPrice == null) mUnitPrice = "";
        mAddress = (Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        mShareId = getIntent().getStringExtra(EXTRA_SHARE_ID);
        mExpectShareId = getIntent().getBooleanExtra(EXTRA_EXPECT_SHARE_ID, false);

        // expectShareId=true 但 shareId 为空 → 弹窗提示
        if (mExpectShareId && TextUtils.isEmpty(mShareId)) {
            Log.d("Http", "share/confirm_order 被邀请人进入支付页但 share_id 为空");
            new AlertDialog.Builder(this).setTitle("提示").setMessage("未获取到分享信息（share_id），分享返利可能无法生效").setPositiveButton("确定", null).show();
        }

        bindData();

        mAddressCard.setOnClickListener(v -> {
            // The picked address counts as manual, so a pending address-list response will not
            // replace it.
            AddressActivity.StartActivity(LifeHomeConfirmPayActivity.this, true, selectItem -> {
                mAddress = selectItem;
                mAddressManuallySelected = true;
                refreshAddressView();
            });
        });

        refreshAddressView();

        // The default address is fetched only when none was passed in the Intent.
        if (mAddress == null) {
            addressListPost.execute(this);
        }

        // 支付方式选择
        mPayWechat.setOnClickListener(v -> selectPayType(0));
        // Both the row and its radio route to selectPayType, which keeps exactly one radio
        // checked.
        mPayAlipay.setOnClickListener(v -> selectPayType(1));
        mPayBalance.setOnClickListener(v -> selectPayType(2));
        mPayWechatRadio.setOnClickListener(v -> selectPayType(0));
        mPayAlipayRadio.setOnClickListener(v -> selectPayType(1));
        mPayBalanceRadio.setOnClickListener(v -> selectPayType(2));
        // WeChat is preselected, matching mPayType's initial 0.
        selectPayType(0);

        // RechargeType 获取用户信息（含 has_pay_password）
        rechargeTypePost.type = "0";
        // Fetched early so mHasPayPassword is ready by the time balance payment opens the
        // keyboard.
        rechargeTypePost.execute();

        mTitleBack.setOnClickListener(v -> finish());
        mBtnConfirmPay.setOnClickListener(v -> confirmOrder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from WeChat triggers one query; the flag is cleared first so later resumes do
        // not query again.
        if (mIsPaying && mOrderNumber != null) {
            mIsPaying = false;
            queryPayStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-open keyboard dialog so its window does not outlive the activity.
        if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
            mKeyboardDialog.dismiss();
        }
    }

    private void selectPayType(int type) {
        // Any value other than 0 or 1 leaves only the balance radio unchecked as well, while
        // startPay treats it as balance.
        mPayType = type;
        mPayWechatRadio.setChecked(type == 0);
        mPayAlipayRadio.setChecked(type == 1);
        mPayBalanceRadio.setChecked(type == 2);
    }

    private void bindData() {
        // Without a package nothing is filled in, and confirmOrder also returns early.
        if (mPackage == null) return;

        mProductName.setText(mPackage.getName());
        mProductPrice.setText("¥" + trimPrice(mPackage.getPrice()));

        // Display only; the amount actually charged is the server's total_price. Example: unit
        // price "19.9", quantity 2 gives 39.8, shown as "¥39.8"; an unparseable unit price gives
        // 0, shown as "¥0".
        double totalPrice;
        if (!mUnitPrice.isEmpty()) {
            totalPrice = safeParseDouble(mUnitPrice) * mQuantity;
        } else {
            totalPrice = mPackage.getPrice() * mQuantity;
        }
        String amount = "¥" + trimPrice(totalPrice);
        mDetailAmount.setText(amount);
        mDetailPayAmount.setText(amount);
        mBottomAmount.setText(amount);

        mTagTop.setText(mPackage.getTag());
        mRebateDesc.setText("分享1人购买成功，获取10%商品返利");

        Glide.with(this).load(mPackage.getImgUrl()).into(mProductImg);

        mProductImg.setOnClickListener(v -> showImagePreview());
    }

    private void refreshAddressView() {
        if (mAddress != null) {
            mAddressEmpty.setVisibility(View.GONE);
            mAddressHas.setVisibility(View.VISIBLE);
            mAddressName.setText("收货人: " + mAddress.name);
            mAddressPhone.setText(mAddress.phone);
            mAddressDetail.setText("收货地址: " + mAddress.province + mAddress.city + mAddress.area + mAddress.street + mAddress.address);
        } else {
            mAddressEmpty.setVisibility(View.VISIBLE);
            mAddressHas.setVisibility(View.GONE);
        }
    }

    private String trimPrice(double price) {
        // Whole values drop the fraction: 12.0 becomes "12", 12.5 stays "12.5"; no rounding is
        // applied.
        if (price == (long) price) {
            return String.valueOf((long) price);
        }
        return String.valueOf(price);
    }

    private double safeParseDouble(String val) {
        // A null or non-numeric string is caught and yields 0.
        try {
            return Double.parseDouble(val);
        } catch (Exception e) {
            return 0;
        }
    }

    private void confirmOrder() {
        if (mPackage == null) return;

        // An address is required because its member_address_id is sent in both order requests.
        if (mAddress == null) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }

        // Request fields are set just before execute; price may be the empty string when no unit
        // price was passed.
        confirmOrderBuyNowPost.store_id = String.valueOf(mPackage.getStoreId());
        confirmOrderBuyNowPost.price = mUnitPrice;
        confirmOrderBuyNowPost.number = String.valueOf(mQuantity);
        confirmOrderBuyNowPost.goods_id = String.valueOf(mPackage.getId());
        confirmOrderBuyNowPost.products_id = mProductsId;
        confirmOrderBuyNowPost.order_type = "1";
        confirmOrderBuyNowPost.member_address_id = mAddress.member_address_id;
        confirmOrderBuyNowPost.execute(this);
    }

    private void submitOrder() {
        // mPackage and mAddress are read without checks; this is reached only from the buy-now
        // callbacks started after confirmOrder's guards. A JSONException here is caught and
        // reported with a toast.
        try {
            confirmOrderPost.pay_channel = "1";
            confirmOrderPost.order_type = "1";
            confirmOrderPost.id_set = String.valueOf(mPackage.getId());
            confirmOrderPost.member_address_id = mAddress.member_address_id;
            confirmOrderPost.origin_type = "1";

            // One store entry carries the purchase details; coupon, message, take id and
            // appointment are always sent empty and free_price as 0.
            JSONObject storeObj = new JSONObject();
            storeObj.put("store_id", String.valueOf(mPackage.getStoreId()));
            storeObj.put("pay_type", "1");
            storeObj.put("products_id", mProductsId);
            storeObj.put("goods_attr", mGoodsAttr);
            storeObj.put("quantity", String.valueOf(mQuantity));
            storeObj.put("member_shop_coupon_id", "");
            storeObj.put("message", "");
            storeObj.put("free_price", 0);
            storeObj.put("distribution_type", mDistributionType);
            storeObj.put("take_id", "");
            storeObj.put("appointment_time", "");

            JSONArray storeSet = new JSONArray();
            storeSet.put(storeObj);

            confirmOrderPost.store_set = storeSet;
            confirmOrderPost.execute(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("下单参数异常");
        }
    }

    private void startPay() {
        if (mOrderNumber == null || mTotalPrice == null) return;
        // Type 0 goes to WeChat, 1 to Alipay, and anything else to balance payment.
        if (mPayType == 0) {
            startWXPay();
        } else if (mPayType == 1) {
            startAliPay();
        } else {
            startBalancePay();
        }
    }

    private void startWXPay() {
        try {
            // These static fields hand order details to WXPayEntryActivity before the WeChat call.
            WXPayEntryActivity.price = mTotalPrice;
            WXPayEntryActivity.payType = "1";
            WXPayEntryActivity.goods_type = "0";
            WXPayEntryActivity.out_trade_no = mOrderNumber;
            WXPayEntryActivity.lifeHomePay = true;

            // The total string is scaled by 100 and rounded half-up with BigDecimal to avoid
            // double error: "39.8" gives 3980 and "12.345" gives 1234.5, which rounds to 1235. A
            // non-numeric total throws, is caught, and mIsPaying stays false.
            BigDecimal totalAmount = new BigDecimal(mTotalPrice);
            int totalFreePrice = totalAmount.multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue();

            // Built in the same form as the attach in startAliPay and queryPayStatus.
            String sendAttach = "pay|1|" + BaseApplication.basePreferences.readUid();
            BaseApplication.WXPayAction.pay(
                    getResources().getString(R.string.app_name) + "支付",
                    sendAttach,
                    mOrderNumber,
                    String.valueOf(totalFreePrice)
            );
            // Set only after the pay call returns without throwing, so onResume queries only for a
            // launched payment.
            mIsPaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付拉起失败");
        }
    }

    private void startAliPay() {
        if (mOrderNumber == null || mTotalPrice == null) return;

        // Checked before any network request so no payment link is fetched when Alipay is missing.
        if (!Utils.checkAliPayInstalled(this)) {
            ToastUtils.showShort("您未安装支付宝，请安装后再试！");
            return;
        }

        HuiFuNumberPost post = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HuiFuNumberPost.Info t) throws Exception {
                // The link is opened only when code is 0 and every level down to ali_to_path is
                // non-null; otherwise the toast text or a default is shown.
                if (t != null && t.code == 0 && t.result != null && t.result.data != null && t.result.data.ali_to_path != null) {
                    openAliPay(t.result.data.ali_to_path);
                } else {
                    ToastUtils.showShort(toast == null ? "获取支付信息失败" : toast);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(toast == null ? "网络异常，请稍后重试" : toast);
            }
        });
        post.pay_type = "2";
        post.price = mTotalPrice;
        post.body = "购买商品";
        post.order_number = mOrderNumber;
        post.attach = "pay|1|" + BaseApplication.basePreferences.readUid();
        post.execute(this);
    }

    private void openAliPay(String aliToPath) {
        try {
            // Opens the returned link with ACTION_VIEW; if no app can handle it, the exception is
            // caught and the dialog below is skipped.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(aliToPath));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("支付宝拉起失败");
            return;
        }

        // 弹出确认对话框
        showPayConfirmDialog();
    }

    private void showPayConfirmDialog() {
        new MyStyleDialog(this, "提示", "如果您已支付成功,请点击我已支付。", "未支付", "我已支付") {
            @Override
            protected void onCancel() {
                dismiss();
            }

            @Override
            protected void OnConfirm() {
                dismiss();
                queryPayStatus();
            }
        }.show();
    }

    /**
     * 余额支付
     * 使用已获取的 has_pay_password，弹出 KeyboardDialog 直接支付
     */
    private void startBalancePay() {
        if (mOrderNumber == null || mTotalPrice == null) return;

        // A new dialog is created on each call and replaces the field, which the balance callbacks
        // and onDestroy dismiss.
        mKeyboardDialog = new KeyboardDialog(this, mHasPayPassword, "0", mTotalPrice);
        mKeyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                // The request fields are filled only when the password entry finishes, and the
                // request reuses the latest order number.
                balancePayGet.out_trade_no = mOrderNumber;
                balancePayGet.pay_password = psw;
                balancePayGet.case_pay_type = "1";
                balancePayGet.execute();
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        });
        mKeyboardDialog.show();
    }

    private void queryPayStatus() {
        // Nothing is sent before an order exists.
        if (mOrderNumber == null) return;
        String sendAttach = "pay|1|" + BaseApplication.basePreferences.readUid();
        queryPayStatusPost.order_number = mOrderNumber;
        queryPayStatusPost.attach = sendAttach;
        queryPayStatusPost.execute(this);
    }

    private void confirmShareOrder(String orderId, String orderAmount) {
        // Does nothing unless the page was opened with EXTRA_EXPECT_SHARE_ID; a missing order id
        // or amount shows an alert and skips the report.
        if (!mExpectShareId) return;
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderAmount)) {
            Log.d("Http", "share/confirm_order 参数缺失，中断调用: order_id=" + orderId + ", order_amount=" + orderAmount);
            new AlertDialog.Builder(this).setTitle("提示").setMessage("订单信息缺失（order_id/order_amount），无法回传分享订单").setPositiveButton("确定", null).show();
            return;
        }
        // An empty or null share id is sent as "0", which can happen because onAsyLayoutInit only
        // warns about it.
        shareConfirmOrderPost.share_id = (mShareId != null && !mShareId.isEmpty()) ? mShareId : "0";
        shareConfirmOrderPost.order_id = orderId != null ? orderId : "";
        shareConfirmOrderPost.order_amount = orderAmount != null ? orderAmount : "";
        shareConfirmOrderPost.execute(this);
    }

    private void closePayPage() {
        // Shared exit after a confirmed payment, used by both the status query and balance
        // payment.
        finish();
    }

    private void showImagePreview() {
        // Without an image URL no preview is opened.
        if (mPackage == null || TextUtils.isEmpty(mPackage.getImgUrl())) return;

        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the image closes the preview.
        photoView.setOnPhotoTapListener((view, x, y) -> dialog.dismiss());

        container.addView(photoView);
        Glide.with(this).load(mPackage.getImgUrl()).into(photoView);

        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // A black background with these flags lets the preview window fill the whole screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        dialog.show();
    }
}
