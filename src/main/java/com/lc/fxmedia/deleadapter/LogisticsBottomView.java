/*
 * Shows one row of tracking text as a one-item linear section of a vlayout DelegateAdapter, taking
 * the day, time and state from a single LogisticsBottomItem. Each bind also posts that same item
 * on the default EventBus. Subscribers therefore hear about it every time the row is bound, which
 * can happen more than once as the list scrolls or refreshes.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.lc.fxmedia.recycler.item.LogisticsBottomItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class LogisticsBottomView extends DelegateAdapter.Adapter<LogisticsBottomView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private LogisticsBottomItem goodItem;
    /**
     * The item is kept by reference, so changes made to it show only on the next bind.
     */
    public LogisticsBottomView(Activity activity, LogisticsBottomItem banners) {
        this.activity=activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItem=banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LogisticsBottomView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through the screen-scale helper before the holder binds its views.
        return new LogisticsBottomView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.logistics_bottom, parent, false)));

    }

    @Override
    public void onBindViewHolder(final LogisticsBottomView.ViewHolder holder, int position) {
            holder.day.setText(goodItem.day);
            holder.time.setText(goodItem.time);
            holder.content.setText(goodItem.state);
            EventBus.getDefault().post(goodItem);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type 1 is what RecyclerView compares when it picks a recycled holder for
        // this row.
        return 1;
    }
    /**
     * Fields are filled by ButterKnife.bind from the annotated ids when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loginstic_bottom_day)
        TextView day;
        @BindView(R.id.loginstic_bottom_time)
        TextView time;
        @BindView(R.id.loginstic_bottom_context)
        TextView content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
