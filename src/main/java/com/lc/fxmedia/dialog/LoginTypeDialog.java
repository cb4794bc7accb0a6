/*
 * Bottom-anchored dialog that offers login methods. Clicking an option forwards a label and an
 * integer type code to the subclass through setType, then closes the dialog. onCreate inflates the
 * layout through the overridden setContentView. initView then looks up the seven TextViews and
 * makes the dialog their click listener, so setType can only fire after the dialog has been
 * created.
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

import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 登录类型选择
 */
public abstract class LoginTypeDialog extends Dialog implements View.OnClickListener {
    protected TextView face;  //刷脸登录
    protected TextView finger; //指纹登录
    protected TextView code; //短信登录
    protected TextView password; //密码登录
    protected TextView oneKey; //一键登录
    protected TextView gesture; //手势解锁
    protected TextView cancel; //取消
    private Activity activity;

    /**
     * Keeps the Activity because setContentView inflates with its LayoutInflater; the dialog
     * itself uses the STDialog theme.
     */
    public LoginTypeDialog(Activity context) {
        super(context, R.style.STDialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_type);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Type codes are password 0, one-key 1, face 2, fingerprint 3, SMS code 4 and gesture 5.
        // Cancel has no case, so a cancel click only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.face:
                setType("刷脸登录", 2);
                break;
            case R.id.finger:
                setType("指纹登录", 3);
                break;

            case R.id.code:
                setType("短信验证码登录", 4);
                break;
            case R.id.password:
                setType("密码登录", 0);
                break;
            case R.id.one_key:
                setType("一键登录", 1);
                break;
            case R.id.gesture:
                setType("手势解锁", 5);
                break;

        }
        dismiss();
    }

    private void initView() {
        face = (TextView) findViewById(R.id.face);
        face.setOnClickListener(this);
        finger = (TextView) findViewById(R.id.finger);
        finger.setOnClickListener(this);
        code = (TextView) findViewById(R.id.code);
        code.setOnClickListener(this);
        password = (TextView) findViewById(R.id.password);
        password.setOnClickListener(this);
        oneKey = (TextView) findViewById(R.id.one_key);
        oneKey.setOnClickListener(this);
        gesture = (TextView) findViewById(R.id.gesture);
        gesture.setOnClickListener(this);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog here, and the event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int id) {
        // Gravity is set before the content so the dialog sits at the screen bottom. The inflated
        // root has no parent and passes through the scale helper's loadViewGroup before it becomes
        // the window content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(id, null)));
    }

    public abstract void setType(String str, int type);
}
