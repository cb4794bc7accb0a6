/*
 * Shows one bill record fetched by its order id, and lets the user cancel a withdrawal from that
 * record. startOrderDet passes the id as the "order_id" extra. Once onAsyLayoutInit runs, initView
 * sends orderDetPost, and a success with code 0 hands the result to fillDatas. fillDatas sets
 * labels, sign and row visibility, and stores member_withdraw_id. cancelPost later sends that id;
 * on success it refetches the detail and posts a TiXianRefreshEvent of type "1".
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.CancelTiXianPost;
import com.lc.fxmedia.conn.OrderDetPost;
import com.lc.fxmedia.eventbus.TiXianRefreshEvent;
import com.lc.fxmedia.im.ui.message.BillMessage;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FxOrderDetActivity extends BaseActivity {
    TextView tvTradLable;
    TextView tvOrderGoodsName;
    TextView tvTradeNo;
    TextView tvPayType;
    TextView tvPayTime;
    TextView tvPrice;
    TextView tvMoneyContract;
    TextView tvMoneyContractMsg;
    LinearLayout llDirection;
    LinearLayout llOrderGoodsName;
    TextView tvOrderStatus;
    ImageView ivDetIcon;
    TextView tvGoodsFullName;
    TextView tvTyText;
    TextView cancel_tixian;
    private String member_withdraw_id;

    /**
     * Only a click on the cancel_tixian view is handled. Confirming the dialog runs cancelPost and
     * then dismisses it, while the cancel button only dismisses.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tixian) {
            new MyStyleDialog(this, "是否确认取消提现？", "", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    cancelPost();
                    dismiss();
                }
            }.show();
        }
    }

    private void cancelPost() {
        CancelTiXianPost cancelTiXianPost = new CancelTiXianPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                UtilToast.show(toast);
                // This re-executes the shared detail request with the consumption_id it already
                // holds, so the status and the cancel button are redrawn after the cancel. The
                // event then goes out on the default EventBus.
                orderDetPost.execute();
                TiXianRefreshEvent tiXianRefreshEvent = new TiXianRefreshEvent();
                tiXianRefreshEvent.type = "1";
                EventBus.getDefault().post(tiXianRefreshEvent);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        // member_withdraw_id is null until fillDatas has run, so a tap before the detail loads
        // sends no request.
        if (member_withdraw_id == null) {
            return;
        }
        cancelTiXianPost.member_withdraw_id = member_withdraw_id;
        cancelTiXianPost.execute(true);
    }

    /**
     * The id travels as the "order_id" extra, which initView reads back and sends as
     * consumption_id.
     */
    public static void startOrderDet(Context context, String id) {
        Intent intent = new Intent(context, FxOrderDetActivity.class);
        intent.putExtra("order_id", id);
        context.startActivity(intent);
    }

    /**
     * Views are filled in layers: base values first, then either the store branch or the payment
     * branch, then overrides keyed by the type text, and last the cancel button. Later steps
     * overwrite earlier ones, so their order decides what is shown.
     */
    private void fillDatas(BillMessage result) {
        Log.e("收款人的详情", "pay_type = " + result.getPay_type());
        tvTyText.setText(result.getType_full_text());
        // getFH picks the sign from pay_type. For pay_type "5" and price "10.00" the text is " -
        // 10.00". Any value other than "1", "5" or "6", including null, gives " + ".
        tvPrice.setText(String.format(Locale.getDefault(), "%s%s", getFH(result.getPay_type()), result.getPrice()));
        tvOrderStatus.setText(result.getPay_type_text());
        BillMessage.ExtendDataBean data = result.getExtend_data();
        if (data != null) {
            tvMoneyContractMsg.setText(result.getExtend_data().getName());
        }
        // A non-empty store name takes this branch. The store name replaces the type text and is
        // shown in three views, the logo is loaded, and only the first goods name is shown.
        if (data != null && !TextUtils.isEmpty(result.getExtend_data().getStore_name())) {
            tvTradLable.setText("商户单号");
            tvMoneyContract.setText("商户名");
            tvMoneyContractMsg.setText(result.getExtend_data().getStore_name());
            tvTyText.setText(result.getExtend_data().getStore_name());
            Glide.with(this).load(result.getExtend_data().getStore_logo()).into(ivDetIcon);
            tvGoodsFullName.setText(result.getExtend_data().getStore_name());
            if (result.getExtend_data().getGoods_name() != null && !result.getExtend_data().getGoods_name().isEmpty()) {
                tvOrderGoodsName.setText(result.getExtend_data().getGoods_name().get(0));
            }
        } else {
            tvTradLable.setText("支付单号");
            tvOrderGoodsName.setText(result.getType_full_text());
            // Goods names are joined with ';'. For example, [a, b] builds "a;b;", and cutting the
            // last character gives "a;b". An empty list keeps the type text set just above.
            if (data != null && data.getGoods_name() != null) {
                StringBuilder builder = new StringBuilder();
                for (String s : result.getExtend_data().getGoods_name()) {
                    builder.append(s).append(";");
                }
                // drop the trailing separator
                if (builder.length() > 0) {
                    tvOrderGoodsName.setText(builder.toString().substring(0, builder.length() - 1));
                }
            }
            // The same pay_type set that getFH signs with " - " is labelled as the receiver. For
            // the listed type_full values, the whole direction row is also hidden.
            if ("1".equals(result.getPay_type()) || "5".equals(result.getPay_type()) || "6".equals(result.getPay_type())) {
                if (Arrays.asList("3", "4", "8", "7", "9", "10", "11", "20", "21", "22", "23", "24").contains(result.getType_full())) {
                    llDirection.setVisibility(View.GONE);
                }
                tvMoneyContract.setText("接收方");
            } else {
                tvMoneyContract.setText("发送方");
            }
        }
        tvTradeNo.setText(result.getOrder_number());
        tvPayType.setText(result.getWay_text());

        tvPayTime.setText(result.getCreate_time());


        // A frozen record hides both rows and shows the price with no sign, replacing the signed
        // value set earlier.
        if (result.getType().equals("冻结")) {
            llDirection.setVisibility(View.GONE);
            llOrderGoodsName.setVisibility(View.GONE);
            tvOrderStatus.setText("冻结余额");
            tvPrice.setText(result.getPrice() + "");
        }
        if (result.getType().equals("驳回")) {
            llDirection.setVisibility(View.GONE);
            llOrderGoodsName.setVisibility(View.GONE);
            tvOrderStatus.setText("驳回余额");
            tvPrice.setText("+" + result.getPrice());
        }

        // QR receive and QR pay records fix the direction label and the sign whatever pay_type
        // says, overriding the branch above.
        if (result.getType().equals("二维码收款")) {
            tvMoneyContract.setText("发送方");
            llOrderGoodsName.setVisibility(View.GONE);
            tvPrice.setText("+" + result.getPrice());
        }
        if (result.getType().equals("二维码付款")) {
            tvMoneyContract.setText("接收方");
            llOrderGoodsName.setVisibility(View.GONE);
            tvPrice.setText("-" + result.getPrice());
        }


        // Only a type_replace_words value of "0" shows the cancel button and keeps the withdrawal
        // id for cancelPost. Any other value hides the button and clears the id to an empty
        // string.
        if (result.getType_replace_words().equals("0")) {
            cancel_tixian.setVisibility(View.VISIBLE);
            member_withdraw_id = result.getMember_withdraw_id();
        } else {
            cancel_tixian.setVisibility(View.GONE);
            member_withdraw_id = "";
        }
    }

    private String getFH(String result) {
        return "1".equals(result) || "5".equals(result) || "6".equals(result) ? " - " : " + ";
    }

    /**
     * Returns the receiver label for pay_type "1" or "5" and the sender label otherwise. Unlike
     * getFH, it does not include "6".
     */
    private String getContractName(String type) {
        return "1".equals(type) || "5".equals(type) ? "接收方 " : "发送方 ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup and the first detail request start from onAsyLayoutInit, not from here.
        setContentViewAsy(R.layout.activity_fx_order_det);
    }

    /**
     * This request is created once with the activity and reused: initView sets consumption_id, and
     * cancelPost re-executes it with the same id. A result whose code is not 0 changes nothing on
     * screen, and a failure only shows a toast.
     */
    private OrderDetPost orderDetPost = new OrderDetPost(new AsyCallBack<BillMessage>() {
        @Override
        public void onSuccess(String toast, int type, BillMessage orderDetBean) throws Exception {
            if (orderDetBean.getCode() == 0) {
                fillDatas(orderDetBean.getResult());
            }
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });

    private void initView() {
        setTitleName("账单详情");
        String id = getIntent().getStringExtra("order_id");
        orderDetPost.consumption_id = id;
        orderDetPost.execute();

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
    }
}
