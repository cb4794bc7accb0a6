/*
 * Draws one row_card_edge strip whose inner view gets a white background rounded only at the top,
 * opening a card whose sides come from the rows that follow. A fresh GradientDrawable is built on
 * every bind. Unlike in MyLevelBottomRView, the row's padding is left as the layout sets it.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Top edge of a white card with rounded top corners; the rows after it form the card's body until MyLevelBottomRView closes it.
 */
public class MyLevelTopRView extends DelegateAdapter.Adapter<MyLevelTopRView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;

    public MyLevelTopRView(Activity activity) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_card_edge, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        float r = ScaleScreenHelperFactory.getInstance().getWidthHeight(16);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The first four entries are the x and y radii of the top-left and top-right corners. The
        // zeros keep the bottom edge square so it meets the next row without a seam.
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        holder.edge.setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Differs from the bottom edge's type even though both inflate row_card_edge, so the two
        // kinds of holder stay apart when recycled.
        return 81;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View edge;

        public ViewHolder(View itemView) {
            super(itemView);
            edge = itemView.findViewById(R.id.row_card_edge_view);
        }
    }
}
