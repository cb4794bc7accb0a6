/*
 * Shows the member's chamber benefit, lists every benefit price as one selectable row, and buys
 * the selected price through WeChat or Alipay. onAsyLayoutInit builds the list over the shared
 * rows array, sets the default pay type and starts the list request. The list response sets the
 * header, rebuilds rows and selects the first row. Confirm sends the selected price id and pay
 * type to the buy request. Its response hands the payment to the matching SDK, and a successful
 * payment runs the list request again.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShanghuiBenefitBuyPost;
import com.lc.fxmedia.conn.ShanghuiBenefitListPost;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商会会员充值：the member's current chamber benefit and its expiry, the benefits on sale with their
 * prices (store_benefit/index), and buying one (store_benefit/buy) paid with WeChat or Alipay. A paid
 * benefit reloads the page. The caller's "store_id" extra is not sent: store_benefit/index takes no
 * parameters.
 */
public class ShanghuiMemberRechargeActivity extends BaseActivity {

    /**
     * store_benefit/buy pay types, numbered like the cashier's pay methods.
     */
    private static final String PAY_WECHAT = "2";
    /**
     * Also decides, after the buy response, which SDK receives the payment.
     */
    private static final String PAY_ALIPAY = "3";
    /**
     * The Alipay resultStatus that counts as paid; any other status shows a cancel or failure
     * toast.
     */
    private static final String ALIPAY_SUCCESS = "9000";

    @BoundView(R.id.shanghui_my_title)
    TextView myTitle;
    @BoundView(R.id.shanghui_my_expire)
    TextView myExpire;
    @BoundView(R.id.shanghui_rec)
    RecyclerView recyclerView;
    @BoundView(R.id.shanghui_pay_wechat)
    View payWechat;
    @BoundView(R.id.shanghui_pay_alipay)
    View payAlipay;
    @BoundView(R.id.shanghui_pay_wechat_check)
    ImageView payWechatCheck;
    @BoundView(R.id.shanghui_pay_alipay_check)
    ImageView payAlipayCheck;
    @BoundView(R.id.shanghui_confirm)
    TextView confirm;

