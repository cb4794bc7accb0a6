/*
 * Backs the shop result list by inflating item_shop_result for each ResultShopEntity given to the
 * constructor.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ResultShopEntity;

import java.util.List;

public class ResultShopAdapter extends BaseQuickAdapter<ResultShopEntity, BaseViewHolder> {

    public ResultShopAdapter(List<ResultShopEntity> data) {
        super(R.layout.item_shop_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultShopEntity item) {

    }
}
