/*
 * Dispatch settings screen: it shows whether orders are accepted automatically and shows the
 * rider's limit on orders held at once. It also leads to the usual-area map and the limit screen.
 * init fetches the rider index to set the switch and runs riderMaxPost for the limit label.
 * onStart runs riderMaxPost again, so coming back from SameNumberActivity refreshes the label. On
 * first launch the limit request therefore runs twice, once from init and once from onStart.
 * Tapping the switch saves its new state at once through RiderSettingPost.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbase.SwitchCheck;
import com.lc.fxmedia.rider.rbean.RiderIndexBean;
import com.lc.fxmedia.rider.rbean.RiderMaxBean;
import com.lc.fxmedia.rider.rconn.RiderIndexPost;
import com.lc.fxmedia.rider.rconn.RiderMaxPost;
import com.lc.fxmedia.rider.rconn.RiderSettingPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class SendSettingActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * This callback only updates numberText and uses the same marker rule as the limit screen: cap
     * 5 with limit 5 shows "5单(最大)>".
     */
    RiderMaxPost riderMaxPost = new RiderMaxPost(new AsyCallBack<RiderMaxBean>() {
        @Override
        public void onSuccess(String toast, int type, RiderMaxBean riderMaxBean) throws Exception {
            super.onSuccess(toast, type, riderMaxBean);
            String text="";
            if (riderMaxBean.getResult().getMax_accept().equals(riderMaxBean.getResult().getRider_max_accept())) {
                text = "(最大)";
            }
            numberText.setText(riderMaxBean.getResult().getRider_max_accept() + "单" + text + ">");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    protected TextView commonLocation;
    protected LinearLayout locationLayout;
    protected SwitchCheck autoSwitch;
    protected LinearLayout autoLayout;
    protected TextView numberText;
    protected RelativeLayout numberLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_send_setting);
        initView();
        setTitleName("派单设置");
        init();
    }

    private void init() {
        // This request is built fresh on each call and only sets the switch. The limit label comes
        // from riderMaxPost below.
        new RiderIndexPost(new AsyCallBack<RiderIndexBean>() {
            @Override
            public void onSuccess(String toast, int type, RiderIndexBean riderIndexBean) throws Exception {
                super.onSuccess(toast, type, riderIndexBean);
                if (riderIndexBean != null) {
                    // The switch is on only when is_aoto_accept equals 1. Any other value leaves
                    // it off, and a null bean leaves it as the layout set it.
                    autoSwitch.setCheck(riderIndexBean.getResult().getIs_aoto_accept() == 1);
                }
            }
        }).execute(this);

        // rider_id is set here, before onStart runs the same post, because onStart does not set it
        // itself.
        riderMaxPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        riderMaxPost.execute(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_layout:
                // Opens the map screen where the usual delivery area is picked.
                startVerifyActivity(UsefulLocationActivity.class);
                break;
            case R.id.auto_switch:
                // The switch flips locally before the request is sent, and the value sent comes
                // from the flipped state: on becomes "1", off becomes "0". A failed save shows the
                // server's message and leaves the switch as flipped.
                autoSwitch.setCheck(!autoSwitch.isCheck());
                setAuto(autoSwitch.isCheck() ? "1" : "0");
                break;
            case R.id.number_layout:
                // Changing the limit happens on its own screen. The label here is refreshed by
                // onStart on return.
                startVerifyActivity(SameNumberActivity.class);
                break;
        }
    }

    private void setAuto(String s) {
        RiderSettingPost post = new RiderSettingPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                UtilToast.show("设置成功");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        post.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Only the auto-accept field and rider id are filled on this post, so no other setting is
        // sent with it.
        post.is_aoto_accept = s;
        post.execute(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, including the return from
        // SameNumberActivity, and reuses the rider_id set in init.
        riderMaxPost.execute(false);
    }

    public void onBack(View view) {
        finish();
    }

    private void initView() {
        commonLocation = (TextView) findViewById(R.id.common_location);
        locationLayout = (LinearLayout) findViewById(R.id.location_layout);
        locationLayout.setOnClickListener(this);
        autoSwitch = (SwitchCheck) findViewById(R.id.auto_switch);
        autoSwitch.setOnClickListener(this);
        autoLayout = (LinearLayout) findViewById(R.id.auto_layout);
        numberText = (TextView) findViewById(R.id.number_text);
        numberLayout = (RelativeLayout) findViewById(R.id.number_layout);
        numberLayout.setOnClickListener(this);
    }
}
