/*
 * Screen for withdrawing the user's balance, where the steps must happen in order. First the user
 * picks a withdrawal way through WayWithdrawalActivity's callback, which fills way, card_id and
 * payWayData. Next the user requests an SMS code and presses withdraw. Local checks then lead to
 * checkSmsPost, which checks the code; a success opens the confirm dialog, and the dialog sends
 * cashWithdrawPost. On creation the screen shows the stored phone, caps the typed amount at the
 * balance passed in the intent, and loads the usable balance and fee text.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CashWithdrawPost;
import com.lc.fxmedia.conn.CheckSmsPost;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.WithdrawInfoPost;
import com.lc.fxmedia.dialog.WithdrawalConfirmDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.WayWithdrawlData;
import com.lc.fxmedia.eventbus.TiXianRefreshEvent;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyPriceEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

public class BalanceWithdrawalActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    TextView phoneText;
    TextView codeText;
    AppGetVerification getPhoneCode;
    TextView wayTv;
    LinearLayout wayLayout;
    MyPriceEditText moneyEt;
    TextView balanceTv;
    TextView allTv;
    TextView withdrawalTv;
    RecyclerView rvWithdrawRule;
    /**
     * 0 means no way has been chosen yet; onWay sets it to the selected way_type, and the handled
     * values are 1, 2 and 3.
     */
    private int way;
    private String card_id;
    /**
     * The upper limit for the typed amount, taken from the "balance" intent extra and parsed as a
     * double on each edit.
     */
    private String balance;
    private WayWithdrawlData payWayData;

    private final WithdrawInfoPost withdrawInfoPost = new WithdrawInfoPost(new AsyCallBack<BaseEntity<WithdrawInfoPost.WithDrawInfo>>() {
        @Override
        public void onSuccess(String toast, int type, BaseEntity<WithdrawInfoPost.WithDrawInfo> withDrawInfoBaseEntity) throws Exception {
            super.onSuccess(toast, type, withDrawInfoBaseEntity);
            // The code is compared as the string "0"; only then are the usable money and the fee
            // rule text written as two lines into balanceTv.
            if ("0".equals(withDrawInfoBaseEntity.code)) {
                String text = "可提现预存余额" + " ￥"+withDrawInfoBaseEntity.data.usable_money;
                String textRule = "提现服务费" + " * "+withDrawInfoBaseEntity.data.rule.withdraw_text;
                balanceTv.setText(text+"\n"+textRule);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    private final CashWithdrawPost cashWithdrawPost = new CashWithdrawPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseEntity) {
            // The server's toast is shown whatever the code is; only code 0 notifies other screens
            // and closes this one.
            ToastUtils.showLong(toast);
            if (baseEntity.code == 0) {
                TiXianRefreshEvent tiXianRefreshEvent = new TiXianRefreshEvent();
                // Subscribers to TiXianRefreshEvent receive type "1" so they can refresh after the
                // withdrawal.
                tiXianRefreshEvent.type = "1";
                EventBus.getDefault().post(tiXianRefreshEvent);
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showLong(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdrawal_layout);
        ButterKnife.bind(this);
        setTitleName("余额提现");
        balance = getIntent().getStringExtra("balance");

        phoneText.setText(BaseApplication.basePreferences.getPhone());
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: with a balance of "100", typing 150 replaces the text with "100" and
                // shows a toast. The setText fires this watcher again, but 100 is not greater than
                // 100, so it stops there.
                if (s.length() > 0 && Double.parseDouble(moneyEt.getEditableText().toString().trim()) > Double.parseDouble(balance)) {

                    moneyEt.setText(balance);
                    UtilToast.show("提现金额不能大于余额");

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        withdrawInfoPost.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_withdrawal_way_layout:
                // The callback stores the chosen way, card id and whole data object, then shows a
                // label that depends on way_type.
                WayWithdrawalActivity.StartActivity(context, new WayWithdrawalActivity.WayCallBack() {
                    @Override
                    public void onWay(WayWithdrawlData data) {
                        payWayData = data;
                        way = data.way_type;
                        card_id = data.card_id;
                        if (data.way_type == 2) {
                            wayTv.setText("微信零钱");
                        } else if (data.way_type == 1) {
                            wayTv.setText("支付宝 " + data.ali_account);
                        } else if (data.way_type == 3) {
                            wayTv.setText(data.bank_name);
                        }

                    }
                });

                break;
            case R.id.balance_withdrawal_all_tv:
                // The "all" click has no action.
                break;
            case R.id.balance_withdrawal_tv:
                {
                    // The checks run in this order: way, then amount, then code. The first one
                    // that fails shows a toast, using the field's hint for the amount and the
                    // code, and the method returns without sending a request.
                    if (way == 0) {
                        ToastUtils.showShort("请选择提现方式");
                        return;
                    }
                    if (moneyEt.getEditableText().toString().trim().length() == 0) {
                        ToastUtils.showShort(moneyEt.getHint());
                        return;
                    }
                    if (codeText.getText().toString().trim().equals("")) {
                        ToastUtils.showShort(codeText.getHint());
                        return;
                    }
                    startWithdraw();
                }

                break;
            case R.id.get_phone_code:
                memberGetCodePost.phone = BaseApplication.basePreferences.getPhone();
                // Type "20" matches the type that startWithdraw sends with the code check, so the
                // code is requested and verified under the same value.
                memberGetCodePost.type = "20";
                memberGetCodePost.execute(true);
                break;
        }
    }

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The resend countdown starts only when the server accepts the request.
                getPhoneCode.startCountDown();
            }
        }
    });

    /**
     * 余额提现弹窗
     */
    private void confirmDialog() {
        WithdrawalConfirmDialog confirmDialog = new WithdrawalConfirmDialog(this) {
            @Override
            protected void OnConfirm() {
                // These values are read when the user confirms, not when the dialog opens.
                // payWayData is non-null here because the withdraw button already required way !=
                // 0, which only onWay sets.
                cashWithdrawPost.price = moneyEt.getEditableText().toString().trim();
                cashWithdrawPost.withdraw_type = way;
                cashWithdrawPost.card_id = card_id;
                cashWithdrawPost.alipay_realname = payWayData.name;
                cashWithdrawPost.alipay_username = payWayData.ali_account;
                cashWithdrawPost.execute(true);

                dismiss();
            }

            @Override
            protected void onCancel() {
            }
        };
        confirmDialog.show();
    }

    /**
     * Runs after startWithdraw. Only a successful code check opens the confirm dialog; otherwise
     * the server's message is shown.
     */
    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                confirmDialog();
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    /**
     * Sends the stored phone and the typed code for checking, with the same type "20" used to
     * request the code.
     */
    private void startWithdraw() {
        checkSmsPost.type = "20";
        checkSmsPost.phone = BaseApplication.basePreferences.getPhone();
        checkSmsPost.code = codeText.getText().toString().trim();
        checkSmsPost.execute(true);
    }
}
