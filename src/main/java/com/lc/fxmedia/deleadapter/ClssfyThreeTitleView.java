/*
 * Supplies a one-row vlayout section that shows the title of a single ClssfyThreeTitleItem. For
 * any title other than one hard-coded literal, tapping the row opens SearchResultActivity with
 * that item's goods_classify_id. The constructor fixes the activity, a LinearLayoutHelper and the
 * item. onCreateViewHolder inflates the row and passes it through the scale helper before
 * ButterKnife binds its fields, and onBindViewHolder sets the text, the arrow image and the click
 * listener from the item.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.recycler.item.ClssfyThreeTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ClssfyThreeTitleView extends DelegateAdapter.Adapter<ClssfyThreeTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This is the only data source for the row. Its title and goods_classify_id are read at bind
     * time and again when the row is clicked.
     */
    private ClssfyThreeTitleItem homeBanenerItems;

    public ClssfyThreeTitleView(Activity activity, ClssfyThreeTitleItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.homeBanenerItems = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_twotitle_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(homeBanenerItems.title);
        // This is an exact string match. For that one title the arrow is hidden and the listener
        // is cleared, because a holder reused from an earlier bind would otherwise keep its old
        // click target.
        if ("热卖品牌".equals(homeBanenerItems.title)) {
            holder.goImage.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.goImage.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // status 0 and an empty goods_name go in alongside the classify id, so the id
                    // is the only non-empty search value in this Intent.
                    activity.startActivity(new Intent(activity, SearchResultActivity.class)
                            .putExtra("goods_classify_id", homeBanenerItems.goods_classify_id)
                            .putExtra("status", 0)
                            .putExtra("goods_name", ""));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, and onBindViewHolder ignores position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type is returned for the only row.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clasfy_tt_line)
        View line;

        @BindView(R.id.clasfy_tt_title)
        TextView title;

        @BindView(R.id.classfy_tt_right)
        RelativeLayout go;

        @BindView(R.id.clasfy_tt_go)
        ImageView goImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
