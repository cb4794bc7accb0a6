/*
 * Bottom-anchored dialog that lets the user pick one entry from free_config before paying and
 * hands the choice to a subclass. The constructor stores the order price, balance, entry list and
 * text. onCreate lays out the views, then initData filters and orders the entries into the
 * adapter. The adapter's setFreeMoney1 callback records the tapped entry's id and amount in shared
 * fields. The pay button checks those fields before calling setFreeMoney and closing.
 */
package com.lc.fxmedia.scanpay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.adapter.FreeMoneyDialogAdapter;
import com.lc.fxmedia.freemoney.bean.FreeListMoneyBean;
import com.zcx.helper.util.UtilToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class QRChoseFreeMoneyDialog extends Dialog implements View.OnClickListener {

    private TextView freeMoneyText;
    private TextView freeHelpText;
    private ImageView closeBtn;
    private RecyclerView freeList;
    private TextView confirmBtn;
    Activity activity;
    FreeMoneyDialogAdapter adapter;
    List<FreeListMoneyBean> free_config;
    float orderPrice, my_free;//orderPrice订单金额，my_free我的无忧金
    String free_content = "";

    /**
     * Stays empty until the adapter reports a tap; the pay button treats empty as no selection and
     * "0" as the no-discount entry.
     */
    String free_config_id = "";
    /**
     * Amount string reported with the selection; on pay it is parsed as a float and compared with
     * my_free, so a non-numeric value throws NumberFormatException there.
     */
    String actual_price = "";

    public QRChoseFreeMoneyDialog(Activity activity, List<FreeListMoneyBean> free_config, float orderPrice, float my_free, String free_content) {
        super(activity, R.style.freeMoneyDialog);
        this.activity = activity;
        this.orderPrice = orderPrice;
        this.free_config = free_config;
        this.my_free = my_free;
        this.free_content = free_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the dialog window to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_qr_free_money);
        // initView must run first, because initData writes into freeMoneyText and freeList, which
        // stay null until they are found.
        initView();
        initData();
    }

    /**
     * Builds the shown list from free_config. The "0" entry goes to the top, other entries appear
     * only if orderPrice reaches their full_subtraction_price threshold, and the rest are dropped.
     * Every entry, shown or not, gets isChose cleared, so the caller's beans lose any earlier
     * selection.
     */
    private void initData() {
        freeMoneyText.setText("(剩余：" + my_free + " 无忧金)");
        List<FreeListMoneyBean> list = new ArrayList<>();
        for (int i = 0; i < free_config.size(); i++) {
            free_config.get(i).isChose = false;
            // add(0, …) keeps the "0" entry first; if several entries carry "0", the last one seen
            // ends up on top.
            if (free_config.get(i).free_config_id.equals("0")) {
                list.add(0, free_config.get(i));
            } else if (orderPrice >= Float.parseFloat(free_config.get(i).full_subtraction_price)) {
                if (free_config.get(i).free_type.equals("2") || free_config.get(i).free_type.equals("3")) {
                    // For types 2 and 3, actual_price acts as a rate: orderPrice times
                    // actual_price, rounded up away from zero to two places, e.g. 12.34 × 0.05 =
                    // 0.617 → 0.62. String.valueOf passes the float's short decimal text rather
                    // than its binary expansion.
                    BigDecimal result = new BigDecimal(String.valueOf(orderPrice)).multiply(new BigDecimal(free_config.get(i).actual_price)).setScale(2, BigDecimal.ROUND_UP);
                    Log.e("percent_price111", "result/" + result);
                    free_config.get(i).percent_price = result.floatValue();
                }
                list.add(free_config.get(i));
            }

        }
        // The anonymous adapter only records the tapped entry; nothing is reported to the caller
        // until the pay button is pressed.
        adapter = new FreeMoneyDialogAdapter(activity, list) {
            @Override
            public void setFreeMoney1(String free_config_id, String actual_price) {
                QRChoseFreeMoneyDialog.this.free_config_id = free_config_id;
                QRChoseFreeMoneyDialog.this.actual_price = actual_price;

            }
        };
        freeList.setAdapter(adapter);

    }

    private void initView() {
        freeMoneyText = findViewById(R.id.free_money_text);
        freeHelpText = findViewById(R.id.free_help_text);
        closeBtn = findViewById(R.id.close_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setText("支付");
        freeList = findViewById(R.id.qr_free_list);
        freeList.setLayoutManager(new LinearLayoutManager(activity));

        freeHelpText.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.free_help_text:
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Three cases. With nothing tapped yet, a toast shows and the dialog stays open.
                // The "0" entry reports zero and closes. Any other entry is checked against the
                // balance first.
                if (free_config_id.equals("")) {
                    UtilToast.show("请选择要使用的无忧金");
                } else if (free_config_id.equals("0")) {
                    setFreeMoney("0", "0");
                    dismiss();
                } else {
                    // Equal amounts pass: actual_price 5 with my_free 5 proceeds, while 5.01 is
                    // refused and the dialog stays open for another pick.
                    if (Float.parseFloat(actual_price) > my_free) {
                        UtilToast.show("无忧金不足，请更换选择");
                    } else {
                        setFreeMoney(free_config_id, actual_price);
                        dismiss();
                    }
                }

                break;
        }
    }

    /**
     * Implemented by the caller to receive the confirmed id and amount; it is called just before
     * dismiss, and receives ("0", "0") for the zero entry.
     */
    public abstract void setFreeMoney(String free_config_id, String free_money);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the dialog, and the key is still passed on to Dialog's default
                // handling afterwards.
                dismiss();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
