/*
 * Backs a plain RecyclerView whose items are columns: position i binds mTops[i] to the upper cell
 * and mBottoms[i] to the lower one. The count is the longer list's size, so where one list runs
 * out, its cell is hidden but still takes up space. Taps are forwarded to onTabClick of a private
 * HomeTabSecondHorizontalAdapter that is built with an empty list and used only for its click
 * handling.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.HomeDataBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * First strip of the home page's category entries, two rows that scroll sideways together: column
 * i shows tops[i] above bottoms[i]. A tap opens the entry the way the second strip does.
 */
public class HomeTabHorizontalAdapter extends RecyclerView.Adapter<HomeTabHorizontalAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeDataBean.DataBean.NavBean> mTops;
    private List<HomeDataBean.DataBean.NavBean> mBottoms;
    /**
     * Never attached to a view; it exists so that this strip opens entries exactly the way the
     * second strip does.
     */
    private HomeTabSecondHorizontalAdapter router;

    public HomeTabHorizontalAdapter(Context context, List<HomeDataBean.DataBean.NavBean> tops, List<HomeDataBean.DataBean.NavBean> bottoms) {
        this.mContext = context;
        this.mTops = tops;
        this.mBottoms = bottoms;
        this.router = new HomeTabSecondHorizontalAdapter(context, new ArrayList<HomeDataBean.DataBean.NavBean>());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_nav_column, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of a list passes null, which bind turns into an invisible cell.
        // For example, 5 tops and 3 bottoms give 5 columns, and the last two have empty lower
        // halves.
        bind(position < mTops.size() ? mTops.get(position) : null, holder.top, holder.topPic, holder.topTitle);
        bind(position < mBottoms.size() ? mBottoms.get(position) : null, holder.bottom, holder.bottomPic, holder.bottomTitle);
    }

    private void bind(final HomeDataBean.DataBean.NavBean bean, View cell, ImageView pic, TextView title) {
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the column's two-row height, so all columns stay
            // aligned.
            cell.setVisibility(View.INVISIBLE);
            // The listener is cleared because a recycled cell could still hold the previous
            // entry's tap.
            cell.setOnClickListener(null);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(mContext, bean.getImg(), pic);
        title.setText(bean.getTitle());
        // The bean parameter is final so that each cell's listener routes its own entry.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.onTabClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both lists must be non-null here; the longer one decides how many columns there are.
        return Math.max(mTops.size(), mBottoms.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View top, bottom;
        ImageView topPic, bottomPic;
        TextView topTitle, bottomTitle;

        ViewHolder(View itemView) {
            super(itemView);
            top = itemView.findViewById(R.id.row_nav_column_top);
            bottom = itemView.findViewById(R.id.row_nav_column_bottom);
            topPic = itemView.findViewById(R.id.row_nav_column_top_pic);
            bottomPic = itemView.findViewById(R.id.row_nav_column_bottom_pic);
            topTitle = itemView.findViewById(R.id.row_nav_column_top_title);
            bottomTitle = itemView.findViewById(R.id.row_nav_column_bottom_title);
        }
    }
}
