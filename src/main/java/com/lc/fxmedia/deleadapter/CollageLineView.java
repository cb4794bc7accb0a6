/*
 * Supplies one row to a vlayout DelegateAdapter that shows the state of a group-buy order and
 * opens its details screen when tapped. The constructor keeps the activity and one
 * CollageLineItem. onCreateViewHolder inflates and scales the layout, and onBindViewHolder turns
 * the item's state code into a label and sets the click target. The item is held by reference and
 * read at bind time, so changes to its fields show on the next bind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.recycler.item.CollageLineItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CollageLineView extends DelegateAdapter.Adapter<CollageLineView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private CollageLineItem collageLineItem;

    public CollageLineView(Activity activity, CollageLineItem collageLineItem) {
        this.activity = activity;
        // Each adapter has its own LinearLayoutHelper, which onCreateLayoutHelper returns as is,
        // so this section's rows form a single column.
        this.layoutHelper = new LinearLayoutHelper();
        this.collageLineItem = collageLineItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching so the RecyclerView can attach it. The cast
        // requires the layout's root to be a ViewGroup, and the screen-scaling helper adjusts it
        // before the holder binds its children.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_collage, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.state.setText(setState(collageLineItem.state));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's id is sent under the key integral_order_id, the same key
                // CollageOrderView uses for its group-buy link.
                activity.startActivity(new Intent(activity, CollageDetailsActivity.class).putExtra("integral_order_id", collageLineItem.id));
            }
        });
    }

    /**
     * Maps "1" to the in-progress label, "2" to success and "3" to failure. Any other code, such
     * as "4" or "", gives an empty string, so the TextView is cleared.
     */
    private String setState(String status) {
        switch (status) {
            case "1":
                return "拼团进行中";
            case "2":
                return "拼团成功";
            case "3":
                return "拼团失败";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports the same fixed type, which differs from the types the
        // other adapters in this package return.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_detail_collage_state)
        TextView state;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
