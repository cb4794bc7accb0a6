/*
 * Shows the bank cards that can be used for withdrawal, one row per card, each with the bank name,
 * a masked card number ending in card_number_enc, and a selection checkbox.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.BankCardItem;

import java.util.List;

/**
 * 提现银行卡列表适配器
 */

public class WithdrawalBandCardAdapter extends BaseQuickAdapter<BankCardItem, BaseViewHolder> {

    public WithdrawalBandCardAdapter(Context context, List<BankCardItem> data) {
        super(R.layout.item_withdrawal_bank_card_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardItem item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_withdrawal_bank_checkbox);

        // 银行名称
        helper.setText(R.id.item_withdrawal_bank_name_tv, item.card_bank_name);
        // 卡号
        helper.setText(R.id.item_withdrawal_bank_cardnum_tv, "**** **** **** " + item.card_number_enc);
        // The checkbox is set from isSelected on every bind, so the selection lives in the data
        // items. Changing it means updating isSelected and refreshing the adapter.
        checkBox.setChecked(item.isSelected);
        // Taps on the row layout arrive as child clicks through the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.item_withdrawal_bank_layout);
    }
}
