/*
 * Centred confirmation dialog for a withdrawal request, built on the activity passed in. onCreate
 * goes through the overridden setContentView, which inflates the layout with the activity's
 * inflater and passes the root through ScaleScreenHelperFactory before putting it on the window.
 * initView then binds the buttons and fills the message. Cancel dismisses the dialog; confirm only
 * calls the subclass's OnConfirm, which has to close the dialog itself if it should close.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public  abstract  class WithdrawalConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView dialogContent;
    private TextView cancel;
    private TextView confirm;
    /**
     * Kept for its layout inflater in setContentView.
     */
    private Activity activity;

    public WithdrawalConfirmDialog(Activity activity) {
        super(activity, R.style.STDialog);
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                OnConfirm();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_confirm);
        initView();
    }

    private void initView() {
        dialogContent = findViewById(R.id.dialog_content);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        String withdraw_txt = BaseApplication.basePreferences.readWithdraw_txt();
        // A stored text that is not empty replaces the built-in default message.
        if (withdraw_txt.equals("")) {
            dialogContent.setText(" 申请提现后，您申请的金额会在 " + "7" + " 个工作日汇款到您填写的账户中，请您耐心等待…");
        } else {
            dialogContent.setText(withdraw_txt);
        }
    }

    protected abstract void OnConfirm();

    //处理是否退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses directly and still passes the key on to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract void onCancel();

    @Override
    public void setContentView(int layoutResID) {


        getWindow().setGravity(Gravity.CENTER);


        ViewGroup viewGroup = (ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null);

        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }
}
