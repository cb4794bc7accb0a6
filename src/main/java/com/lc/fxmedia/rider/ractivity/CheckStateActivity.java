/*
 * Shows the outcome of the rider's identity check according to the "type" intent extra. "1" shows
 * the submitted panel. "2" shows the failure panel with the "message" extra and a retry button
 * that opens IdentityActivity. "3" and "4" share the frozen panel, with a frozen or a banned title
 * plus the message. Any other value leaves every panel as the layout defines it.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;

public class CheckStateActivity extends MyBaseActivity implements View.OnClickListener{


    protected LinearLayout yiTiJiao;
    protected TextView falseText;
    protected TextView repeat;
    protected LinearLayout shiBai;
    protected TextView frozenTitle;
    protected TextView frozenText;
    protected LinearLayout frozen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_check);
        setTitleName("实名认证");
        initView();
        String type=getIntent().getStringExtra("type");
        String message=getIntent().getStringExtra("message");
        // A switch on a String throws NullPointerException when the "type" extra is missing.
        switch (type){
            case "1":
                yiTiJiao.setVisibility(View.VISIBLE);
                break;
            case "2":
                shiBai.setVisibility(View.VISIBLE);
                falseText.setText(message);
                break;
            case "3":
                frozen.setVisibility(View.VISIBLE);
                frozenTitle.setText("账号已被冻结");
                frozenText.setText(message);
                break;
            case "4":
                frozen.setVisibility(View.VISIBLE);
                frozenTitle.setText("账号已被封禁");
                frozenText.setText(message);
                break;
        }
    }

    private void initView() {
        yiTiJiao = (LinearLayout) findViewById(R.id.yi_ti_jiao);
        falseText = (TextView) findViewById(R.id.false_text);
        repeat = (TextView) findViewById(R.id.repeat);
        repeat.setOnClickListener(this);
        shiBai = (LinearLayout) findViewById(R.id.shi_bai);
        frozenTitle = (TextView) findViewById(R.id.frozen_title);
        frozenText = (TextView) findViewById(R.id.frozen_text);
        frozen = (LinearLayout) findViewById(R.id.frozen);
    }


    public void onBack(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.repeat:
                // Retry goes through startVerifyActivity, inherited from MyBaseActivity, with
                // IdentityActivity as the target.
                startVerifyActivity(IdentityActivity.class);
                break;
        }

    }
}
