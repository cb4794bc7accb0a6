/*
 * Shows one row with a paging banner of HotHotItem entries, the current entry's title and store
 * name, and a more area that opens RecommendGoodActivity. Binding first fills the text from entry
 * 0. A page-change listener then keeps the text in step with the page the banner shows. Looping is
 * turned off when there is exactly one entry, and setIsCanAutoLoop(false) is the last call of each
 * bind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RecommendGoodActivity;
import com.lc.fxmedia.adapter.Banner3ViewHolder;
import com.lc.fxmedia.recycler.item.HotHotItem;
import com.lc.fxmedia.view.homebanner.HomeBannerView;
import com.lc.fxmedia.view.homebanner.MYHolderCreator;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HomeHotAdapter extends DelegateAdapter.Adapter<HomeHotAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Wraps the entry list read as homeBanenerItems.homeBanenerItems. Bind indexes that list by
     * banner page.
     */
    private HotHotItem homeBanenerItems;

    public HomeHotAdapter(Activity activity, HotHotItem homeBanenerItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.homeBanenerItems = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeHotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeHotAdapter.ViewHolder holder = new HomeHotAdapter.ViewHolder
                (ScaleScreenHelperFactory.getInstance()
                        .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_hwtj_item, parent, false)));//解析条目
        return holder;
    }


    @Override
    public void onBindViewHolder(final HomeHotAdapter.ViewHolder holder, int position) {


        // Shows entry 0 before any page is selected, so the list needs at least one entry whenever
        // the row is bound.
        holder.mHdtjItemGoodname.setText(homeBanenerItems.homeBanenerItems.get(0).title);
        holder.mHdtjItemShopname.setText(homeBanenerItems.homeBanenerItems.get(0).store_name);

        // The first drawable is passed for the unselected indicator and the second for the
        // selected one.
        holder.mzBannerView.setIndicatorRes(
                R.drawable.shape_unseleceted3,
                R.drawable.shape_seleceted3
        );
        // Applies the same scaled value for left and right padding, and zero for top and bottom.
        holder.mzBannerView.setIndicatorPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(15), 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(15), 0);

        holder.mzBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used directly as the list index. With three entries, selecting
                // page 2 shows the third entry's title and store name.
                holder.mHdtjItemGoodname.setText(homeBanenerItems.homeBanenerItems.get(position).title);
                holder.mHdtjItemShopname.setText(homeBanenerItems.homeBanenerItems.get(position).store_name);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // With a single entry there is nothing to cycle through, so looping is switched off. For
        // every other size the banner keeps its existing setting.
        if (homeBanenerItems.homeBanenerItems != null && homeBanenerItems.homeBanenerItems.size() == 1) {
            holder.mzBannerView.setCanLoop(false);
        }


        // Hands the entries to the banner with a creator that makes a new Banner3ViewHolder for
        // each page. The remaining arguments are passed unchanged.
        holder.mzBannerView.setPages(homeBanenerItems.homeBanenerItems, new MYHolderCreator<Banner3ViewHolder>() {

            @Override
            public Banner3ViewHolder createViewHolder() {

                return new Banner3ViewHolder();
            }

        }, 3, false, null);
        holder.mzBannerView.setIndicatorVisible(true);

        // Opens RecommendGoodActivity from the stored activity. No entry data is passed along.
        holder.mHdtjItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RecommendGoodActivity.class);
                activity.startActivity(intent);
            }
        });

        // Runs after setPages, as the final step of bind.
        holder.mzBannerView.setIsCanAutoLoop(false);

    }

    @Override
    public int getItemCount() {
        // One row only; all entries are shown inside its banner.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the single banner row.
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hdtj_item_more)
        RelativeLayout mHdtjItemMore;
        @BindView(R.id.hdtj_item_goodname)
        TextView mHdtjItemGoodname;
        @BindView(R.id.hdtj_item_shopname)
        TextView mHdtjItemShopname;
        @BindView(R.id.hdtj_item_bannerview)
        HomeBannerView mzBannerView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through HomeHotAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
