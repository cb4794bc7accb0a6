/*
 * Same attribute-group row as GoodAttributeViewHolder, on the same layout, but fed by
 * SpellGoodDetBean.GoodsAttributeEntity. load sets the group name, passes the options to
 * GoodAttributeView and installs a click listener that notifies the adapter.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.GoodAttributeAdapter;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.view.GoodAttributeView;
import com.zcx.helper.adapter.AppHolderAdapter;

public class GoodsAttributeViewHolder extends AppHolderAdapter.ViewHolder<SpellGoodDetBean.GoodsAttributeEntity> {

    TextView title;

    GoodAttributeView goodAttributeView;

    protected GoodsAttributeViewHolder(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_good_attribute;
    }

    @Override
    protected void load(Context context, int position, View view, SpellGoodDetBean.GoodsAttributeEntity goodAttributeEntity) {
        title.setText(goodAttributeEntity.attr_name);
        goodAttributeView.setItem(goodAttributeEntity.goods_attr);
        // Unlike GoodAttributeViewHolder, no unavailable check is made, so every tap on an option
        // reaches onSelected.
        goodAttributeView.setOnItemClickListener((v, goodAttribute) -> {
                ((GoodAttributeAdapter) appHolderAdapter).onSelected();
            return null;
        });
    }

}
