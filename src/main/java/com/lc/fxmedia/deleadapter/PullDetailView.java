/*
 * Adapter for a single fixed row in a vlayout list that holds no data. It only inflates a layout,
 * scales it with the screen helper and binds one clickable LinearLayout. A click on that layout
 * posts a ScrollProgress event with the value 5 on the default EventBus, and subscribers elsewhere
 * decide what happens next.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class PullDetailView extends DelegateAdapter.Adapter<PullDetailView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;

    public PullDetailView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so the layout must have a ViewGroup root.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_lookdetails_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The listener is attached again on every bind. It uses no position or data, so every bind
        // gives the same behavior.
        holder.lookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click posts a new event object, so subscribers see one event per tap.
                EventBus.getDefault().post(new ScrollProgress(5));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports view type 12.
        return 12;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_detail_lookdetail)
        LinearLayout lookdetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
