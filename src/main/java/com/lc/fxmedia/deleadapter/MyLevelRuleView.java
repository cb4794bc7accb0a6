/*
 * Shows one row per MyLevelRuleItem in the list it was given. Each row has an image loaded through
 * GlideLoader, plus a title and two rule texts taken straight from the item. All rows share one
 * linear layout helper and the fixed view type 5.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.recycler.item.MyLevelRuleItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyLevelRuleView extends DelegateAdapter.Adapter<MyLevelRuleView.ViewHolder> {
    private Activity activity;
    private final LayoutHelper layoutHelper;
    private final List<MyLevelRuleItem> cashConItem;

    public MyLevelRuleView(Activity activity, List<MyLevelRuleItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        // The list is stored by reference, so its size at the time of each call sets the row
        // count.
        this.cashConItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_rule, parent, false)));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes the list directly, so it must be below the list's current size.
        MyLevelRuleItem cashItem = cashConItem.get(position);
        // The image load is handed to GlideLoader with the activity and the item's pic, while the
        // three texts are set right away.
        GlideLoader.getInstance().get(activity, cashItem.pic, holder.mMyLevelRuleIv);
        holder.mMyLevelRuleName.setText(cashItem.title);
        holder.mMyLevelRuleUprule.setText(cashItem.uprule);
        holder.mMyLevelRuleDowmrule.setText(cashItem.downrule);
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows, so onBindViewHolder is never called.
        return cashConItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_level_rule_iv)
        ImageView mMyLevelRuleIv;
        @BindView(R.id.my_level_rule_name)
        TextView mMyLevelRuleName;
        @BindView(R.id.my_level_rule_uprule)
        TextView mMyLevelRuleUprule;
        @BindView(R.id.my_level_rule_dowmrule)
        TextView mMyLevelRuleDowmrule;

        public ViewHolder(View itemView) {
            // ButterKnife.bind finds MyLevelRuleView$ViewHolder_ViewBinding from this holder's
            // class, and it fills all four fields before the holder is used.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
