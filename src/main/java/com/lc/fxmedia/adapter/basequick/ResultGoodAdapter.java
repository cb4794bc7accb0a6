/*
 * Backs the goods result list by inflating item_result_good for each GoodItem given to the
 * constructor.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GoodItem;

import java.util.List;

public class ResultGoodAdapter extends BaseQuickAdapter<GoodItem, BaseViewHolder> {

    public ResultGoodAdapter(List<GoodItem> data) {
        super(R.layout.item_result_good,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodItem item) {

    }
}
