/*
 * Lists wallet entries and opens the matching screen for the tapped one. onAsyLayoutInit hands
 * walletModleList to the adapter, and each onResume refetches the wallet. The callback rebuilds
 * that list from the reply and the feature switches in BaseApplication.swichInfo, then pushes it
 * to the adapter. Taps come back through MineWalletListen, which picks the destination by the
 * row's label.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.MineWalletAdapter;
import com.lc.fxmedia.conn.MyMywalletAsyPost;
import com.lc.fxmedia.entity.MyMywalletModle;
import com.lc.fxmedia.entity.MyWalletModle;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.listener.OnCustomListen;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MineWalletActivity extends BaseActivity {
    private RecyclerView recyclerview;
    /**
     * One list is shared with the adapter, and the callback clears and refills it in place.
     */
    private ArrayList<MyWalletModle> walletModleList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private MineWalletAdapter mineWalletAdapter;
    /**
     * Kept only when the balance row is shown, for the balance tap to read.
     */
    private MyMywalletModle myMywalletModles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.mine_wallet_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        setTitleName(getResources().getString(R.string.mywallet));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // MineWalletListen is an inner class, so a tap can read myMywalletModles from the
        // activity.
        mineWalletAdapter = new MineWalletAdapter(this, new MineWalletListen(), walletModleList);
        recyclerview.setAdapter(mineWalletAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so values changed in a child screen show up on return.
        myMywalletAsyPost.execute();
    }

    /**
     * The field initializer runs at construction, before onResume first calls execute.
     */
    private MyMywalletAsyPost myMywalletAsyPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int type, MyMywalletModle myMywalletModle) throws Exception {
            // Clearing first keeps repeated resumes from stacking rows. Row order is balance,
            // coupon, red packet, points, recharge, bank card, transfer. With every switch "1"
            // there are seven rows; with all "0" only points, bank card and transfer remain.
            walletModleList.clear();
            if (BaseApplication.swichInfo.is_balance.equals("1")) {
                // Saved here and only here, so myMywalletModles is non-null whenever the balance
                // row exists to be tapped.
                myMywalletModles = myMywalletModle;
                MyWalletModle myWalletModle = new MyWalletModle();
                myWalletModle.imgres = R.mipmap.zhanghuyue;
                myWalletModle.name = "账户余额";
                myWalletModle.num = myMywalletModle.data.usable_money;
                walletModleList.add(myWalletModle);
            }

            if (BaseApplication.swichInfo.is_coupon.equals("1")) {
                MyWalletModle myWalletModle = new MyWalletModle();
                myWalletModle.imgres = R.mipmap.youhuijuan;
                myWalletModle.name = "优惠劵";
                // The count gets a suffix, e.g. 3 becomes "3张".
                myWalletModle.num = myMywalletModle.data.coupon + "张";
                walletModleList.add(myWalletModle);
            }
            if (BaseApplication.swichInfo.is_red_packet.equals("1")) {
                MyWalletModle myWalletModle = new MyWalletModle();
                myWalletModle.imgres = R.mipmap.hongbao;
                myWalletModle.name = "红包";
                myWalletModle.num = myMywalletModle.data.red_packet;
                walletModleList.add(myWalletModle);
            }

            MyWalletModle myWalletModle = new MyWalletModle();
            myWalletModle.imgres = R.mipmap.jifen;
            myWalletModle.name = "积分";
            myWalletModle.num = myMywalletModle.data.pay_points;
            walletModleList.add(myWalletModle);

            // The recharge row needs both the balance and the recharge switches on.
            if (BaseApplication.swichInfo.is_balance.equals("1") && BaseApplication.swichInfo.is_recharge.equals("1")) {
                MyWalletModle myWalletModle1 = new MyWalletModle();
                myWalletModle1.imgres = R.mipmap.zhanghuchongzhi;
                myWalletModle1.name = "账户充值";
                myWalletModle1.num = "";
                walletModleList.add(myWalletModle1);
            }

            MyWalletModle bankCardModle = new MyWalletModle();
            bankCardModle.imgres = R.mipmap.icon_bank_2;
            bankCardModle.name = "银行卡";
            bankCardModle.num = "";
            walletModleList.add(bankCardModle);

            MyWalletModle transferModle = new MyWalletModle();
            transferModle.imgres = R.mipmap.mine_zhuanzhang;
            transferModle.name = "转账";
            transferModle.num = "";
            walletModleList.add(transferModle);

            mineWalletAdapter.setDataList(walletModleList);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    /**
     * Row labels double as the switch keys, so a row's name must match a case exactly. An
     * unmatched label does nothing.
     */
    private class MineWalletListen implements OnCustomListen {

        @Override
        public void setListen(int pos, String type, Object object) {
            switch (type) {
                case "账户余额":
                    context.startActivity(new Intent(context, AccountBalanceActivity.class).putExtra("money", myMywalletModles.data.usable_money));
                    break;
                case "优惠劵":
                    context.startActivity(new Intent(context, CouponActivity.class));
                    break;
                case "红包":
                    context.startActivity(new Intent(context, RedPocketActivity.class));
                    break;
                case "积分":
                    context.startActivity(new Intent(context, IntegralActivity.class));
                    break;
                case "银行卡":
                    context.startActivity(new Intent(context, BankCardActivity.class).putExtra("isCash", false));
                    break;
                case "账户充值":
                    context.startActivity(new Intent(context, NewRechargeActivity.class));
                    break;
                case "转账":
                    Intent intent= new Intent(context, SelectFriends2Activity.class);
                    intent.putExtra("type", "zz");
                    context.startActivity(intent);
                    break;

            }
        }
    }
}
