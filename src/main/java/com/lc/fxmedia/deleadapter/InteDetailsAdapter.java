/*
 * Shows points records as a vlayout linear section with one row per entry of info. Each row is
 * inflated from integral_integral_details, passed through ScaleScreenHelperFactory's scaling, and
 * wrapped in a ViewHolder whose fields ButterKnife fills. onBindViewHolder copies one record's
 * description, time, signed amount and balance into those views. The public info list is read on
 * every count and bind, so code that changes it afterwards must notify the adapter to keep rows
 * and data in step.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.entity.IntegralDetailBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 积分详情
 */
public class InteDetailsAdapter extends DelegateAdapter.Adapter<InteDetailsAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never indexes into it.
     */
    public List<IntegralDetailBean.IntegralDetailModle> info;

    public InteDetailsAdapter(Context activity, List<IntegralDetailBean.IntegralDetailModle> integralDetailModles){
        this.context = activity;
        this.info=integralDetailModles;
        layoutHelper = new LinearLayoutHelper();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself; the cast
        // requires the layout's root to be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.integral_integral_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions come from getItemCount, so with a non-null list position stays within 0 to
        // size minus one.
        if(info!=null){
            IntegralDetailBean.IntegralDetailModle integralDetailModle = info.get(position);
            holder.mInteDetaliTitle.setText(integralDetailModle.describe);
            holder.mInteDetaliTime.setText(integralDetailModle.create_time);
            // Only type "0" is shown as a gain; any other value, including null, counts as a
            // deduction. For example, integral "50" with type "1" displays "-50".
            if ("0".equals(integralDetailModle.type)){
                holder.mInteDetaliMoney.setText("+"+integralDetailModle.integral);
            }else {
                // The color filter on the row image is cleared only in the deduction branch; the
                // gain branch leaves the image as it is.
                holder.imageview.setColorFilter(null);
                holder.mInteDetaliMoney.setText("-"+integralDetailModle.integral);
            }
            // Shows the balance after this record, prefixed with the Chinese label for current
            // points.
            holder.inte_detali_sum.setText("当前积分:"+integralDetailModle.after_integral);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return info == null ? 0 : info.size();
    }

    /**
     * Inner, non-static holder. The constructor binds its annotated fields at once, so they are
     * set before the first onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inte_detali_title)
        TextView mInteDetaliTitle;
        @BindView(R.id.inte_detali_time)
        TextView mInteDetaliTime;
        @BindView(R.id.inte_detali_money)
        TextView mInteDetaliMoney;
        @BindView(R.id.inte_detali_sum)
        TextView inte_detali_sum;
        @BindView(R.id.inte_detali_imageview)
        ImageView imageview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
