/*
 * Supplies a single delivery-and-service row to a vlayout DelegateAdapter. Flags on
 * GoodDistributionItem decide which delivery options show. Tag and attribute data from
 * GoodDetailInfo decide whether the service grid and the attribute-choose row appear. Taps are
 * turned into EventBus events (ScrollProgress with code 2 or 4, TagClickEvent), and a service tap
 * also runs the shared TagClickPost request.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.TagClickPost;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.eventbus.TagClickEvent;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.recycler.item.GoodDistributionItem;
import com.lc.fxmedia.utils.Utils;
import com.miretix.utils.BaseUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class GoodDistributionView extends DelegateAdapter.Adapter<GoodDistributionView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_detail_tcps)
        LinearLayout tcps;
        @BindView(R.id.good_detail_mdzt)
        LinearLayout mdzt;
        @BindView(R.id.good_detail_qgyj)
        LinearLayout qgyj;
        @BindView(R.id.good_distribution_bg)
        LinearLayout bg;
        @BindView(R.id.ll_service)
        LinearLayout ll_service;
        @BindView(R.id.rv_tag)
        RecyclerView rv_tag;
        @BindView(R.id.good_attr_choose_item)
        RelativeLayout mGoodAttrChooseItem;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Activity activity;
    private LayoutHelper layoutHelper;
    private GoodDistributionItem distributionItem;
    /**
     * Read on every bind for tagEntityList and attrs, so changes to this object show only after
     * the row is rebound.
     */
    private GoodDetailInfo mInfo;

    public GoodDistributionView(Activity activity, GoodDistributionItem banners, GoodDetailInfo info) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.distributionItem = banners;
        mInfo = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodDistributionView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_distribution_item, parent, false);
        ViewHolder vh = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(v));
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Each delivery option is shown only when its own flag is true; with all three false, none
        // of the options appear.
        holder.tcps.setVisibility(distributionItem.is_city ? View.VISIBLE : View.GONE);
        holder.mdzt.setVisibility(distributionItem.is_shop ? View.VISIBLE : View.GONE);
        holder.qgyj.setVisibility(distributionItem.is_express ? View.VISIBLE : View.GONE);

        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped whenever Utils.notFastClick() returns false.
                if (!Utils.notFastClick())
                    return;
                // Code 2 carries the item's goodTitleItem along with the event; the code 4 event
                // below carries nothing extra.
                ScrollProgress progress = new ScrollProgress(2);
                progress.titleItem = distributionItem.goodTitleItem;
                EventBus.getDefault().post(progress);
            }
        });


        // A null or empty tag list hides the whole service container, so no grid or click listener
        // is set for it in that bind.
        if(mInfo.tagEntityList != null && mInfo.tagEntityList.size() >0){
            holder.ll_service.setVisibility(View.VISIBLE);
            // A new three-column manager and GoodDetailServiceView are created on each bind that
            // has tags.
            holder.rv_tag.setLayoutManager(new GridLayoutManager(activity, 3));
            GoodDetailServiceView adapter = new GoodDetailServiceView(mInfo.tagEntityList, activity);
            holder.rv_tag.setAdapter(adapter);
            holder.ll_service.setOnClickListener(v -> {
                // Runs the shared request with false and then posts TagClickEvent. Unlike the
                // other listeners here, this tap has no notFastClick check.
                post.execute(false);
                EventBus.getDefault().post(new TagClickEvent());
            });
        }else {
            holder.ll_service.setVisibility(View.GONE);
        }

        // When BaseUtil.isEmpty reports attrs empty, the row is hidden, but its click listener is
        // still attached below.
        holder.mGoodAttrChooseItem.setVisibility(BaseUtil.isEmpty(mInfo.attrs) ? View.GONE : View.VISIBLE);
        holder.mGoodAttrChooseItem.setOnClickListener(v -> {
            if (!Utils.notFastClick())
                return;
            EventBus.getDefault().post(new ScrollProgress(4));
        });

    }


    @Override
    public int getItemCount() {
        // Always exactly one row, which reports view type 4.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    /**
     * Initialized when the adapter is constructed, even though it is declared after the methods.
     * Its success callback only delegates to the base AsyCallBack.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel o) throws Exception {
            super.onSuccess(toast, type, o);
        }
    });
}
