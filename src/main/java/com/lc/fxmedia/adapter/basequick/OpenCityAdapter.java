/*
 * Lists opened cities, one city_name per row, using the item_open_city_view layout.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.OpenCityItem;

import java.util.List;

public class OpenCityAdapter extends BaseQuickAdapter<OpenCityItem, BaseViewHolder> {

    public OpenCityAdapter(Context context, List<OpenCityItem> dataList) {
        super(R.layout.item_open_city_view,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCityItem item) {
        helper.setText(R.id.item_open_city_name_tv, item.city_name);
    }
}
