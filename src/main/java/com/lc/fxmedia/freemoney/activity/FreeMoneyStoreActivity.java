/*
 * Collects a top-up amount for the store named by an intent extra, checks that it is positive and
 * posts it with FreeReceiveStorePost. The layout is set asynchronously, so view lookup and
 * listener wiring happen in onAsyLayoutInit rather than onCreate. MoneyTextWatcher keeps priceEdit
 * to at most two decimal places. verifyAndSubmit reads that field and closes the screen only after
 * the post reports success.
 */
package com.lc.fxmedia.freemoney.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.freemoney.api.FreeReceiveStorePost;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class FreeMoneyStoreActivity extends BaseActivity {

    /**
     * Key under which callers pass the store id; a missing or empty value closes the screen at
     * once.
     */
    public static final String EXTRA_STORE_ID = "store_id";

    private String storeId;
    private EditText priceEdit;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_free_money_store);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
        // Returning here skips the title and click wiring, so the submit handler is never attached
        // without a store id.
        if (storeId == null || storeId.length() == 0) {
            UtilToast.show("商家信息无效");
            finish();
            return;
        }

        initTitle();
        priceEdit = findViewById(R.id.price_edit);
        findViewById(R.id.free_money_submit).setOnClickListener(v -> {
           verifyAndSubmit();
        });
        priceEdit.addTextChangedListener(new MoneyTextWatcher());
    }

    private void initTitle() {
        UIUtil.setStatusBarHeight((FrameLayout) findViewById(R.id.title_bar_high_layout), UIUtil.getNoticeHeight(this));
        TextView view = findViewById(R.id.title_tv);
        view.setVisibility(View.VISIBLE);
        view.setText("无忧金充值");
        View back = findViewById(R.id.back_iv);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
           finish();
        });
    }

    private void verifyAndSubmit() {
        String price = priceEdit.getText().toString().trim();
        float amount;
        try {
            // An empty field counts as 0, so it falls into the same rejection as a zero or
            // negative entry.
            amount = price.length() == 0 ? 0 : Float.parseFloat(price);
        } catch (NumberFormatException e) {
            // input such as "." is not a valid amount
            amount = 0;
        }
        if (amount <= 0) {
            UtilToast.show("请输入有效金额");
            return;
        }

        FreeReceiveStorePost storeQuery = new FreeReceiveStorePost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String t) throws Exception {
                UtilToast.show("充值成功");
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        storeQuery.store_id = storeId;
        // The trimmed text, not the parsed float, is sent, so an entry such as 12.50 reaches the
        // post as typed rather than as 12.5.
        storeQuery.amount = price;
        storeQuery.execute(true);
    }

    private class MoneyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = s.toString();
            int dot = price.indexOf('.');
            // Length minus dot index above 3 means more than two digits after the dot: for 12.345
            // the dot is at 2 and the length is 6, so 6 - 2 = 4 and the text is cut to
            // substring(0, 5), giving 12.34.
            if (dot >= 0 && price.length() - dot > 3) {
                // 保留两位小数点
                priceEdit.setText(price.substring(0, dot + 3));
                // setText runs afterTextChanged again, but the shortened text no longer passes the
                // check, so it stops there; the cursor is moved to the end because setText resets
                // it.
                priceEdit.setSelection(priceEdit.length());
            }
        }
    }
}
