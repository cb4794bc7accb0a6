/*
 * Shows a centered confirmation dialog with a recharge item's name, price, target number and an
 * HTML description, and hands the confirm action to a subclass. The constructor only stores the
 * values. onCreate inflates the layout through the overridden setContentView, then initView looks
 * up the views, wires the two buttons and fills them. Tapping confirm runs Confirm() and then
 * dismisses; the back button or the back key only dismisses.
 */
package com.lc.fxmedia.recharge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lc.fxmedia.R;

public abstract class RechargeCenterDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView rechargeTypeTitle;
    private TextView typePrice;
    private TextView rechargeNumber;
    private WebView rechargeContent;
    private TextView backBtn;
    private TextView confirmBtn;

    private String name;
    private String price;
    private String content;
    private String number;

    public RechargeCenterDialog(Activity context, String name, String price, String content, String number) {
        super(context,R.style.RechargeDialog);
        this.activity = context;
        this.name = name;
        this.price = price;
        this.content = content;
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_recharge_center);

        initView();
    }

    private void initView() {
        rechargeContent = findViewById(R.id.recharge_content);
        rechargeTypeTitle = findViewById(R.id.recharge_type_title);
        typePrice = findViewById(R.id.type_price);
        rechargeNumber = findViewById(R.id.recharge_number);

        backBtn = findViewById(R.id.back_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
        backBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        rechargeTypeTitle.setText(name);
        // The price string is shown with a yuan sign in front exactly as given, e.g. price "30"
        // shows as ￥30; no formatting or checking is done.
        typePrice.setText("￥" + price);
        rechargeNumber.setText(number);

        // With null base and history URLs, the content string is rendered as standalone UTF-8
        // HTML.
        rechargeContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Confirm runs before dismiss, so the subclass acts while the dialog is still
                // showing.
                Confirm();
                dismiss();
                break;
        }
    }

    public abstract void Confirm();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The dialog is dismissed here, and the key event still goes on to the superclass
                // handler.
                dismiss();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Gravity is set on the window first. The layout is then inflated with the activity's
        // inflater and no parent, and placed straight into the window.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setContentView(activity.getLayoutInflater().inflate(layoutResID,null));
    }

}
