/*
 * Bottom sheet with a close icon and a button that opens IdentityActivity from the host activity.
 * Its layout is inflated through the host activity's inflater and passed through
 * ScaleScreenHelperFactory's loadViewGroup before becoming the window content.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.IdentityActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class IdentityDialog extends Dialog implements View.OnClickListener{

    private Activity activity;

    public IdentityDialog(Activity context) {
        super(context, R.style.STDialog);
        activity = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_identity);
        colse = findViewById(R.id.colse);
        goApply = findViewById(R.id.go_apply);
        colse.setOnClickListener(this);
        goApply.setOnClickListener(this);
    }

    protected ImageView colse;
    protected TextView goApply;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.colse){
            dismiss();
        }else if(v.getId() == R.id.go_apply){
            // Unlike TrainingDialog, this sheet stays open after launching IdentityActivity; only
            // the close icon, the back key or a touch outside dismisses it.
            activity.startActivity(new Intent(activity,IdentityActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses explicitly, and the event is then still passed to Dialog's default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            this.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Gravity is set before the content so the window sits at the bottom of the screen; the
        // view is inflated with no parent, so the layout root's own layout params are not applied.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));
    }
}
