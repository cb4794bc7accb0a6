/*
 * Shows a group-buy product page as a three-row list of banner, reviews and details, with a price
 * bar, a customer-service link and two buy buttons. The page stays hidden until setData supplies
 * the product JSON and id. setData parses that JSON, sets up the views and listeners, fills the
 * list through setDetData and requests the first page of reviews, which are then put into the
 * review row. Pull-to-refresh fetches the details and reviews again by id. Starting a new group
 * opens SpellBuyDialog with id 0; joining one opens it with a merge id taken from the server or
 * from a tapped list row.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.adapter.SpellGoodDetAdapter;
import com.lc.fxmedia.adapter.spelldet.BannerItem;
import com.lc.fxmedia.adapter.spelldet.SpellDetItem;
import com.lc.fxmedia.adapter.spelldet.SpellEvalItem;
import com.lc.fxmedia.conn.GetSpellMergeIDPost;
import com.lc.fxmedia.conn.GoodCommentPost;
import com.lc.fxmedia.conn.SpellGoodDetailsPost;
import com.lc.fxmedia.dialog.SpellBuyDialog;
import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.entity.GoodCommentInfo;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.entity.SpellMergeIdBean;
import com.lc.fxmedia.entity.TabEntity;
import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团 商品详情
 */
public class SpellGoodDetFragment extends BaseFragment {

    CommonTabLayout mCommonTabLayout;
    RecyclerView recyclerView;
    TextView tvPrice1;
    TextView tvPrice2;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llLaunchSpell;
    LinearLayout llFastSpell;
    TextView tvKefu;
    LinearLayout mRootView;

    Context mContext;

    /**
     * Set by setData and sent as goods_id by the review and merge-id requests.
     */
    public String mGoodId = "0";

