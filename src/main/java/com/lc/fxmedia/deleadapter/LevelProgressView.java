/*
 * One-row vlayout section that draws a progress segment whose colouring depends on how the item's
 * currentLevel compares with myLevel. The item is captured once in the constructor, so a rebind
 * shows later changes to that same object's fields but never a different item. Holder creation
 * inflates item_level_progress and passes it through the scaling helper, and binding picks one of
 * three styles.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.LevelProgressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LevelProgressView extends DelegateAdapter.Adapter<LevelProgressView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private LevelProgressItem progressItem;

    public LevelProgressView(Activity activity, LevelProgressItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        progressItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_level_progress, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Three cases: currentLevel below myLevel gives a white base with the overlay hidden;
        // equal gives a b96 base plus the visible rounded overlay; above gives a b96 base with the
        // overlay hidden. For example currentLevel 3 and myLevel 5 take the first branch.
        if (progressItem.currentLevel < progressItem.myLevel) {
            holder.mLevelProBg.setBackgroundColor(activity.getResources().getColor(R.color.white));
            // Every branch sets the overlay's visibility explicitly, so a recycled holder does not
            // carry over the state from an earlier bind.
            holder.mLevelProBg2.setVisibility(View.GONE);
        } else if (progressItem.currentLevel == progressItem.myLevel) {
            holder.mLevelProBg.setBackgroundColor(activity.getResources().getColor(R.color.b96));
            holder.mLevelProBg2.setVisibility(View.VISIBLE);
            holder.mLevelProBg2.setBackgroundResource(R.drawable.shape_b96_solid_rightcorners10);
        } else {
            holder.mLevelProBg.setBackgroundColor(activity.getResources().getColor(R.color.b96));
            holder.mLevelProBg2.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mLevelProBg2;
        RelativeLayout mLevelProBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
