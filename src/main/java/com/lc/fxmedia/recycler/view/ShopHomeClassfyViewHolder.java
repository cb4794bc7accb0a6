/*
 * Renders one category entry in a list driven by ShopHomeClassfyAdapter. load shows the item's
 * name and makes a tap on the background layout call the adapter's selectItem with that item and
 * true. The name and bg fields are assigned by ShopHomeClassfyViewHolder_ViewBinding.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.ShopHomeClassfyAdapter;
import com.lc.fxmedia.entity.MultipleView;
import com.zcx.helper.adapter.AppHolderAdapter;

public class ShopHomeClassfyViewHolder extends AppHolderAdapter.ViewHolder<MultipleView> {

    TextView name;
    RelativeLayout bg;

    public ShopHomeClassfyAdapter adapter;

    public ShopHomeClassfyViewHolder(AppHolderAdapter adapter) {
        super(adapter);
        // The cast throws ClassCastException if this holder is built for any other adapter type,
        // and the click handler relies on this typed reference.
        this.adapter = (ShopHomeClassfyAdapter) adapter;
    }

    @Override
    protected void load(Context context, int position, View convertView, final MultipleView item) {
        name.setText(item.name);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectItem(item,true);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.item_shop_classfy;
    }

}
