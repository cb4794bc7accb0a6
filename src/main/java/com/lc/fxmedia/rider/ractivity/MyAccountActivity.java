/*
 * Shows the rider's account figures and links to detail screens and a support call. The
 * RiderAccountPost field and its callback are built with the activity. onCreate sets its rider_id
 * from preferences before execute, so the request carries the current rider. On success the
 * callback writes the usable balance and last month's amount as they come, prefixes the estimated
 * revenue with "+", and prefixes the violation and withdrawal amounts with "-". onClick sends the
 * account detail and in/out rows to their activities, and the support icon opens a confirm dialog
 * that hands the stored contact number to the phone dialer.
 */
package com.lc.fxmedia.rider.ractivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.RiderAccountBean;
import com.lc.fxmedia.rider.rconn.RiderAccountPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.zcx.helper.http.AsyCallBack;

public class MyAccountActivity extends MyBaseActivity implements View.OnClickListener {
    protected TextView accountPrice;
    protected TextView monthPrice;
    protected TextView tixianBtn;
    protected LinearLayout accountDetail;
    protected LinearLayout inOut;
    protected TextView yuji;
    protected TextView weigui;
    protected TextView tixian;
    protected ImageView kefu;

    /**
     * The request object exists before any views are bound; its callback only touches them when a
     * response arrives, by which point onCreate has run initView.
     */
    RiderAccountPost riderAccountPost = new RiderAccountPost(new AsyCallBack<RiderAccountBean>() {

        @Override
        public void onSuccess(String toast, int type, RiderAccountBean o) throws Exception {
            super.onSuccess(toast, type, o);
            accountPrice.setText(o.getResult().getUsable_money());
            monthPrice.setText(o.getResult().getLast_month());
            yuji.setText("+" + o.getResult().getEstimated_revenue());
            // A server value of "0" is shown as "-0.00"; any other value simply gets a minus sign
            // in front, so "12.50" is shown as "-12.50".
            if (o.getResult().getViolation().equals("0")) {
                weigui.setText("-0.00");
            } else {
                weigui.setText("-" + o.getResult().getViolation());
            }
            if ("0".equals(o.getResult().getWithdrawal())) {
                tixian.setText("-0.00");
            } else {
                tixian.setText("-" + o.getResult().getWithdrawal());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_my_account);
        setTitleName("我的账户");
        initView();
        // rider_id is a public field, not a constructor argument, so it must be assigned here
        // before execute.
        riderAccountPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        riderAccountPost.execute(this);
    }

    public void onBack(View view) {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_detail:
                this.startVerifyActivity(AccountDetailActivity.class);
                break;
            case R.id.in_out:
                this.startVerifyActivity(InOutActivity.class);
                break;

            case R.id.kefu:
                // The dialog shows the contact number from basePreferences. Cancel dismisses it.
                // Confirm builds a tel: URI from that same number and starts ACTION_DIAL, which
                // opens the dialer with the number filled in but does not place the call.
                new MyStyleDialog(activity, "拨打电话", BaseApplication.basePreferences.readContact(), "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + BaseApplication.basePreferences.readContact());
                        intent.setData(data);
                        MyAccountActivity.this.startActivity(intent);
                    }
                }.show();
                break;
        }
    }

    /**
     * Click listeners go on tixianBtn, accountDetail, inOut and kefu; onClick then picks the
     * action by view id.
     */
    private void initView() {
        accountPrice = (TextView) findViewById(R.id.account_price);
        monthPrice = (TextView) findViewById(R.id.month_price);
        tixianBtn = (TextView) findViewById(R.id.tixian_btn);
        tixianBtn.setOnClickListener(this);
        accountDetail = (LinearLayout) findViewById(R.id.account_detail);
        accountDetail.setOnClickListener(this);
        inOut = (LinearLayout) findViewById(R.id.in_out);
        inOut.setOnClickListener(this);
        yuji = (TextView) findViewById(R.id.yuji);
        weigui = (TextView) findViewById(R.id.weigui);
        tixian = (TextView) findViewById(R.id.tixian);
        kefu = (ImageView) findViewById(R.id.kefu);
        kefu.setOnClickListener(this);
    }
}
