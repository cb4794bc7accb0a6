/*
 * Lets a signed-in user buy a recharge package and pay for it through one of two payment channels.
 * On layout init, rechargePost fetches the packages into a non-looping banner, and its success
 * handler then runs rechargeTypePost to fetch the payment methods into the list. Swiping the
 * banner updates money and positionC, which mark the selected package, and tapping a method
 * updates typeItem. The pay button first checks login, then runs commonOrderPost with 0 or 1
 * according to the method name. The success handler of that request builds the order from
 * currentInfo, positionC and money and hands it to the matching pay action.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.BannerView5Holder;
import com.lc.fxmedia.conn.CommonOrderPost;
import com.lc.fxmedia.conn.RechargePost;
import com.lc.fxmedia.conn.RechargeTypePost;
import com.lc.fxmedia.deleadapter.RechargetypeAdapter;
import com.lc.fxmedia.dialog.RedPocketGzDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.recycler.item.RechargeTypeItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.homebanner.HomeBannerView;
import com.lc.fxmedia.view.homebanner.MYHolderCreator;
import com.zcx.helper.http.AsyCallBack;

public class RechargeActivity extends BaseActivity {

    HomeBannerView mzBannerView;
    RecyclerView recyclerView;
    TextView mRechargeRechargedes;
    TextView paymoney;
    public String money;
    private int positionC;
    public RedPocketGzDialog redPocketGzDialog;
    /**
     * Response of the package request. It stays null until that request succeeds, and the pay
     * button places no order while it is null.
     */
    private RechargePost.Info currentInfo;
    public RechargePost rechargePost = new RechargePost(new AsyCallBack<RechargePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final RechargePost.Info info) throws Exception {
            // Stored first so the order handler can later look up the recharge_id of the selected
            // page.
            currentInfo = info;
            // Payment methods are requested only from here, so the method list can only appear
            // after currentInfo is set.
            rechargeTypePost.type = "1";
            rechargeTypePost.execute();
            mzBannerView.setPages(info.list1, new MYHolderCreator<BannerView5Holder>() {
                @Override
                public BannerView5Holder createViewHolder() {
                    return new BannerView5Holder();
                }
            }, 5, true, info.list2);
            mzBannerView.setIsCanAutoLoop(false);
            // The first package is shown as selected: positionC is reset to 0 and money takes its
            // price, which requires list1 to be non-empty.
            paymoney.setText("需支付" + (money = info.list1.get(positionC = 0).money) + "元");
            mzBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps money and positionC matched to the visible page; both are read when
                    // the order is paid.
                    paymoney.setText("需支付" + (money = info.list1.get(positionC = position).money) + "元");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    });

    public RechargetypeAdapter adapter;
    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {

            // Only a code of 0 fills the list; any other code leaves the list and typeItem
            // unchanged.
            if (info.code == 0) {
                recyclerView.setAdapter(adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                    @Override
                    public void type(RechargeTypeItem typeItem) {
                        // Records the method the user taps; the pay button reads typeItem.
                        RechargeActivity.this.typeItem = typeItem;
                    }
                }));
                // Preselects the method flagged isChoose. If several are flagged the last one
                // wins, and if none is, typeItem stays null until the user taps one.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i).isChoose) {
                        typeItem = info.list.get(i);
                    }
                }
            }
        }
    });

    public RechargeTypeItem typeItem;
    private CommonOrderPost commonOrderPost = new CommonOrderPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // type is the channel passed to commonOrderPost.execute in onClick, 0 or 1.
            if (type == 0) //微信
            {
                String subject = getResources().getString(R.string.app_name) + "充值";
                // Both branches build the same order id: a fixed prefix, the user id and the
                // recharge_id of the package on the selected banner page, joined by vertical bars.
                String orderId = "recharge|1|" + BaseApplication.basePreferences.readUid() + "|" + (currentInfo.list1.get(positionC).recharge_id);
                String orderContent = info.result;
                // This channel takes the amount in hundredths as a whole number: "12.5" becomes
                // 1250.0, rounds to 1250 and is sent as "1250".
                String amount = (int) Math.round(Double.valueOf(money) * 100) + "";

                BaseApplication.WXPayAction.pay(subject, orderId, orderContent, amount);
            } else if (type == 1)//支付宝
            {
                try {
                    String subject = getResources().getString(R.string.app_name) + "充值";
                    String orderId = "recharge|1|" + BaseApplication.basePreferences.readUid() + "|" + (currentInfo.list1.get(positionC).recharge_id);
                    String orderInfo = info.result;
                    ALiPayAction aLiPayAction = new ALiPayAction(RechargeActivity.this, "https://pay.example/v2.0/ali/notifyurl") {
                        @Override
                        protected void onPaySuccess() {
                            // On success the activity's setBroad is called with 2; the end of
                            // payment needs no extra handling.
                            RechargeActivity.this.setBroad(2);
                        }

                        @Override
                        protected void onPayEnd() {

                        }
                    };

                    // Unlike the other channel, this one receives money as the unscaled decimal
                    // string.
                    aLiPayAction.pay(subject, orderId, orderInfo, money);
                } catch (Exception e) {
                    // Any failure while building or starting this payment is only logged.
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recharge);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        // Views must be bound before the title, the pay button style and the list setup use them.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.account_recharge));
        ChangeUtils.setViewBackground(paymoney);
        // Starts the request chain: packages first, then payment methods from its success handler.
        rechargePost.execute();
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_paymoney:
                LoginActivity.CheckLoginStartActivity(RechargeActivity.this,new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // The order request is given the token from the login check before it
                        // runs.
                        commonOrderPost.refreshToken(token);
                        if (typeItem == null) {
                            ToastUtils.showShort("请选择支付方式");
                            return;
                        }
                        // Without package data no order is placed, and a method name that contains
                        // neither channel's text places none either.
                        if (currentInfo != null) {
                            if (typeItem.name.contains("微信")) {
                                commonOrderPost.execute(context,0);
                            } else if (typeItem.name.contains("支付宝")) {
                                commonOrderPost.execute(context,1);
                            }
                        }
                    }
                },200);

                break;
            case R.id.recharge_rechargedes:
                // The explanation dialog is built on the first tap and reused afterwards.
                if (redPocketGzDialog == null) {
                    redPocketGzDialog = new RedPocketGzDialog(this, getResources().getString(R.string.czsm), "储值金额暂不支持提现功能");
                }
                redPocketGzDialog.show();
                break;
        }
    }
}
