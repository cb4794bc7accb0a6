/*
 * Shows the rider's current limit on orders held at once, next to the city-wide cap, and lets the
 * rider change it. riderMaxPost is built once as a field and given the rider id in onCreate. Its
 * callback fills the three labels and keeps the loaded bean in riderMaxBean. Tapping the number
 * row opens SetMaxNumberDialog with that bean. The chosen value goes to setnumber, which saves it
 * with RiderSettingPost and then runs riderMaxPost again so the labels show the stored value.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.RiderMaxBean;
import com.lc.fxmedia.rider.rconn.RiderMaxPost;
import com.lc.fxmedia.rider.rconn.RiderSettingPost;
import com.lc.fxmedia.rider.rdialog.SetMaxNumberDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class SameNumberActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * onCreate and the save callback in setnumber share this instance. rider_id is set once in
     * onCreate and reused by every later run.
     */
    RiderMaxPost riderMaxPost = new RiderMaxPost(new AsyCallBack<RiderMaxBean>() {
        @Override
        public void onSuccess(String toast, int type, RiderMaxBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            riderMaxBean = bean;
            // The explanatory text and the city cap both come straight from the server result, so
            // the screen has no fixed copy of its own beyond the label wording.
            contentText.setText(riderMaxBean.getResult().getText());
            cityMaxText.setText("您的城市同时接单量的上限是" + riderMaxBean.getResult().getMax_accept() + "单");
            String text = "";
            // The marker is added only when the rider's limit equals the city cap. With cap 5 and
            // limit 5 the row reads "5单(最大)>"; with limit 3 it reads "3单>".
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

    RiderMaxBean riderMaxBean;
    protected TextView contentText;
    protected TextView cityMaxText;
    protected TextView numberText;
    protected RelativeLayout numberLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_same_number);
        initView();
        setTitleName("同时接单量");
        riderMaxPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        riderMaxPost.execute(this);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.number_layout) {
            // The dialog gets whatever bean the last successful load stored, so it starts from the
            // values on screen.
            new SetMaxNumberDialog(activity, riderMaxBean) {
                @Override
                public void setMaxNumber(String maxNumber) {
                    Log.e("SetMaxNumberDialog", "" + maxNumber + "=/");
                    // Saving is handed to setnumber, which sends the value to the server instead
                    // of only changing the label.
                    setnumber(maxNumber);
                }
            }.show();
        }
    }

    private void setnumber(String maxnumber) {
        RiderSettingPost riderSettingPost = new RiderSettingPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                UtilToast.show("设置成功");
                // Reloads the limit instead of writing maxnumber into the label, so the row shows
                // what the server now reports, including the "(最大)" marker.
                riderMaxPost.execute(this);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        riderSettingPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Sent exactly as the dialog returned it, as a string. No range check against the city cap
        // is made here.
        riderSettingPost.max_accept = maxnumber;
        riderSettingPost.execute(this);

    }

    private void initView() {
        contentText = (TextView) findViewById(R.id.content_text);
        cityMaxText = (TextView) findViewById(R.id.city_max_text);
        numberText = (TextView) findViewById(R.id.number_text);
        numberLayout = (RelativeLayout) findViewById(R.id.number_layout);
        numberLayout.setOnClickListener(this);
    }

}
