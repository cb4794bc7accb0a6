/*
 * Supplies one fixed row describing the group-buy rules to a vlayout DelegateAdapter. It needs no
 * data: binding only tints three circle labels with the red text color and makes the rules row
 * open an in-app web page titled with the rules heading. The activity given to the constructor is
 * used both to inflate the layout and to start that page.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 描述:拼团规则
 */
public class CollageRuleView extends DelegateAdapter.Adapter<CollageRuleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;

    public CollageRuleView(Activity activity) {
        this.activity = activity;
        // Each instance owns its LinearLayoutHelper, which onCreateLayoutHelper returns unchanged.
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a ViewGroup for the cast and the scaling helper. The view is not
        // attached to the parent here.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.collage_good_play_rule_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page title matches the class description, and the address is fixed, so
                // pointing at another rules page means editing this call.
                WebActivity.startActivitys(activity, "拼团规则", "https://m.shop.example/v2.0/html/article_view?article_id=20");
            }
        });
        // All three circles get the same color resource. Setting it on every bind means a recycled
        // holder receives it again.
        ChangeUtils.setViewColor(holder.circleTv1, R.color.text_red);
        ChangeUtils.setViewColor(holder.circleTv2, R.color.text_red);
        ChangeUtils.setViewColor(holder.circleTv3, R.color.text_red);

    }



    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type shared by this adapter's only row, distinct from the values the other
        // adapters in this package return.
        return 11;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_rule_ll)
        LinearLayout rule;
        @BindView(R.id.circle_tv1)
        TextView circleTv1;
        @BindView(R.id.circle_tv2)
        TextView circleTv2;
        @BindView(R.id.circle_tv3)
        TextView circleTv3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
