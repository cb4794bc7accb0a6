package com.lc.fxmedia.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberBalanceVipPost;
import com.lc.fxmedia.conn.MemberCreateOrderPost;
import com.lc.fxmedia.conn.MemberLevelsPost;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通合伙人会员：pick a membership level (member/levels), create its order (member/create_order),
 * then pay with the balance and the pay password (balance/vip) or with Alipay. A paid membership
 * refreshes the mine tab and closes this screen.
 */
public class MemberBuyActivity extends BaseActivity {

    /**
     * member/create_order pay types, numbered like the cashier's pay methods.
     */
    private static final String PAY_BALANCE = "1";
    private static final String PAY_ALIPAY = "3";

    @BoundView(R.id.member_buy_rec)
    RecyclerView recyclerView;
    @BoundView(R.id.member_buy_pay_balance)
    View payBalance;
    @BoundView(R.id.member_buy_pay_alipay)
    View payAlipay;
    @BoundView(R.id.member_buy_pay_balance_check)
    ImageView payBalanceCheck;
    @BoundView(R.id.member_buy_pay_alipay_check)
    ImageView payAlipayCheck;
    @BoundView(R.id.member_buy_confirm)
    TextView confirm;

    private final List<MemberLevelsPost.Level> levels = new ArrayList<>();
    private BaseQuickAdapter<MemberLevelsPost.Level, BaseViewHolder> adapter;
    private int selected = -1;
    private String payType = PAY_BALANCE;
    private KeyboardDialog keyboardDialog;
    private MemberCreateOrderPost.OrderItem order;

    private final MemberLevelsPost memberLevelsPost = new MemberLevelsPost(new AsyCallBack<MemberLevelsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MemberLevelsPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            levels.clear();
            levels.addAll(info.list);
            selected = levels.isEmpty() ? -1 : 0;
            adapter.notifyDataSetChanged();
            showPrice();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private final MemberCreateOrderPost memberCreateOrderPost = new MemberCreateOrderPost(new AsyCallBack<MemberCreateOrderPost.CreateBean>() {
        @Override
        public void onSuccess(String toast, int type, MemberCreateOrderPost.CreateBean bean) throws Exception {
            if (bean.code != 0 || bean.data == null) {
                ToastUtils.showShort(bean.message);
                return;
            }
            order = bean.data;
            if (PAY_BALANCE.equals(memberCreateOrderPost.pay_type)) {
                payByBalance();
            } else {
                payByAlipay();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private final MemberBalanceVipPost memberBalanceVipPost = new MemberBalanceVipPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (keyboardDialog != null) {
                keyboardDialog.clearPassWord();
            }
            if (info.code == 0) {
                if (keyboardDialog != null) {
                    keyboardDialog.dismiss();
                }
                paid();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member_buy);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("开通合伙人会员");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<MemberLevelsPost.Level, BaseViewHolder>(R.layout.item_member_level, levels) {
            @Override
            protected void convert(BaseViewHolder helper, MemberLevelsPost.Level item) {
                helper.setText(R.id.member_level_name, item.name);
                helper.setText(R.id.member_level_price, "¥" + item.price);
                TextView original = helper.getView(R.id.member_level_original_price);
                original.setText(TextUtils.isEmpty(item.original_price) ? "" : "¥" + item.original_price);
                original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.member_level_duration, item.duration > 0 ? "有效期" + item.duration + "天" : "");
                helper.setText(R.id.member_level_description, item.description);
                helper.setBackgroundRes(R.id.member_level_bg, helper.getAdapterPosition() == selected ? R.drawable.shape_seleceted3 : R.drawable.shape_unseleceted3);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
            showPrice();
        });
        payBalance.setOnClickListener(v -> choosePay(PAY_BALANCE));
        payAlipay.setOnClickListener(v -> choosePay(PAY_ALIPAY));
        confirm.setOnClickListener(v -> {
            if (Utils.notFastClick()) {
                buy();
            }
        });
        ChangeUtils.setViewColor(confirm);
        choosePay(PAY_BALANCE);
        memberLevelsPost.execute(context, true);
    }

    private void choosePay(String type) {
        payType = type;
        payBalanceCheck.setImageResource(PAY_BALANCE.equals(type) ? R.mipmap.public_check_on1 : R.mipmap.public_check_off);
        payAlipayCheck.setImageResource(PAY_ALIPAY.equals(type) ? R.mipmap.public_check_on1 : R.mipmap.public_check_off);
    }

    private void showPrice() {
        confirm.setText(selected < 0 ? "立即开通" : "立即开通  ¥" + levels.get(selected).price);
    }

    private void buy() {
        if (selected < 0) {
            ToastUtils.showShort("请选择会员类型");
            return;
        }
        memberCreateOrderPost.level_id = levels.get(selected).id;
        memberCreateOrderPost.pay_type = payType;
        memberCreateOrderPost.execute(context, true);
    }

    /**
     * Balance payments need the pay password; without one set, the user is sent to set it first.
     */
    private void payByBalance() {
        new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
                if (info.code != 0) {
                    ToastUtils.showShort(info.message);
                    return;
                }
                if (!"1".equals(info.pay_state)) {
                    ToastUtils.showShort("请设置支付密码");
                    startVerifyActivity(SetPayPswActivity.class);
                    return;
                }
                keyboardDialog = new KeyboardDialog(context, "1", "", order.price);
                keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String password) {
                        memberBalanceVipPost.order_sno = order.order_sno;
                        memberBalanceVipPost.pay_password = password;
                        memberBalanceVipPost.execute(context, true);
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void dismiss() {
                    }
                }).show();
            }
        }).execute(context, true);
    }

    private void payByAlipay() {
        new ALiPayAction(this, "https://pay.example/v2.0/ali/notifyurl") {
            @Override
            protected void onPaySuccess() {
                paid();
            }

            @Override
            protected void onPayEnd() {
            }
        }.pay(TextUtils.isEmpty(order.body) ? getResources().getString(R.string.app_name) + "会员" : order.body,
                order.attach, order.order_sno, order.price);
    }

    /**
     * Tells the mine tab to reload the member state, then closes.
     */
    private void paid() {
        UserInfo userInfo = new UserInfo();
        userInfo.state = 1;
        userInfo.token = BaseApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
        finish();
    }
}
