/*
 * Backs a coupon list by inflating item_get_coupon_view for each CouponGetItem in the list passed
 * to the constructor.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.CouponGetItem;

import java.util.List;

public class CouponChangeListAdapter extends BaseQuickAdapter<CouponGetItem, BaseViewHolder> {

    public CouponChangeListAdapter(Context context, List<CouponGetItem> dataList) {
        super(R.layout.item_get_coupon_view, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGetItem item) {

    }
}
