/*
 * Supplies nearby-shop entities to rows inflated from the item_shop_nearby layout, with the base
 * adapter creating one row per list entry.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ShopNearbyEntity;

import java.util.List;

public class ShopNearbyAdapter extends BaseQuickAdapter<ShopNearbyEntity, BaseViewHolder> {

    public ShopNearbyAdapter(List<ShopNearbyEntity> data) {
        super(R.layout.item_shop_nearby, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopNearbyEntity item) {
    }

}
