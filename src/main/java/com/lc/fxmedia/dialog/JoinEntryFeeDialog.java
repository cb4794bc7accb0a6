/*
 * Bottom-anchored dialog that lists entry-fee items, shows their sum and, on buy, reports that sum
 * to a listener. Views are bound in the constructor, so setFeeList may be called any time after
 * construction. The total is then kept only as the text of tvTotalFee, which the buy tap parses
 * back.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.JoinEntryFeeAdapter;
import com.lc.fxmedia.entity.StoreConfigVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 费用列表弹框
 */
public class JoinEntryFeeDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    View ivClose;
    @BindView(R.id.rv_fee_list)
    RecyclerView rvFeeList;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private JoinEntryFeeAdapter adapter;

    private OnBuyListener onBuyListener;

    public interface OnBuyListener {
        void onBuy(double totalFee);
    }

    public JoinEntryFeeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_join_entry_fee);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setFeeList(List<StoreConfigVo.EntryFeeItem> feeList) {
        rvFeeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call builds a fresh adapter, and a null list is passed to it as is.
        adapter = new JoinEntryFeeAdapter(feeList);
        rvFeeList.setAdapter(adapter);

        // 计算总金额
        BigDecimal total = BigDecimal.ZERO;
        if (feeList != null) {
            for (StoreConfigVo.EntryFeeItem item : feeList) {
                // BigDecimal.valueOf uses each double's shortest decimal form, so 0.1 and 0.2 add
                // to 0.3 instead of 0.30000000000000004.
                total = total.add(BigDecimal.valueOf(item.amount));
            }
        }
        // A null or empty list shows ¥0.0, since doubleValue of zero prints as 0.0.
        tvTotalFee.setText("¥" + total.doubleValue());
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.onBuyListener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_buy:
                if (onBuyListener != null) {
                    // 解析总金额
                    String totalStr = tvTotalFee.getText().toString().replace("¥", "");
                    // Relies on setFeeList having written ¥ followed by a number; stripping ¥
                    // from, e.g., ¥150.5 leaves 150.5, which parses back to the summed value.
                    double total = Double.parseDouble(totalStr);
                    onBuyListener.onBuy(total);
                }
                dismiss();
                break;
        }
    }
}
