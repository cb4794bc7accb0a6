/*
 * Adds one fixed title row to a vlayout list by inflating a layout and scaling it. Nothing is
 * bound per position, so the row shows whatever the layout itself contains.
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
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyLevelRulesTitleView extends DelegateAdapter.Adapter<MyLevelRulesTitleView.ViewHolder> {
    private Activity activity;
    private final LayoutHelper layoutHelper;

    public MyLevelRulesTitleView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup for the scaling helper, so the layout's root must
        // be a ViewGroup or this throws ClassCastException.
        ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_rule_title_view, parent, false)));

        return holder;
    }

    /**
     * Left empty on purpose: the bound title view is never written here, so its text comes from
     * the inflated layout.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        // Always exactly one row, with view type 10.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_rules_title_tv)
        TextView rulesTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
