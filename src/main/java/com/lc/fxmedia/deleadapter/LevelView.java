/*
 * One-row vlayout section showing a level header. It shows an "LV" label with the level number,
 * the level name, and left and right segments coloured by where this level sits in the sequence
 * and how it compares with myLevel. Holder creation inflates item_level_head through the scaling
 * helper. Binding chooses its branch by levelItem.position first, then by isLast.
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
import com.lc.fxmedia.recycler.item.LevelItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LevelView extends DelegateAdapter.Adapter<LevelView.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    private LevelItem levelItem;

    public LevelView(Activity activity, LevelItem banners) {
        context = activity;
        layoutHelper = new LinearLayoutHelper();
        levelItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_level_head, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The label joins "LV" and currentLevel, so currentLevel 4 shows "LV4".
        holder.leveliv.setText("LV" + levelItem.currentLevel);
        holder.mItemLhLevelname.setText(levelItem.name);
        // position 1 is tested before isLast, so an item with both set takes this branch. Here
        // only the right segment's background is set; the left one is made visible but keeps its
        // existing background.
        if (levelItem.position == 1) {//成长值排在最前面

            holder.mItemLhLeft.setVisibility(View.VISIBLE);
            holder.mItemLhRight.setVisibility(View.VISIBLE);
            holder.mItemLhRight.setBackgroundResource(R.drawable.line_blue_color_bg);

        } else if (levelItem.isLast) {//成长值排在最后
            holder.mItemLhLeft.setVisibility(View.VISIBLE);
            holder.mItemLhRight.setVisibility(View.VISIBLE);
            // For the last item both segments are blue only when myLevel equals currentLevel;
            // otherwise both are line_gray.
            if (levelItem.myLevel == levelItem.currentLevel) {//我的等级和当前等级相等

                holder.mItemLhLeft.setBackgroundResource(R.drawable.line_blue_color_bg);
                holder.mItemLhRight.setBackgroundResource(R.drawable.line_blue_color_bg);

            } else {//我的等级和当前等级不相等
                holder.mItemLhLeft.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                holder.mItemLhRight.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
            }

        } else {
            holder.mItemLhLeft.setVisibility(View.VISIBLE);
            holder.mItemLhRight.setVisibility(View.VISIBLE);
            // Middle items: a reached or current level (myLevel >= currentLevel, e.g. myLevel 3
            // and currentLevel 2) gets a blue left and a gray right segment, while a later level
            // gets two gray segments.
            if (levelItem.myLevel >= levelItem.currentLevel) {//当前巳过或者当前的
                holder.mItemLhLeft.setBackgroundResource(R.drawable.line_blue_color_bg);
                holder.mItemLhRight.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
            } else {//未来的
                holder.mItemLhLeft.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                holder.mItemLhRight.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The constant 7 is the same view type that LiftingConView returns.
        return 7;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mItemLhLeft;
        TextView mItemLhRight;
        TextView mItemLhLevelname;
        TextView leveliv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
