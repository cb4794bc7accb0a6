/*
 * Supplies a one-row vlayout section in a linear layout holding the fixed heading "店铺动态". Its
 * static ViewHolder is shared with ShopDyGlideAdapter, so the centring done there applies to the
 * rows of both sections.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Title above the shop's articles on its news page.
 */
public class ShopDynimicOneView extends DelegateAdapter.Adapter<ShopDynimicOneView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;

    public ShopDynimicOneView(Activity activity) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("店铺动态");
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type number that keeps this heading's holders apart from those of other
        // sections.
        return 100;
    }

    /**
     * Static so that other adapters can construct it without an instance of this class;
     * ShopDyGlideAdapter does so.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
            // Centring is set once per holder at creation, not on each bind, which holds because
            // nothing in these adapters changes the gravity afterwards.
            title.setGravity(Gravity.CENTER);
        }
    }
}
