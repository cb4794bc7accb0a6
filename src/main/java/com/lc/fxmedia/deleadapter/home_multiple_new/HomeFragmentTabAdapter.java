/*
 * Supplies a vlayout DelegateAdapter with exactly one row. That row holds three horizontal
 * RecyclerViews fed by child adapters built once in the constructor, plus a scroll indicator, a
 * banner, a marquee and an ad slot. Each bind reattaches the child adapters and resets the first
 * strip and its indicator. It then installs a single scroll listener that slides the indicator
 * along its bar in step with the first strip's scroll. The bar is shown only when totalBeans has
 * more than 10 entries, and the banner and ad slot are hidden on every bind.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.HotDetailsActivity;
import com.lc.fxmedia.activity.HotspotActivity;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTabAdapter extends DelegateAdapter.Adapter<HomeFragmentTabAdapter.TabViewHolder> {
    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Only the size of this list is read here, to choose whether fl_bar shows.
     */
    private List<HomeDataBean.DataBean.NavBean> totalBeans;
    private List<HomeDataBean.DataBean.NavBean> mTops;
    private List<HomeDataBean.DataBean.NavBean> mBottoms;
    private List<HomeDataBean.DataBean.BannerBean> mList;
    private final HomeTabHorizontalAdapter adapter;
    private final HomeTabSecondHorizontalAdapter adapterSecond;
    private final HomeTabThirdHorizontalAdapter adapterThird;
    private static final int DELAY_TIME = 3000;
    /**
     * setView appends one inflated hot item per entry to this list.
     */
    private List<View> views = new ArrayList<>();

    public HomeFragmentTabAdapter(Context context, List<HomeDataBean.DataBean.NavBean> totalBeans, List<HomeDataBean.DataBean.NavBean> mTops,
                                  List<HomeDataBean.DataBean.NavBean> mBottoms, List<HomeDataBean.DataBean.BannerBean> mList,
                                  List<HomeDataBean.DataBean.NavBean> categoryTwoList, List<HomeDataBean.DataBean.NavBean> categoryThreeList) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.totalBeans = totalBeans;
        this.mTops = mTops;
        this.mBottoms = mBottoms;
        this.mList = mList;
        // The three child adapters are created once from the constructor's lists and reused for
        // every bind.
        adapter = new HomeTabHorizontalAdapter(mContext, mTops, mBottoms);
        adapterSecond = new HomeTabSecondHorizontalAdapter(context, categoryTwoList);
        adapterThird = new HomeTabThirdHorizontalAdapter(context, categoryThreeList);

    }

    /**
     * Stores the nav lists and rebinds the single row, so fl_bar visibility is recomputed from the
     * new totalBeans size.
     */
    public void setData(List<HomeDataBean.DataBean.NavBean> totalBeans, List<HomeDataBean.DataBean.NavBean> mTops,
                        List<HomeDataBean.DataBean.NavBean> mBottoms, List<HomeDataBean.DataBean.HotListBean> mHotList) {

        this.totalBeans = totalBeans;
        this.mTops = mTops;
        this.mBottoms = mBottoms;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_adapter_layout, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * Horizontal scroll of the first strip in pixels, summed from dx and capped at the scrollable
     * range. It is a field and is reset to 0 on each bind.
     */
    float endX = 0;

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.ad_layout.setVisibility(View.GONE);
        // Each bind sets fresh horizontal layout managers, so a rebound holder's strips start with
        // a new manager.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rvSecond.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rvThird.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rv.setAdapter(adapter);
        holder.rvSecond.setAdapter(adapterSecond);
        holder.rvThird.setAdapter(adapterThird);
        // The strip position, the summed endX and the indicator translation are reset together. If
        // only some were reset, the indicator would no longer match the strip's real scroll after
        // a rebind.
        holder.rv.scrollToPosition(0);
        endX = 0;
        holder.vIndicator.animate().translationX(0).start();
        // Moves the indicator in proportion to how far the first row is scrolled
        holder.rv.clearOnScrollListeners();
        holder.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenWidth = ScreenUtils.getScreenWidth(mContext);
                // offset is the largest possible horizontal scroll, the content width minus the
                // screen width. Example: a range of 1800 px on a 1080 px screen gives an offset of
                // 720.
                float offset = holder.rv.computeHorizontalScrollRange() - screenWidth;
                // dx is negative when scrolling back, which lowers endX again.
                endX += dx;
                // endX is capped at offset so scale does not go past 1.
                if (endX > offset) {
                    endX = offset;
                }
                // scale runs from 0 at the start to 1 at the end of the strip. Example: endX 360
                // with offset 720 gives 0.5.
                float scale = endX / (offset);
                int width = ((ViewGroup) holder.vIndicator.getParent()).getWidth();
                // The indicator travels the parent width minus its own width, so at scale 1 its
                // right edge meets the parent's. Example: parent 200, indicator 50, scale 0.5
                // gives a translation of 75.
                holder.vIndicator.setTranslationX(scale * (width - holder.vIndicator.getWidth()));
            }
        });
        // totalBeans must be non-null here. A size of 11 shows the bar and a size of 10 hides it.
        if (totalBeans.size() > 10) {
            holder.fl_bar.setVisibility(View.VISIBLE);

        } else {
            holder.fl_bar.setVisibility(View.GONE);
        }
        ChangeUtils.setViewColor(holder.vIndicator);

        // Auto-play is stopped before the banner is hidden, so it is not left cycling while
        // invisible.
        holder.secondBanner.stopAutoPlay();
        holder.secondBanner.setVisibility(View.GONE);

    }

    /**
     * Builds one item_view per hot entry, scales it and styles its title. Tapping its rl area
     * opens HotDetailsActivity with that entry's article id under the key order_id.
     */
    private void setView(List<HomeDataBean.DataBean.HotListBean> mHotList) {
        for (int i = 0; i < mHotList.size(); i++) {
            // The view is inflated without a parent, so it gets layout params only when a
            // container adds it.
            LinearLayout textView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(textView);
            TextView tvContext = (TextView) textView.findViewById(R.id.tv1);
            TextView tvTitle = (TextView) textView.findViewById(R.id.title_tv1);
            ChangeUtils.setTextColor(tvTitle);
            ChangeUtils.setstroke(tvTitle, 1);
            View rl = textView.findViewById(R.id.rl);
            // The index is copied into an effectively final local so the anonymous listener can
            // capture it. The list is read at tap time.
            int finalI = i;
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id",mHotList.get(finalI).getArticle_id()));
                }
            });
            tvContext.setText(mHotList.get(i).getTitle());
            views.add(textView);
        }
    }

    /**
     * Requests a native ad for the given slot. On load, any earlier child is removed first so the
     * slot holds only the newest ad view. A close without a view empties the slot; a close with a
     * view removes that view and hides the slot.
     */
    private void loadAd(RelativeLayout ad_layout) {
        NativeAd nativeAd = new NativeAd(mContext, "106821",
                new NativeAdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdFailed " + i);
                    }


                    @Override
                    public void onAdLoaded(View view) {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdLoaded");
                        if (ad_layout.getChildCount() > 0) {
                            ad_layout.removeAllViews();
                        }
                        ad_layout.addView(view);
                    }

                    @Override
                    public void onAdShown() {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdShown");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdClosed");
                        if (ad_layout != null && ad_layout.getChildCount() > 0) {
                            ad_layout.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdClosed(View view) {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdClosed with view");
                        if (ad_layout != null && ad_layout.getChildCount() > 0 && view != null) {
                            ad_layout.removeView(view);
                            ad_layout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onAdClick() {
                        Log.e("HomeAdBeiZisDemo", " Native ad onAdClick");
                    }
                }, 5000, 1);

        // The requested width is the screen width in dp, truncated to an int.
        nativeAd.loadAd((int) Utils.getScreenWidthDp(mContext), 0);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list sizes.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 1, distinct from the 5 and 8 returned by the other two adapters in this
        // package.
        return 1;
    }

    /**
     * An inner class, so the ivTt listener can reach the adapter's mContext.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        RecyclerView rvSecond;
        RecyclerView rvThird;
        Banner secondBanner;
        FrameLayout fl_bar;
        View vIndicator;
        UPMarqueeView upMarqueeView;
        ImageView ivTt;
        RelativeLayout ad_layout;

        public TabViewHolder(View itemView) {
            super(itemView);
            // The fields stay null until this bind runs, so it must come before ivTt is used.
            ButterKnife.bind(this, itemView);
            ivTt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotspotActivity.class));
                }
            });
        }
    }
}
