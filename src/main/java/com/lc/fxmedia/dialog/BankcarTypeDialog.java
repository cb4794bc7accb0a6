/*
 * Bottom sheet that offers two bank card types; tapping either one passes that row's displayed
 * text to onType. Each of the three rows, including cancel, dismisses the sheet.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * 类名： 银行卡选择类型
 */
public abstract class BankcarTypeDialog extends BaseDialog implements View.OnClickListener {
    private TextView typeTv1, typeTv2;

    public BankcarTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bankcard_type_layout);
        Window dialogWindow = this.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setGravity(Gravity.BOTTOM);
        typeTv1 = (TextView) findViewById(R.id.card_type_tv1);
        typeTv2 = (TextView) findViewById(R.id.card_type_tv2);
        typeTv1.setOnClickListener(this);
        typeTv2.setOnClickListener(this);
        // Cancel has no case in onClick, so it only reaches dismiss and never calls onType.
        findViewById(R.id.card_type_cancle_tv).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_type_tv1:
                // The label text itself is the value handed to the subclass, so changing the
                // layout strings changes what onType receives.
                onType(typeTv1.getText().toString());
                break;
            case R.id.card_type_tv2:
                onType(typeTv2.getText().toString());
                break;
        }
        dismiss();
    }

    protected abstract void onType(String type);
}
