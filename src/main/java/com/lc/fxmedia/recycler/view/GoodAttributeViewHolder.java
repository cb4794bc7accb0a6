/*
 * Holder for one product attribute group in an AppHolderAdapter list. load shows the group name
 * and hands its options to a GoodAttributeView. A tap on an option either clears that option's
 * selection when it is unavailable or tells the owning GoodAttributeAdapter that the selection
 * changed.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.GoodAttributeAdapter;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.view.GoodAttributeView;
import com.zcx.helper.adapter.AppHolderAdapter;

public class GoodAttributeViewHolder extends AppHolderAdapter.ViewHolder<GoodAttributeEntity> {

    TextView title;
    GoodAttributeView goodAttributeView;

    protected GoodAttributeViewHolder(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_good_attribute;
    }

    @Override
    protected void load(Context context, int position, View view, GoodAttributeEntity goodAttributeEntity) {
        title.setText(goodAttributeEntity.attr_name);
        goodAttributeView.setItem(goodAttributeEntity.goods_attr);
        // A new listener is set on every load, so a recycled holder never keeps a previous
        // entity's callback.
        goodAttributeView.setOnItemClickListener((v, goodAttribute) -> {
            // An unavailable option has isSelect forced back to false and the adapter is not
            // notified.
            if (goodAttribute.unavailable) {
                goodAttribute.isSelect = false;
            } else {
                ((GoodAttributeAdapter) appHolderAdapter).onSelected();
            }
            return null;
        });
    }
}
