/*
 * Shows a centred dialog that lists fee options and lets the user pick one of two payment types
 * before confirming. The constructor inflates the layout, attaches the adapter, preselects the
 * first option when there is one, and wires the click handlers. payType holds the chosen payment
 * code, and refreshPayType copies it onto both rows and both radio buttons. Confirm reads the
 * adapter's current selection, passes it with payType to the listener set through
 * setOnConfirmListener, then dismisses.
 */
package com.lc.fxmedia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.EnterFeeOptionAdapter;
import com.lc.fxmedia.conn.EnterIndexPost;

import java.util.List;

public class EnterIndexDialog extends Dialog {

    /**
     * Receives the selected fee option and the payment code, 0 or 1, as set by the two pay rows.
     */
    public interface OnConfirmListener {
        void onConfirm(EnterIndexPost.FeeOption option, int payType);
    }

    private RecyclerView rvOptions;
    private ImageView ivClose;
    private TextView tvConfirm;
    private LinearLayout llPayWechat;
    private LinearLayout llPayAlipay;
    private RadioButton rbPayWechat;
    private RadioButton rbPayAlipay;

    /**
     * Payment code: 0 for the first pay row, 1 for the second. It starts at 0, so the first row is
     * already selected when the dialog opens.
     */
    private int payType = 0;
    private EnterFeeOptionAdapter adapter;
    private OnConfirmListener onConfirmListener;

    public EnterIndexDialog(Context context, List<EnterIndexPost.FeeOption> options) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enter_index);

        rvOptions = findViewById(R.id.rv_fee_options);
        ivClose = findViewById(R.id.iv_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        llPayWechat = findViewById(R.id.ll_pay_wechat);
        llPayAlipay = findViewById(R.id.ll_pay_alipay);
        rbPayWechat = findViewById(R.id.rb_pay_wechat);
        rbPayAlipay = findViewById(R.id.rb_pay_alipay);

        // Applies the default payType before any click, so one row and its radio appear checked
        // from the start.
        refreshPayType();

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EnterFeeOptionAdapter(options);
        rvOptions.setAdapter(adapter);

        // With null or empty options nothing is preselected, and confirm then returns early until
        // an option is chosen.
        if (options != null && !options.isEmpty()) {
            adapter.setSelectedIndex(0);
        }

        ivClose.setOnClickListener(v -> dismiss());

        llPayWechat.setOnClickListener(v -> {
            payType = 0;
            refreshPayType();
        });
        llPayAlipay.setOnClickListener(v -> {
            payType = 1;
            refreshPayType();
        });
        // Radio buttons forward their clicks to their row, so payType and both checked states are
        // always updated in one place.
        rbPayWechat.setOnClickListener(v -> llPayWechat.performClick());
        rbPayAlipay.setOnClickListener(v -> llPayAlipay.performClick());

        tvConfirm.setOnClickListener(v -> {
            EnterIndexPost.FeeOption selected = adapter.getSelected();
            // With no selection the dialog stays open and the listener is not called.
            if (selected == null) {
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(selected, payType);
            }
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 88% of the screen width, truncated to int; for example, a 1080 px wide
            // screen gives 950 px (950.4 truncated).
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88);
            window.setAttributes(params);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Keeps each row's selected state and each radio's checked state in step with payType. Any
     * value other than 0 or 1 would leave both unselected.
     */
    private void refreshPayType() {
        llPayWechat.setSelected(payType == 0);
        llPayAlipay.setSelected(payType == 1);
        rbPayWechat.setChecked(payType == 0);
        rbPayAlipay.setChecked(payType == 1);
    }
}
