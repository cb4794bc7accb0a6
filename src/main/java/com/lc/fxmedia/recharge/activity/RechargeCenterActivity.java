/*
 * Hosts one of three recharge forms (phone, electricity or gas), chosen by the "life_title" intent
 * extra, in a single fragment container and sets the screen title to match. The layout is set
 * asynchronously in onCreate, and views are only looked up once onAsyLayoutInit runs. A right-hand
 * title link labelled 明细 opens the recharge record list, passing through startVerifyActivity.
 */
package com.lc.fxmedia.recharge.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.recharge.fragment.ChargeFireFragment;
import com.lc.fxmedia.recharge.fragment.ChargePhoneFragment;
import com.lc.fxmedia.recharge.fragment.ChargePowerFragment;

public class RechargeCenterActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager fragmentManager;
    private ChargePhoneFragment phoneFragment;
    private ChargePowerFragment powerFragment;
    private ChargeFireFragment fireFragment;
    private FragmentTransaction fragmentTransaction;
    private String life_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recharge_center);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
    }

    private void RechargeConfig1() {
    }

    private void initView() {
        // title_right is a shared title-bar view that starts hidden, so it has to be made visible
        // here as well as given text and a colour.
        TextView title_right = (TextView) findViewById(R.id.title_right);
        title_right.setText("明细");
        title_right.setVisibility(View.VISIBLE);
        title_right.setTextColor(getResources().getColor(R.color.main_color));
        title_right.setOnClickListener(this);
        //初始化Fragment
        fragmentManager = getSupportFragmentManager();
        //实例化
        phoneFragment = new ChargePhoneFragment();//手机充值
        powerFragment = new ChargePowerFragment();//电费充值
        fireFragment = new ChargeFireFragment();//燃气费充值
        //得到传递的字符
        if (getIntent().hasExtra("life_title")) {
            life_title = getIntent().getStringExtra("life_title");
            //开启事务
            fragmentTransaction = fragmentManager.beginTransaction();
            // Each matching key sets the title, replaces the container's content with one fragment
            // and commits. For example, "dianfei" gives the title 电费充值 and shows powerFragment. A
            // value that matches none of the three keys begins a transaction that is never
            // committed, so nothing is shown.
            switch (life_title) {
                case "huafei"://充值手机
                    setTitleName("话费充值");//标题命名
                    fragmentTransaction.replace(R.id.fragment_container, phoneFragment);
                    fragmentTransaction.commit();//提交
                    break;
                case "dianfei"://充值电
                    setTitleName("电费充值");
                    fragmentTransaction.replace(R.id.fragment_container, powerFragment);
                    fragmentTransaction.commit();
                    break;
                case "ranqi"://充值燃气
                    setTitleName("燃气费充值");
                    fragmentTransaction.replace(R.id.fragment_container, fireFragment);
                    fragmentTransaction.commit();
                    break;

            }

        }
    }

    @Override
    public void onClick(View v) {
        // title_right is the only view given this listener, so only that case can occur.
        switch (v.getId()) {
            case R.id.title_right://充值明细
                startVerifyActivity(RechargeListActivity.class);
                break;
        }
    }
}
