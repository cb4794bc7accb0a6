/*
 * Lists merchants for selection by writing each name into its row. The choose layout is registered
 * as a child click target, so taps on it reach whatever OnItemChildClickListener is set on the
 * adapter, not the plain item click listener.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.BusinessSearchDataItem;

import java.util.List;

public class ShopsSelectAdapter extends BaseQuickAdapter<BusinessSearchDataItem, BaseViewHolder> {

    public ShopsSelectAdapter(List<BusinessSearchDataItem> data) {
        super(R.layout.item_shops_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSearchDataItem item) {
        helper.setText(R.id.item_business_tv, item.name);
        helper.addOnClickListener(R.id.item_business_choose_layout);
    }
}
