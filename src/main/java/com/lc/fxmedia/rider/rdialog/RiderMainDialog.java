/*
 * Left-side drawer for a rider: it shows the online state, balance and training status and routes
 * each menu row to its screen. onCreate installs the layout, binds views in initView, then init
 * fetches RiderIndexPost and fills the texts from its result. Tapping the online switch sends
 * RiderSettingPost with the opposite state; on success it reloads the drawer via init and calls
 * the abstract refresh so the host can update as well.
 */
package com.lc.fxmedia.rider.rdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.HelpCenterActivity;
import com.lc.fxmedia.rider.ractivity.MessageCenterActivity;
import com.lc.fxmedia.rider.ractivity.MyAccountActivity;
import com.lc.fxmedia.rider.ractivity.MyAppraiseActivity;
import com.lc.fxmedia.rider.ractivity.RiderOrderInfoActivity;
import com.lc.fxmedia.rider.ractivity.SendSettingActivity;
import com.lc.fxmedia.rider.ractivity.WeiGuiActivity;
import com.lc.fxmedia.rider.rbase.SwitchCheck;
import com.lc.fxmedia.rider.rbean.RiderIndexBean;
import com.lc.fxmedia.rider.rconn.RiderIndexPost;
import com.lc.fxmedia.rider.rconn.RiderSettingPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

public abstract class RiderMainDialog extends Dialog implements View.OnClickListener{

    private Activity activity;

    /**
     * Uses the STDialog style and closes on a touch outside; the activity is kept to inflate the
     * layout and to start every screen.
     */
    public RiderMainDialog(Activity context) {
        super(context, R.style.STDialog);
        activity = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rider_main);
        initView();
        init();
    }

    /**
     * Runs on create and again after each successful online change; each call issues a fresh
     * request, and views change only when a non-null bean comes back.
     */
    private void init() {
        RiderIndexPost riderIndexPost = new RiderIndexPost(new AsyCallBack<RiderIndexBean>() {
            @Override
            public void onSuccess(String toast, int type, RiderIndexBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                if(bean != null){
                    // is_on_line 0 means offline: the switch is unchecked and the label offers 上线;
                    // any other value is treated as online.
                    if(bean.getResult().getIs_on_line() == 0){
                        onlineSwitch.setCheck(false);
                        onOffText.setText("上线");
                    }else {
                        onlineSwitch.setCheck(true);
                        onOffText.setText("下线");
                    }
                    // The balance text is prefix + usable_money + ">", e.g. 12.5 gives 余额￥12.5>.
                    accountPrice.setText("余额￥" + bean.getResult().getUsable_money() + ">");
                    // Only is_train == 1 counts as trained; 0 or any other value shows the
                    // pending-training prompt.
                    if(bean.getResult().getIs_train() == 1){
                        studyText.setText("培训完成>");
                    }else {
                        studyText.setText("您有待参加的培训>");
                    }
                }
            }
        });
        riderIndexPost.execute(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.order_info:
                activity.startActivity(new Intent(activity, RiderOrderInfoActivity.class));
                break;
            case R.id.my_account:
                activity.startActivity(new Intent(activity, MyAccountActivity.class));
                break;
            case R.id.hele_center:
                activity.startActivity(new Intent(activity, HelpCenterActivity.class));
                break;
            // Closes this drawer before showing TrainingDialog so the two are not stacked; the
            // other rows leave the drawer open while their activity starts.
            case R.id.my_study:
                dismiss();
                new TrainingDialog(activity).show();
                break;
            case R.id.my_appraise:
                activity.startActivity(new Intent(activity, MyAppraiseActivity.class));
                break;
            case R.id.weigui:
                activity.startActivity(new Intent(activity, WeiGuiActivity.class));
                break;
            case R.id.send_setting:
                activity.startActivity(new Intent(activity, SendSettingActivity.class));
                break;
            case R.id.message:
                activity.startActivity(new Intent(activity, MessageCenterActivity.class));
                break;
            case R.id.online_switch:
                // Sends the opposite of the switch's current state: checked sends "0" (go
                // offline), unchecked sends "1". This method does not set the switch itself; init
                // resets it from the server after a successful change.
                setOnline(onlineSwitch.isCheck()?"0":"1");
                break;
        }
    }

    /**
     * onOff is the is_on_line value to send, "0" or "1"; the rider id comes from
     * BaseApplication.riderPreferences.
     */
    private void setOnline(String onOff) {
        RiderSettingPost riderSettingPost = new RiderSettingPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                UtilToast.show("设置成功");
                // init re-queries the index so the switch and label reflect the server's new
                // state, then refresh lets the subclass update its own screen.
                RiderMainDialog.this.init();
                RiderMainDialog.this.refresh();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);

            }
        });
        riderSettingPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        riderSettingPost.is_on_line = onOff;
        riderSettingPost.execute(this);
    }

    /**
     * Implemented by the host to update its own views after the online state has changed on the
     * server.
     */
    public abstract void refresh();

    protected TextView riderNameText;
    protected TextView onOffText;
    protected SwitchCheck onlineSwitch;
    protected LinearLayout orderInfo;
    protected TextView accountPrice;
    protected LinearLayout myAccount;
    protected LinearLayout heleCenter;
    protected TextView studyText;
    protected LinearLayout myStudy;
    protected LinearLayout myAppraise;
    protected LinearLayout weigui;
    protected LinearLayout sendSetting;
    protected LinearLayout message;
    protected TextView dealBtn;

    /**
     * Binds every view by id and sends all their clicks to the single onClick switch.
     */
    private void initView(){
        riderNameText = findViewById(R.id.rider_name_text);
        onOffText = findViewById(R.id.on_off_text);
        onlineSwitch = findViewById(R.id.online_switch);
        orderInfo = findViewById(R.id.order_info);
        accountPrice = findViewById(R.id.account_price);
        myAccount = findViewById(R.id.my_account);
        heleCenter = findViewById(R.id.hele_center);
        studyText = findViewById(R.id.study_text);
        myStudy = findViewById(R.id.my_study);
        myAppraise = findViewById(R.id.my_appraise);
        weigui = findViewById(R.id.weigui);
        sendSetting = findViewById(R.id.send_setting);
        message = findViewById(R.id.message);
        dealBtn = findViewById(R.id.deal_btn);

        riderNameText.setOnClickListener(this);
        onlineSwitch.setOnClickListener(this);
        orderInfo.setOnClickListener(this);
        myAccount.setOnClickListener(this);
        heleCenter.setOnClickListener(this);
        myStudy.setOnClickListener(this);
        myAppraise.setOnClickListener(this);
        weigui.setOnClickListener(this);
        sendSetting.setOnClickListener(this);
        message.setOnClickListener(this);
        dealBtn.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            this.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Gravity.LEFT anchors the drawer to the screen's left edge, unlike the bottom sheets in
        // this package.
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));
    }
}
