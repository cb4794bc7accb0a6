/*
 * Provides a single-row vlayout section with two text tabs that choose between points-record types
 * 0 and 1. The type field holds the current choice. setType paints the unselected tab black3c and
 * gives the selected tab the color applied by ChangeUtils.setTextColor. Clicking a tab that is not
 * selected updates type, recolors both tabs and posts an IntegralBean with the new value on the
 * default EventBus, so a subscriber elsewhere can react. Clicking the tab that is already selected
 * does nothing.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分 兑换/获得 类型选择
 */
public class InteDuTypeAdapter extends DelegateAdapter.Adapter<InteDuTypeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * 0 selects the jfdh tab, and any other value selects jfhg, since setType tests only for 0.
     * The default is replaced by the constructor argument.
     */
    public int type = 1;

    public InteDuTypeAdapter(Context activity,int type) {
        this.context = activity;
        this.type=type;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position of this section reports view type 3, while InteFuunAdapter uses 2.
        return 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.integral_type_choose, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Applying the stored choice on every bind means a rebound or recycled row always shows
        // the current selection.
        setType(type,holder);
        // The listeners are attached on every bind and replace the earlier ones. They capture this
        // holder, so recoloring reaches the row that was clicked.
        holder.jfdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops repeated clicks on the selected tab from posting duplicate
                // events.
                if(type!=0){
                    type=0;
                    setType(type,holder);
                    // The event is posted after type has changed, so the value it carries matches
                    // the adapter's state.
                    EventBus.getDefault().post(new IntegralBean(0));
                }
            }
        });
        holder.jfhg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type!=1){
                    type=1;
                    setType(type,holder);
                    EventBus.getDefault().post(new IntegralBean(1));
                }
            }
        });
    }
    /**
     * Colors both tabs on every call, so the result does not depend on their earlier colors.
     */
    private void setType(int i, ViewHolder holder) {
        if (i==0){
            holder.jfhg.setTextColor(context.getResources().getColor(R.color.black3c));
            ChangeUtils.setTextColor(holder.jfdh);
        }else {
            holder.jfdh.setTextColor(context.getResources().getColor(R.color.black3c));
            ChangeUtils.setTextColor(holder.jfhg);
        }
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, the tab pair.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_choose_jfdh)
        TextView jfdh;
        @BindView(R.id.type_choose_jfhg)
        TextView jfhg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
