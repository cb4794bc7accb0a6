/*
 * Shows one row with a refund failure reason inside a vlayout DelegateAdapter. The constructor
 * keeps the activity and the item. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder, whose field ButterKnife fills through the companion binding class. onBindViewHolder
 * then copies the item's reason into that holder.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.recycler.item.RefundDetailFailItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailFailView extends DelegateAdapter.Adapter<RefundDetailFailView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailFailItem wntjItem;

    public RefundDetailFailView(Activity activity, RefundDetailFailItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView. The cast to
        // ViewGroup requires the layout root to be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_fail, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.reason.setText(wntjItem.reason);

    }

    @Override
    public int getItemCount() {
        // Always one row, since only one item is held.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant for every position, and it differs from the constants of the
        // other adapters shown here.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.refund_detail_fail_reason)
        TextView reason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
