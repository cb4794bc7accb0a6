/*
 * Withdrawal screen: it loads the distributor's earnings summary, lets the user pick a payout
 * method (balance, WeChat or bank card), checks an amount against the withdrawable figure and
 * submits it. onAsyLayoutInit binds views, registers on the EventBus, preselects WeChat and fires
 * profitHomePost with the "id" intent extra. That request's success fills the earnings text, the
 * notes list and the visible payout rows, stores the cap in price, and chains bankCardListPost to
 * cache the first card. The click handlers, setBankQb and onBankCardEvent all write the choice
 * into type and applyPost's distribution_type and card_id, which the submit button then sends.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BankCardListPost;
import com.lc.fxmedia.conn.DistributionApplyPost;
import com.lc.fxmedia.conn.ProfitHomePost;
import com.lc.fxmedia.deleadapter.CashZysxView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.BankCardItem;
import com.lc.fxmedia.entity.BankCardResult;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class CashDrawalActivity extends BaseActivity {

    /**
     * Selected payout row: -1 none, 0 WeChat, 1 balance, 2 bank card. It starts at -1 so that the
     * initial onClick(mCashWxchat) passes its type != 0 guard.
     */
    public int type = -1;
    /**
     * Numbered note lines for the notes list; every successful profit load appends to it.
     */
    public List<String> list = new ArrayList<>();

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.cash_txmoney)
    EditText mCashTxmoney;
    @BindView(R.id.cash_dqsy)
    TextView mCashDqsy;
    @BindView(R.id.cash_txjl)
    TextView mCashTxjl;
    @BindView(R.id.cash_wxchat)
    ImageView mCashWxchat;
    @BindView(R.id.cash_qb)
    ImageView mCashQb;
    @BindView(R.id.bank_qb)
    ImageView mBankQb;
    @BindView(R.id.cash_zysx)
    MyRecyclerview mCashZysx;
    @BindView(R.id.cash_tx)
    TextView mCashTx;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;
    @BindView(R.id.cash_bank_card_layout)
    LinearLayout bankCardLayout;
    @BindView(R.id.cash_bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.cash_card_number_tv)
    TextView cardNumberTv;

    private Gson gson = new Gson();
    /**
     * First card from the bank card list, or null when the list came back empty or hasn't loaded
     * yet. It decides whether tapping the bank row selects that card or asks the user to add one.
     */
    private BankCardItem bankCardItem;
    private String cardJson = "";
    /**
     * Withdrawable amount string taken from close_brokerage. It stays null until profitHomePost
     * succeeds, so a submit before then is refused as insufficient.
     */
    public String price;

    /**
     * Kept in a field so onDestroy can dismiss the dialog if it is still showing when the activity
     * goes away.
     */
    private AffirmDialog affirmDialog;

    /**
     * Code 0 means the withdrawal was accepted: the success screen opens and this one finishes.
     * The server message is toasted in every case.
     */
    private DistributionApplyPost applyPost = new DistributionApplyPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startVerifyActivity(CashSuccessActivity.class);
                finish();
            }
        }
    });

    private ProfitHomePost profitHomePost = new ProfitHomePost(new AsyCallBack<ProfitHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProfitHomePost.Info info) throws Exception {
            if (info.code == 0){
                // 获取银行卡列表数据
                bankCardListPost.page = 1;
                // The card list is fetched only after the summary succeeds, always from page 1.
                bankCardListPost.execute(false);

                // 数据赋值
                mCashDqsy.setText("当前收益:   ¥"+info.total_brokerage);
                price = info.close_brokerage;
                // Each note gets a 1-based prefix, e.g. ["a","b"] becomes "1、a" and "2、b".
                for (int i = 0; i < info.list.size(); i++) {
                    list.add((i+1)+"、"+info.list.get(i));
                }
                setList(new CashZysxView(context,list));
                // Each server type code reveals one row: "1" balance, "2" WeChat, "3" bank. The
                // click handlers write these same codes into distribution_type. A row whose code
                // is absent keeps its layout visibility.
                for (int i = 0; i < info.types.size(); i++) {
                    if (info.types.get(i).equals("1")){
                        rl_yue.setVisibility(View.VISIBLE);
                    }else if(info.types.get(i).equals("2")){
                        rl_wechat.setVisibility(View.VISIBLE);
                    }else if(info.types.get(i).equals("3")){
                        rl_bank.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    });

    private BankCardListPost bankCardListPost = new BankCardListPost(new AsyCallBack<BankCardResult>() {
        @Override
        public void onSuccess(String toast, int type, BankCardResult bankCardResult) throws Exception {
            if (bankCardResult.code == 0){
                // Only the first card is kept; an empty list leaves bankCardItem as it was.
                if (bankCardResult.result.data.size() > 0){
                    bankCardItem = bankCardResult.result.data.get(0);
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_drawal);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because register, initRecyclerview and the onClick call below
        // all touch bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.cash));
        initRecyclerview(mCashZysx);
        // Preselects WeChat, which sets distribution_type to "2" before any user action.
        onClick(mCashWxchat);
        // The same "id" extra is reused for the apply request and passed on to the record screen.
        profitHomePost.distribution_id = getIntent().getStringExtra("id");
        profitHomePost.execute();
    }

    /**
     * Runs on the posting thread whenever a BankCardItem is posted on the default bus. It selects
     * the bank row, sets the posted card's id for the request and shows its masked number, without
     * touching the cached bankCardItem.
     */
    @Subscribe (threadMode = ThreadMode.POSTING)
    public void onBankCardEvent(BankCardItem event){
        setBankQb();
        applyPost.distribution_type = "3";
        applyPost.card_id = event.card_id;
        bankNameTv.setText(event.card_bank_name);
        cardNumberTv.setText("**** **** **** "+event.card_number_enc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (affirmDialog != null && affirmDialog.isShowing()){
            affirmDialog.dismiss();
        }
        // Pairs with the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cash_txjl, R.id.cash_wxchat, R.id.cash_qb, R.id.cash_tx, R.id.rl_bank,
            R.id.cash_bank_card_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_txjl:
                startActivity(new Intent(context, CashRecordActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.cash_wxchat:
                // The guard makes tapping an already selected row do nothing.
                if (type != 0) {
                    type = 0;
                    mCashWxchat.setImageResource(R.mipmap.public_check_on1);
                    mCashQb.setImageResource(R.mipmap.public_check_off);
                    mBankQb.setImageResource(R.mipmap.public_check_off);
                    mCashQb.setColorFilter(null);
                    mBankQb.setColorFilter(null);
                    applyPost.distribution_type = "2";
                    bankCardLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.cash_qb:
                if (type != 1) {
                    type = 1;
                    mCashQb.setImageResource(R.mipmap.public_check_on1);
                    mCashWxchat.setImageResource(R.mipmap.public_check_off);
                    mBankQb.setImageResource(R.mipmap.public_check_off);
                    mBankQb.setColorFilter(null);
                    mCashWxchat.setColorFilter(null);
                    applyPost.distribution_type = "1";
                    bankCardLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.cash_tx:
                // Checks run in order: empty, unparsable, zero, over the cap. Each failure toasts
                // and returns before any request is sent.
                String Txmoney = mCashTxmoney.getText().toString().trim();
                if (TextUtil.isNull(Txmoney)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrtxje));
                    return;
                }
                try {
                    Float.valueOf(Txmoney);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrtxje));
                    return;
                }
                // An input such as "0.00" parses to 0f and is rejected here.
                if (Float.valueOf(Txmoney) == 0f){
                    ToastUtils.showShort("提现金额不能为0");
                    return;
                }
                // Compared as floats: with price "50.00", input "60" gives 60 > 50 and is refused,
                // while "50" passes.
                if (price == null || Float.valueOf(Txmoney) > Float.valueOf(price)){
                    ToastUtils.showShort("可提现佣金不足");
                    return;
                }
                // distribution_type and card_id were already set by the method selection.
                applyPost.distribution_id = getIntent().getStringExtra("id");
                applyPost.price = Txmoney;
                applyPost.execute();
                break;
            case R.id.rl_bank:
                // Skipped when the bank row is already selected.
                if (type != 2) {
                    if (bankCardItem != null){
                        setBankQb();
                        bankNameTv.setText(bankCardItem.card_bank_name);
                        cardNumberTv.setText("**** **** **** "+bankCardItem.card_number_enc);
                        applyPost.distribution_type = "3";
                        applyPost.card_id = bankCardItem.card_id;
                    }else {
                        // With no cached card, the card id is cleared and a dialog offers to add
                        // one; the bank row stays unselected.
                        applyPost.card_id = "";
                        affirmDialog = new AffirmDialog(context,"需要您添加一张储蓄卡") {
                            @Override
                            public void onAffirm() {
                                CashDrawalActivity.this.startActivity(new Intent(CashDrawalActivity.this.context,BankCardActivity.class).putExtra("isCash", true));
                            }
                        };
                        affirmDialog.show();
                    }
                }
                break;
            case R.id.cash_bank_card_layout:
                // Tapping the shown card opens the card screen with isCash true so the user can
                // pick another.
                startActivity(new Intent(context,BankCardActivity.class).putExtra("isCash", true));
                break;
        }
    }

    /**
     * Marks the bank row as chosen and shows the card box. Callers set distribution_type and
     * card_id themselves.
     */
    public void setBankQb(){
        mBankQb.setImageResource(R.mipmap.public_check_on1);
        mCashWxchat.setImageResource(R.mipmap.syt_nochoose);
        mCashQb.setImageResource(R.mipmap.syt_nochoose);
        type = 2;
        bankCardLayout.setVisibility(View.VISIBLE);
    }
    @Subscribe
    public void onEvent(OrderItem event) {

    }
}