    /**
     * One row per price of every benefit: [benefit, price].
     */
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Reads the same rows list, so every change to rows must be followed by notifyDataSetChanged.
     */
    private BaseQuickAdapter<Object[], BaseViewHolder> adapter;
    /**
     * Index into rows of the chosen price; -1 means none, and confirm refuses to buy until it is 0
     * or more.
     */
    private int selected = -1;
    private String payType = PAY_WECHAT;
    /**
     * Carries the Alipay result from the worker thread back to the UI; onDestroy empties it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ShanghuiBenefitListPost benefitListPost = new ShanghuiBenefitListPost(new AsyCallBack<ShanghuiBenefitListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShanghuiBenefitListPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // An empty myBenefitId means the member has no benefit, so expiry text is cleared
            // rather than shown.
            if (TextUtils.isEmpty(info.myBenefitId)) {
                myTitle.setText("暂未开通商会会员");
                myExpire.setText("");
            } else {
                myTitle.setText(info.myTitle);
                myExpire.setText(info.myExpired ? "已过期，续费后恢复会员权益" : "有效期至 " + info.myExpireTime);
            }
            // Each benefit is flattened into one row per price: benefit A with two prices and
            // benefit B with one give [A,p1], [A,p2], [B,p1].
            rows.clear();
            for (ShanghuiBenefitListPost.Benefit benefit : info.list) {
                for (ShanghuiBenefitListPost.Price price : benefit.priceList) {
                    rows.add(new Object[]{benefit, price});
                }
            }
            // Reset because the old index may be past the end of the new rows; the first row is
            // preselected whenever there is one.
            selected = rows.isEmpty() ? -1 : 0;
            adapter.notifyDataSetChanged();
            // Runs after selected is set, so the button shows the new first row's price.
            showPrice();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private final ShanghuiBenefitBuyPost benefitBuyPost = new ShanghuiBenefitBuyPost(new AsyCallBack<ShanghuiBenefitBuyPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShanghuiBenefitBuyPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // Reads the pay type the request was sent with, not payType, which the user may have
            // changed since tapping confirm.
            if (PAY_ALIPAY.equals(benefitBuyPost.pay_type)) {
                payByAlipay(info.payString);
            } else {
                payByWechat(info);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shanghui_member_recharge);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("商会会员");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.item_shanghui_benefit_price, rows) {
            @Override
            protected void convert(BaseViewHolder helper, Object[] item) {
                ShanghuiBenefitListPost.Benefit benefit = (ShanghuiBenefitListPost.Benefit) item[0];
                ShanghuiBenefitListPost.Price price = (ShanghuiBenefitListPost.Price) item[1];
                // With benefit title "Gold" and price title "Year" the row reads "Gold · Year"; an
                // empty price title leaves just "Gold".
                helper.setText(R.id.shanghui_price_title, TextUtils.isEmpty(price.title) ? benefit.title : benefit.title + " · " + price.title);
                helper.setText(R.id.shanghui_price_price, "¥" + price.price);
                // A validDays of 0 or less hides the validity text.
                helper.setText(R.id.shanghui_price_days, price.validDays > 0 ? "有效期" + price.validDays + "天" : "");
                helper.setText(R.id.shanghui_price_content, benefit.content);
                // Highlight depends on selected, so a selection change needs a full refresh to
                // clear the old row and mark the new one.
                helper.setBackgroundRes(R.id.shanghui_price_bg, helper.getAdapterPosition() == selected ? R.drawable.shape_seleceted3 : R.drawable.shape_unseleceted3);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
            showPrice();
        });
        payWechat.setOnClickListener(v -> choosePay(PAY_WECHAT));
        payAlipay.setOnClickListener(v -> choosePay(PAY_ALIPAY));
        confirm.setOnClickListener(v -> {
            // When Utils.notFastClick returns false the tap is dropped, so no second buy request
            // starts.
            if (!Utils.notFastClick()) {
                return;
            }
            if (selected < 0) {
                ToastUtils.showShort("请选择会员权益");
                return;
            }
            // Column 1 of the row is the Price; its id is what the buy request needs.
            benefitBuyPost.store_benefit_price_id = ((ShanghuiBenefitListPost.Price) rows.get(selected)[1]).id;
            benefitBuyPost.pay_type = payType;
            benefitBuyPost.execute(context, true);
        });
        ChangeUtils.setViewColor(confirm);
        // Sets the check icons to match the default payType before the user touches them.
        choosePay(PAY_WECHAT);
        // Started last, after the adapter exists, because the response calls
        // adapter.notifyDataSetChanged.
        benefitListPost.execute(context, true);
    }

    private void choosePay(String type) {
        payType = type;
        payWechatCheck.setImageResource(PAY_WECHAT.equals(type) ? R.mipmap.public_check_on1 : R.mipmap.public_check_off);
        payAlipayCheck.setImageResource(PAY_ALIPAY.equals(type) ? R.mipmap.public_check_on1 : R.mipmap.public_check_off);
    }

    private void showPrice() {
        // With the selected price "99.00" the button reads "立即开通  ¥99.00"; with nothing selected
        // it shows no price.
        confirm.setText(selected < 0 ? "立即开通" : "立即开通  ¥" + ((ShanghuiBenefitListPost.Price) rows.get(selected)[1]).price);
    }

    private void payByWechat(ShanghuiBenefitBuyPost.Info info) {
        HashMap<String, String> map = new HashMap<>();
        map.put("prepayId", info.prepayId);
        map.put("nonceStr", info.nonceStr);
        // Only errCode 0 reloads the page; other codes do nothing here.
        WXPayEntryActivity.sendPay(map, baseResp -> {
            if (baseResp.errCode == 0) {
                paid();
            }
        });
    }

    /**
     * Alipay's SDK blocks while it pays, so it runs off the main thread; the answer comes back on it.
     */
    private void payByAlipay(final String orderString) {
        if (TextUtils.isEmpty(orderString)) {
            ToastUtils.showShort("获取支付信息失败");
            return;
        }
        new Thread(() -> {
            String status;
            try {
                Map<String, String> result = new PayTask(ShanghuiMemberRechargeActivity.this).payV2(orderString, true);
                // A null result gives a null status, which falls through to the failure toast.
                status = result == null ? null : result.get("resultStatus");
            } catch (Exception e) {
                e.printStackTrace();
                status = null;
            }
            final String resultStatus = status;
            // Toasts and the reload touch views, so they run on the main looper.
            mainHandler.post(() -> {
                if (ALIPAY_SUCCESS.equals(resultStatus)) {
                    ToastUtils.showShort("支付成功");
                    paid();
                } else if ("6001".equals(resultStatus)) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            });
        }).start();
    }

    /**
     * Reloads the benefit list so the header shows the new benefit and expiry; skipped once the
     * screen is finishing.
     */
    private void paid() {
        if (!isFinishing()) {
            benefitListPost.execute(context, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending Alipay result so it cannot touch views after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
