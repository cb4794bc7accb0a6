/*
 * Backs a plain RecyclerView with one entry per column. It reuses the two-cell column layout but
 * hides the lower cell. A null list is replaced by an empty one, so the strip then shows nothing.
 * Taps go to a private HomeTabSecondHorizontalAdapter, built with an empty list and used only for
 * onTabClick.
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
 * Third strip of the home page's category entries, one row that scrolls sideways. A tap opens the
 * entry the way the second strip does.
 */
public class HomeTabThirdHorizontalAdapter extends RecyclerView.Adapter<HomeTabThirdHorizontalAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeDataBean.DataBean.NavBean> list;
    private HomeTabSecondHorizontalAdapter router;

    public HomeTabThirdHorizontalAdapter(Context context, List<HomeDataBean.DataBean.NavBean> list) {
        this.mContext = context;
        // The list is never null after this, so getItemCount and onBindViewHolder need no check.
        this.list = list != null ? list : new ArrayList<HomeDataBean.DataBean.NavBean>();
        this.router = new HomeTabSecondHorizontalAdapter(context, new ArrayList<HomeDataBean.DataBean.NavBean>());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_nav_column, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeDataBean.DataBean.NavBean bean = list.get(position);
        GlideLoader.getInstance().get(mContext, bean.getImg(), holder.pic);
        holder.title.setText(bean.getTitle());
        // GONE, unlike the INVISIBLE used in the first strip, removes the lower cell's space, so
        // the column shrinks to one row. It is set on every bind, so it also holds for recycled
        // holders.
        holder.itemView.findViewById(R.id.row_nav_column_bottom).setVisibility(View.GONE);
        // The whole column is the tap target here, not only the upper cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.onTabClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Only the upper cell's views are looked up, because bind hides the lower one.
            pic = itemView.findViewById(R.id.row_nav_column_top_pic);
            title = itemView.findViewById(R.id.row_nav_column_top_title);
        }
    }
}
