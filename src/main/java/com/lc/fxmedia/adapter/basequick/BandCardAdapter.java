/*
 * Shows each bank card as its bank name and a masked card number.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.BankCardItem;

import java.util.List;

public class BandCardAdapter extends BaseQuickAdapter<BankCardItem, BaseViewHolder> {

    public BandCardAdapter(Context context, List<BankCardItem> dataList) {
        super(R.layout.item_bank_card_view,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardItem item) {
        helper.setText(R.id.item_bank_name_tv, item.card_bank_name);
        // Three masked groups are put in front of card_number_enc, so the row shows only what that
        // field holds. For example, a value of 1234 displays as "**** **** **** 1234".
        helper.setText(R.id.item_bank_cardId_tv, "**** **** **** " + item.card_number_enc);
    }
}
