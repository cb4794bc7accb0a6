/*
 * Shows the account's usable balance and leads to recharge, withdrawal and balance-history
 * screens. myPost fetches the wallet on layout init and again after certain EventBus events,
 * caching the balance string that is passed to the withdrawal screen as the "balance" extra. When
 * the preferences' ad flag is set, the withdrawal tap first loads a rewarded video ad. Withdrawal
 * then opens if the ad fails to load or closes after its reward was granted.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyMywalletAsyPost;
import com.lc.fxmedia.entity.MyMywalletModle;
import com.lc.fxmedia.eventbus.TiXianRefreshEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity {

    TextView mAccountMoney;
    TextView mAccountRecharge;
    TextView right;

    private MyMywalletAsyPost myPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {

        @Override
        public void onSuccess(String toast, int type, MyMywalletModle info) throws Exception {
            // `balance` stays null until this first succeeds, so a withdrawal opened earlier
            // carries a null extra.
            balance = info.data.usable_money;
            mAccountMoney.setText("￥" + info.data.usable_money);
            // Stores the wallet's withdraw_txt in the app preferences so other screens can read it
            // from there.
            BaseApplication.basePreferences.saveWithdraw_txt(info.data.withdraw_txt);
        }

    });
    private String balance;
    private RewardedVideoAd mRewardedVideoAd;
    private boolean isOnRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_account_balance);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zhye));
        setRightName(getResources().getString(R.string.yejl));
        // Registered before the first fetch so refresh events are caught from here on; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        right.setTextColor(getResources().getColor(R.color.blacke6));
        myPost.execute();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_recharge:
                startActivity(new Intent(context, NewRechargeActivity.class));
                break;
            case R.id.tv:
                // The preference decides whether withdrawal goes through a rewarded ad or opens
                // directly.
                if (BaseApplication.basePreferences.readAd()) {
                    loadAd();
                } else {
                    startActivity(new Intent(context, BalanceWithdrawalActivity.class).putExtra("balance", balance));
                }
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        startVerifyActivity(AccountDetailsActivity.class);
    }

    /**
     * Runs on the posting thread and reloads the wallet only while NewRechargeActivity is on top
     * of the activity stack.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        if (ActivityStack.getTopActivity().getClass().equals(NewRechargeActivity.class)) {
            myPost.execute(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTiXianRefreshEvent(TiXianRefreshEvent event){
        // Only refresh events of type "1" reload the wallet.
        if(event.type.equals("1")){
            myPost.execute(false);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The ad exists only after a withdrawal tap with ads enabled, hence the null check before
        // destroy.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
        }
        super.onDestroy();
    }

    private void loadAd() {
        // A new ad object is built on every withdrawal tap and kept in `mRewardedVideoAd` for the
        // callbacks and onDestroy.
        mRewardedVideoAd = new RewardedVideoAd(this, "YOUR_AD_UNIT_ID", new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("BeiZisDemo", " enter onRewardedVideoAdLoaded 广告加载成功");
                // The ad is shown as soon as it loads, without a further tap.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.showAd(AccountBalanceActivity.this);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("BeiZisDemo", " enter onRewardedVideoAdFailedToLoad 加载激励视频广告失败 errorCode" + " = " + i);
                // A load failure still lets the user reach the withdrawal screen.
                startActivity(new Intent(context, BalanceWithdrawalActivity.class).putExtra("balance", balance));
            }

            @Override
            public void onRewardedVideoClick() {
                Log.e("BeiZisDemo", " enter onRewardedVideoClick");
            }

            @Override
            public void onRewardedVideoAdShown() {
                Log.e("BeiZisDemo", " enter onRewardedVideoAdShown");
            }

            @Override
            public void onRewardedVideoComplete() {
                Log.e("BeiZisDemo", " enter onRewardedVideoComplete");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("BeiZisDemo", " enter onRewardedVideoAdClosed");
                // Closing the ad opens withdrawal only if onRewarded fired; the flag is never
                // reset here, so it stays true for the rest of this activity's life.
                if (isOnRewarded) {
                    startActivity(new Intent(context, BalanceWithdrawalActivity.class).putExtra("balance", balance));
                }
            }

            @Override
            public void onRewarded() {
                Log.e("BeiZisDemo", " enter onRewarded 得到奖励");
                isOnRewarded = true;
            }
        }, 10000L, 1);
        mRewardedVideoAd.loadAd();
    }

}
