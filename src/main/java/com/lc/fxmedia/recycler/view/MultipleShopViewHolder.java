/*
 * Renders one selectable shop entry in a list held by MultipleShopAdapter, with its name, a member
 * count, a check image shown only when selected, and a background that differs for the first row.
 * Clicks hand the entry to the adapter's selectItem; the holder itself only reads isSelect to pick
 * colours and visibility.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.MultipleShopAdapter;
import com.lc.fxmedia.entity.MultipleShopView;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.adapter.AppHolderAdapter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MultipleShopViewHolder extends AppHolderAdapter.ViewHolder<MultipleShopView> {
    public MultipleShopAdapter adapter;
    TextView name;
    ImageView pic;
    RelativeLayout bg;
    TextView number;

    public MultipleShopViewHolder(AppHolderAdapter adapter) {
        super(adapter);
        // The holder must be built by a MultipleShopAdapter; any other AppHolderAdapter throws
        // ClassCastException on this cast.
        this.adapter =  ((MultipleShopAdapter) adapter);
    }

    @Override
    protected void load(Context context, int position, View parent, final  MultipleShopView multipleView) {
        name.setText(multipleView.name);
        // Row 0 gets a scaled margin of 15 on two sides and a plain white fill, while other rows
        // get zero margins and the layered drawable; both branches set margin and background so a
        // recycled view keeps no styling from its last position.
        if(position == 0){
            ScaleScreenHelperFactory.getInstance().loadViewMargin(bg,0, ScaleScreenHelperFactory.getInstance().getWidthHeight(15),0,ScaleScreenHelperFactory.getInstance().getWidthHeight(15));
            bg.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            ScaleScreenHelperFactory.getInstance().loadViewMargin(bg,0,0,0,0);
            bg.setBackgroundResource(R.drawable.layer_white_solid_ee_bottom);
        }
        number.setText(multipleView.number+"人");
        // The name colour is set in both branches for the same reason, since a recycled row may
        // have been selected before.
        if(multipleView.isSelect) ChangeUtils.setTextColor(name);
        else  name.setTextColor(context.getResources().getColor(R.color.blacke6));
        pic.setVisibility(multipleView.isSelect?View.VISIBLE:View.GONE);

        // Each load replaces the previous listener, so a click always passes the entry bound last.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectItem(multipleView,true);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.item_collect_shop;
    }
}