    /**
     * After setDetData it holds exactly three rows in the order banner, reviews, details; the
     * review callback depends on the reviews row being at index 1.
     */
    List<BaseItem> itemList = new ArrayList<>();
    SpellGoodDetAdapter spellGoodDetAdapter;
    SpellGoodDetBean spellGoodDetBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_spell_goods;
    }

    // region 拼团详情页接口
    private SpellGoodDetailsPost goodDetailsPost = new SpellGoodDetailsPost(new AsyCallBack<SpellGoodDetBean>() {
        @Override
        public void onSuccess(String toast, int type, SpellGoodDetBean info) throws Exception {
            // A successful refresh rebuilds all three rows through setDetData; onEnd stops the
            // refresh spinner whatever the outcome.
            if (info.getCode() == 0) {
                setDetData(info);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
        }
    });
    // endregion

    // region  商品评论 post
    private GoodCommentPost goodCommentPost = new GoodCommentPost(new AsyCallBack<GoodCommentInfo>() {
        @Override
        public void onSuccess(String toast, int type, final GoodCommentInfo info) throws Exception {
            // The list stays empty when the request reports an error or returns no reviews, which
            // still clears any reviews shown before.
            List<GoodDeatilsComentItem> list = new ArrayList<>();
            if (info.code == 0) {
                if (null != info.list && info.list.size() > 0) {
                    list.addAll(info.list);
                }
            }

            // Reviews are placed only once the three rows exist; if setDetData never ran, for
            // example because the JSON parsed to null, the response is dropped.
            if (itemList.size() == 3 && (itemList.get(1) instanceof SpellEvalItem)) {
                SpellEvalItem spellItem = (SpellEvalItem) itemList.get(1);
                spellItem.setComentItems(list);
                itemList.set(1, spellItem);

                spellGoodDetAdapter.notifyData(itemList);
            }
        }

        @Override
        public void onEnd(String toast, int type) {

        }
    });
    // endregion

    public void setData(String json, String id) {
        // Must be called before the user can use the page, because initView, which sets up the
        // tabs, adapter and click listeners, runs only here.
        mGoodId = id;
        goodDetailsPost.goods_id = id;
        mRootView.setVisibility(View.VISIBLE);

        // Gson can return null here, and then the page stays without rows or prices until a
        // refresh succeeds.
        spellGoodDetBean = new Gson().fromJson(json, SpellGoodDetBean.class);
        initView();
        if (null != spellGoodDetBean) {
            setDetData(spellGoodDetBean);
        }

        goodCommentPost.goods_id = mGoodId;
        goodCommentPost.page = 1;
        goodCommentPost.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden until setData makes it visible, so an empty layout is never shown.
        mRootView.setVisibility(View.GONE);
    }

    private void initView() {
        initTab();

        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != spellGoodDetBean) {
                    // Throttles repeated taps so one tap opens one customer-service page.
                    if (Utils.notFastClick()) {
                        WebActivity.startActivitys(getActivity(), "客服", spellGoodDetBean.getResult().getCustomer_service_url());
                    }
                }
            }
        });

        llLaunchSpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == spellGoodDetBean) {
                    return;
                }
                // Group id 0 asks the dialog to start a new group instead of joining an existing
                // one.
                showDialog(0);
            }
        });

        llFastSpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == spellGoodDetBean) {
                    ToastUtils.showShort("暂无可以加入的拼购,去发起拼购吧");
                    return;
                }

                // Asks the server for a group that can be joined; the dialog opens only when that
                // call reports code 0.
                spellMergeIDPost.goods_id = mGoodId;
                spellMergeIDPost.execute();
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // goodDetailsPost keeps the goods_id set in setData, so refreshing reloads the
                // same product.
                goodDetailsPost.execute();

                goodCommentPost.goods_id = mGoodId;
                goodCommentPost.page = 1;
                goodCommentPost.execute();
            }
        });
    }

    private void initTab() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = new String[]{"商品", "评价", "详情"};
        for (int i = 0; i < 3; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 0 to 2 match the adapter rows banner, reviews and details, so
                // selecting a tab scrolls to its row.
                recyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        spellGoodDetAdapter = new SpellGoodDetAdapter(mContext, itemList);
        recyclerView.setAdapter(spellGoodDetAdapter);

        spellGoodDetAdapter.setOnSpellaClick(new SpellClickListener() {
            @Override
            public void onToMerge(int groupId) {
                // A group tapped in the list is joined by passing its id on to the buy dialog.
                showDialog(groupId);
            }
        });
    }

    private void setDetData(SpellGoodDetBean info) {
        this.spellGoodDetBean = info;
        itemList.clear();

        // The customer-service entry shows only when the status is 1 and a URL exists, matching
        // the click guard in initView.
        if (1 == info.getResult().getCustomer_service_status() && !TextUtils.isEmpty(info.getResult().getCustomer_service_url())) {
            tvKefu.setVisibility(View.VISIBLE);
        } else {
            tvKefu.setVisibility(View.GONE);
        }

        BannerItem bannerItem = new BannerItem(info);
        SpellEvalItem spellEvalItem = new SpellEvalItem(info);
        SpellDetItem spellDetItem = new SpellDetItem(info);
        itemList.add(bannerItem);
        itemList.add(spellEvalItem);
        itemList.add(spellDetItem);

        spellGoodDetAdapter.notifyData(itemList);

        // Both price labels are updated only when a merge price exists; otherwise they keep their
        // previous text.
        if (null != spellGoodDetBean && null != spellGoodDetBean.getResult() && !TextUtils.isEmpty(spellGoodDetBean.getResult().getMerge_price())) {
            tvPrice1.setText("¥" + spellGoodDetBean.getResult().getMerge_price());
            tvPrice2.setText("¥" + spellGoodDetBean.getResult().getMerge_price());
        }
    }

    // region 拼购购买弹窗
    private void showDialog(int groupId) {

        // The dialog is built before the null check, but it is shown only when product data
        // exists.
        SpellBuyDialog buyDialog = new SpellBuyDialog(mContext, groupId);

        if (null != spellGoodDetBean) {
            GoodTitleItem goodItem = new GoodTitleItem();
            goodItem.good_id = spellGoodDetBean.getResult().getGoods_id() + "";
            goodItem.shop_price = spellGoodDetBean.getResult().getShop_price();
            goodItem.discount = spellGoodDetBean.getDiscount() + "";
            goodItem.app_goods_code_file = spellGoodDetBean.getApp_goods_code_file();
            goodItem.app_distribution_code_file = spellGoodDetBean.getApplet_distribution_code_file();
            goodItem.group_price = spellGoodDetBean.getResult().getGroup_price();
            goodItem.cut_price = spellGoodDetBean.getResult().getCut_price();
            goodItem.group_num = spellGoodDetBean.getResult().getGroup_num() + "";

            goodItem.sale = spellGoodDetBean.getResult().getSales_volume();
            goodItem.title = spellGoodDetBean.getResult().getGoods_name();


            goodItem.market_price = spellGoodDetBean.getResult().getMarket_price();
            goodItem.goods_number = spellGoodDetBean.getResult().getGoods_num() + "";
            goodItem.cut_success_num = spellGoodDetBean.getResult().getCut_success_num() + "";

            // Multiplied by 1000 as a long, so 3600 becomes 3600000 without int overflow.
            goodItem.continue_time = spellGoodDetBean.getResult().getContinue_time() * 1000L;
            // A missing province becomes an empty string, so the dialog never receives null.
            goodItem.province = TextUtil.isNull(spellGoodDetBean.getResult().getProvince()) ? "" : spellGoodDetBean.getResult().getProvince();
            goodItem.image = spellGoodDetBean.getResult().getFile();
            goodItem.is_vip = spellGoodDetBean.getResult().getIs_vip() + "";
            goodItem.group_success_num = spellGoodDetBean.getResult().getGroup_success_num() + "";
            goodItem.is_distribution = spellGoodDetBean.getResult().getIs_distribution() + ""; // 是否是分销商品
            goodItem.is_distributor = spellGoodDetBean.getResult().getIs_distributor() + "";
            goodItem.distribution_accumulative = spellGoodDetBean.getResult().getDistribution_accumulative();
            goodItem.distribution_accumulative_price = spellGoodDetBean.getResult().getDistribution_accumulative_price();

            goodItem.is_group = spellGoodDetBean.getResult().getIs_group() == 1; // 是否支持团购
            goodItem.is_merge = spellGoodDetBean.getResult().getIs_merge() == 1; // 是否支持拼团
            goodItem.is_bargain = spellGoodDetBean.getResult().getIs_bargain() == 1; // 是否支持砍价
            goodItem.is_limit = spellGoodDetBean.getResult().getIs_limit() == 1; // 是否是限时限量(1是)
            goodItem.limitup_number = spellGoodDetBean.getResult().getBuy_cum_limit(); // 限购商品个数
            goodItem.limit_purchase_used = spellGoodDetBean.getResult().getGet_merge_goods_num(); // 已用限购商品个数
            goodItem.store_id = spellGoodDetBean.getResult().getStore_id() + ""; // 商品所属的店铺ID

            goodItem.store_name = spellGoodDetBean.getResult().getStore_name(); // 商品所属的店铺名称

            goodItem.normalPrice = spellGoodDetBean.getResult().getMerge_price();// 拼团商品价格

            // The item is also stored on the bean, so later dialogs and other readers see the
            // latest fields.
            spellGoodDetBean.goodTitleItem = goodItem;

            buyDialog.addData(spellGoodDetBean.goodTitleItem, spellGoodDetBean.getResult().getAttr(),spellGoodDetBean.getResult().getFile());
            buyDialog.show();
        } else {
            ToastUtils.showLong("数据异常");
        }
    }
    // endregion



    private final GetSpellMergeIDPost spellMergeIDPost = new GetSpellMergeIDPost(new AsyCallBack<SpellMergeIdBean>() {
        @Override
        public void onSuccess(String toast, int type, final SpellMergeIdBean info) {
            if (info.getCode() == 0) {
                // The returned merge activity id is the group the user joins, handled by
                // showDialog in the same way as a row tap.
                showDialog(info.getResult().getMerge_activity_id());
            }
        }

        @Override
        public void onFail(String toast, int type) {
            UtilToast.show(toast);
        }
    });
}
