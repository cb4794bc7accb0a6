/*
 * Shows the recharge-finished screen with two buttons. Each button calls retainActivity with
 * MainActivity and then posts a MainItem over EventBus. The value is 2 for the back button and 4
 * for the mine button.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.MainItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值成功
 */
public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitleName("充值成功");
    }


    @OnClick({R.id.tv_back, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                EventBus.getDefault().post(new MainItem(2));
                break;
            case R.id.tv_mine:
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                EventBus.getDefault().post(new MainItem(4));
                break;
        }
    }
}
