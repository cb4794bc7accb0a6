/*
 * Centered confirm dialog with a main message, an optional second line and two buttons whose
 * labels come from the constructor. Subclasses decide what cancel and confirm do through onCancel
 * and OnConfirm; neither button dismisses the dialog here, while the back key does.
 */
package com.lc.fxmedia.rider.rdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class MyStyleDialog extends Dialog implements View.OnClickListener{

    /**
     * All four strings are stored and applied only in onCreate; content02 must be non-null, since
     * onCreate calls equals on it.
     */
    public MyStyleDialog(Activity context, String content,String content02,String cancle, String confirm) {
        super(context, R.style.STDialog);
        activity = context;
        this.content = content;
        this.content02 = content02;
        this.textCancel = cancle;
        this.textConfirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_style);
        initView();
        cancel.setText(textCancel);
        confirm.setText(textConfirm);
        dialogContent.setText(content);
        // An empty second line hides its TextView with GONE so it takes no space; e.g. content02 =
        // "" leaves only the main message above the buttons.
        if(content02.equals("")){
            dialogContent02.setVisibility(View.GONE);
        }else {
            dialogContent02.setText(content02);
        }
    }

    private void initView(){
        dialogContent = (TextView)findViewById(R.id.dialog_content);
        dialogContent02 = (TextView)findViewById(R.id.dialog_content_02);
        cancel = (TextView)findViewById(R.id.cancel);
        confirm = (TextView)findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    protected TextView dialogContent;
    protected TextView dialogContent02;
    protected TextView cancel;
    protected TextView confirm;

    private Activity activity;
    private String content;
    private String content02;
    private String textCancel;
    private String textConfirm;

    @Override
    public void onClick(View v) {
        // Only the two buttons are registered with this listener, so no other id reaches these
        // cases.
        switch (v.getId()) {
            case R.id.cancel:
                onCancel();
                break;
            case R.id.confirm:
                OnConfirm();
                break;
        }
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
        // Unlike the other dialogs in this package, this one is centered instead of anchored to
        // the bottom or left edge.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));
    }

    protected abstract void onCancel();
    protected abstract void OnConfirm();
}
