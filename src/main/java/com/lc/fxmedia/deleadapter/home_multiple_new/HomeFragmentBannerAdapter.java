/*
 * Shows all home banners as a single vlayout item: one row whose container gets a scaled ImageView
 * per banner on every bind. The adapter keeps the caller's list itself, so getItemCount always
 * reads its current size. Each image loads through GlideLoader, and a tap hands that banner to
 * BannerAdHelper.bannerClick.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.utils.BannerAdHelper;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Home banners in a row that scrolls sideways; a tap opens the banner's target.
 */
public class HomeFragmentBannerAdapter extends DelegateAdapter.Adapter<HomeFragmentBannerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<HomeDataBean.DataBean.BannerBean> list;

    public HomeFragmentBannerAdapter(Context context, List<HomeDataBean.DataBean.BannerBean> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_hscroll, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder still holds the previous images, so they are cleared first; otherwise
        // each rebind would append a second copy of every banner.
        holder.container.removeAllViews();
        // Both sizes come from the screen-scale helper once per bind, so every banner gets the
        // same box; the right margin below sets the gap between banners.
        int width = ScaleScreenHelperFactory.getInstance().getWidthHeight(700);
        int height = ScaleScreenHelperFactory.getInstance().getWidthHeight(300);
        // The loop variable is final so that each click listener captures its own banner, not the
        // last one.
        for (final HomeDataBean.DataBean.BannerBean bean : list) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(12);
            GlideLoader.getInstance().get(context, bean.getFile(), image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdHelper.bannerClick(context, bean);
                }
            });
            holder.container.addView(image, params);
        }
    }

    @Override
    public int getItemCount() {
        // The whole row is one item. A null or empty list hides the section, which also keeps
        // onBindViewHolder from looping over a null list.
        return list == null || list.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has this one fixed type, which differs from the 103 and 104 used by the
        // other home adapters in this package.
        return 102;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            // The banners are added straight into this container; unlike the other home adapters,
            // the inflated row is not passed through loadViewGroup.
            container = itemView.findViewById(R.id.row_hscroll_container);
        }
    }
}
