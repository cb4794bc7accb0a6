/*
 * Adapter section for a vlayout DelegateAdapter that lists city-express tracking entries in one
 * column, one row per item in the list passed to the constructor. Each row shows the entry's time
 * and state text. The row's position decides which timeline decorations are visible. The last row
 * also gets its state text in the main color. The list is kept by reference, so its size at bind
 * time decides which row counts as last.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DaDaExpressPost;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DadaProvinceView extends DelegateAdapter.Adapter<DadaProvinceView.ViewHolder> {


    /**
     * Used to inflate rows and to read color resources during binding.
     */
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<DaDaExpressPost.CityExpressItem> wntjItem;

    public DadaProvinceView(Activity activity, List<DaDaExpressPost.CityExpressItem> banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated row goes through the screen-scaling helper before the holder binds its
        // views, so the fields see the scaled layout.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.city_order_item, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        DaDaExpressPost.CityExpressItem item = wntjItem.get(i);
        holder.time.setText(item.time);
        holder.state.setText(item.state);
        // The state color is reset to s20 on every bind because holders are recycled. Without this
        // reset, a holder that was once the last row would keep the main color at a new position.
        holder.state.setTextColor(activity.getResources().getColor(R.color.s20));
        // Position 0 hides nofirst and last and shows nolast. The final position shows nofirst and
        // last, hides nolast and recolors the state. Middle rows show nofirst and nolast. With a
        // single item, position 0 matches the first branch, so that row gets the first-row layout
        // and no main color. With three items, positions 0, 1 and 2 take the first, middle and
        // last branches in turn.
        if (i == 0) {
            holder.nofirst.setVisibility(View.GONE);
            holder.last.setVisibility(View.GONE);
            holder.nolast.setVisibility(View.VISIBLE);
        } else if (i == wntjItem.size() - 1) {
            holder.last.setVisibility(View.VISIBLE);
            holder.nofirst.setVisibility(View.VISIBLE);
            holder.nolast.setVisibility(View.GONE);
            holder.state.setTextColor(activity.getResources().getColor(R.color.main_color));
        } else {
            holder.last.setVisibility(View.GONE);
            holder.nofirst.setVisibility(View.VISIBLE);
            holder.nolast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so the list must not shrink between
        // counting and binding, or get(i) would go out of range.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the constant view type 7, the same value DynamicTitleView returns.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cityitem_order_nofirst)
        View nofirst;
        @BindView(R.id.cityitem_order_nolast)
        ImageView nolast;
        @BindView(R.id.cityitem_order_last)
        ImageView last;
        @BindView(R.id.cityitem_order_state)
        TextView state;
        @BindView(R.id.cityitem_order_time)
        TextView time;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
