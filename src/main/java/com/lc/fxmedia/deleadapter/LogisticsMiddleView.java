/*
 * Draws one step of a logistics tracking timeline as a single-row linear section of a vlayout
 * DelegateAdapter, filled from a LogisticsMiddleItem. Besides the day, time and up to two status
 * lines, the stats flag picks between two looks. "1" shows a dashed line in the app's main text
 * colour, a short segment and the e7 oval. Any other value shows the plain line and the cd oval.
 * Each view whose visibility one branch changes is set again by the other, so a recycled holder
 * does not keep the previous step's visibility.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.LogisticsMiddleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.DashView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LogisticsMiddleView extends DelegateAdapter.Adapter<LogisticsMiddleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private LogisticsMiddleItem middleItem;
    public LogisticsMiddleView(Activity activity, LogisticsMiddleItem banners) {
        this.activity=activity;
        layoutHelper = new LinearLayoutHelper();
        this.middleItem=banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LogisticsMiddleView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsMiddleView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.logistics_middle, parent, false)));

    }

    @Override
    public void onBindViewHolder(final LogisticsMiddleView.ViewHolder holder, int position) {
        holder.day.setText(middleItem.day);
        holder.time.setText(middleItem.time);
        // When status1 is empty, status2 is shown in the first text view and the second view is
        // cleared.
        if (TextUtil.isNull(middleItem.status1)){
            holder.status1.setText(middleItem.status2);
            holder.status2.setText("");
        }else {
            holder.status1.setText(middleItem.status1);
            holder.status2.setText(middleItem.status2);
        }

        // stats must be non-null, because equals is called on it. The match is exact, so "01"
        // takes the else branch.
        if (middleItem.stats.equals("1")) {
            holder.redline.setVisibility(View.VISIBLE);
            holder.redline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Falls back to #f23030 when no main text colour is saved. A saved value that
            // Color.parseColor cannot read throws IllegalArgumentException here.
            holder.redline.setLineColor(Color.parseColor( TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())?"#f23030":BaseApplication.basePreferences.getMainTextColorString()));
            holder.shortview.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.oval.setBackgroundResource(R.drawable.e7_oval);
        } else {
            holder.redline.setVisibility(View.GONE);
            holder.shortview.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
            holder.oval.setBackgroundResource(R.drawable.cd_oval);
        }


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type 2 differs from the 1 and 7 returned by the bottom and details
        // sections.
        return 2;
    }
    /**
     * Fields are filled by ButterKnife.bind from the annotated ids when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_middle_day)
        TextView day;
        @BindView(R.id.logistics_middle_time)
        TextView time;
        @BindView(R.id.logistics_middle_view)
        View line;
        @BindView(R.id.logistics_middle_shortview)
        View shortview;
        @BindView(R.id.logistics_middle_redline)
        DashView redline;
        @BindView(R.id.logistics_middle_oval)
        View oval;
        @BindView(R.id.logistics_middle_status1)
        TextView status1;
        @BindView(R.id.logistics_middle_status2)
        TextView status2;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
