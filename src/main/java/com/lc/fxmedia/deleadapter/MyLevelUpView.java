/*
 * Shows one row_entry row titled 升级条件, whose value text, 升降级记录 >, is the only clickable part. A
 * tap starts LiftingRecordActivity with distribution_id in the extra named id. The id is a public
 * field that the listener reads at click time, not at bind time, so a newly assigned id takes
 * effect on the next tap even without a rebind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.LiftingRecordActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Title of the upgrade conditions on the partner level page, with a link to the level change
 * record of distribution_id.
 */
public class MyLevelUpView extends DelegateAdapter.Adapter<MyLevelUpView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Passed on to the record page unchanged, null included, since nothing here checks it.
     */
    public String distribution_id;

    public MyLevelUpView(Activity activity, String distribution_id) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.distribution_id = distribution_id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_entry, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("升级条件");
        holder.value.setText("升降级记录 >");
        // Only the value view gets the listener, so tapping the title does nothing; the listener
        // is replaced on each bind.
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, LiftingRecordActivity.class).putExtra("id", distribution_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 83;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_entry_title);
            value = itemView.findViewById(R.id.row_entry_value);
        }
    }
}
