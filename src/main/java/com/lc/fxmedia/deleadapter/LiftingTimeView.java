/*
 * One-row vlayout section that shows a time string from the item after passing it through
 * MoneyUtils.split. The item is captured in the constructor. Holder creation inflates
 * time_lifting_recoverd and scales it before ButterKnife binds the text field.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.LiftingTimeItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LiftingTimeView extends DelegateAdapter.Adapter<LiftingTimeView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private LiftingTimeItem wntjItem;

    public LiftingTimeView(Activity activity, LiftingTimeItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiftingTimeView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiftingTimeView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.time_lifting_recoverd, parent, false)));
    }

    @Override
    public void onBindViewHolder(final LiftingTimeView.ViewHolder holder, int position) {

        // Passes start index 5 and the full length, so the shown text is what MoneyUtils.split
        // makes of that range. A null time throws before the call, because length() is evaluated
        // on it.
        holder.mLifitingRecoverdTime.setText(MoneyUtils.split(wntjItem.time,5,wntjItem.time.length()));

    }


    @Override
    public int getItemViewType(int position) {
        // View type 0 here, unlike the 1, 2 and 7 returned by the other single-row sections in
        // this package.
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mLifitingRecoverdTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
