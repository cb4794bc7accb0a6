/*
 * Adds one row with two tappable texts. One opens EndorsementGoodActivity with no extras. The
 * other opens InvokeDistributionV2Activity with distribution_id as the "id" extra. The row shows
 * no data, so binding only attaches the two click listeners.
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
import com.lc.fxmedia.activity.EndorsementGoodActivity;
import com.lc.fxmedia.activity.InvokeDistributionV2Activity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyLevelSjbdView extends DelegateAdapter.Adapter<MyLevelSjbdView.ViewHolder> {
    private Activity activity;
    private final LayoutHelper layoutHelper;
    /**
     * This field is public and not final, so callers may change it. The listener reads it on each
     * tap, not at bind time.
     */
    public String distribution_id;
    public MyLevelSjbdView(Activity activity,String distribution_id) {
        this.activity = activity;
        this.distribution_id= distribution_id;
        layoutHelper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with parent for its layout params but not attached, then scaled
        // by the helper before the holder is made.
        ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_sjbd, parent, false)));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are set on every bind and replace earlier ones on the same views.
        holder.mSjbdItemQgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
            }
        });
        holder.mSjbdItemQyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, InvokeDistributionV2Activity.class).putExtra("id",distribution_id));
            }
        });
    }


    @Override
    public int getItemCount() {
        // Always exactly one row, and it always uses view type 4.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sjbd_item_qyq)
        TextView mSjbdItemQyq;
        @BindView(R.id.sjbd_item_qgm)
        TextView mSjbdItemQgm;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
