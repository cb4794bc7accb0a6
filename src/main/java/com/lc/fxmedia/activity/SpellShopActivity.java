/*
 * Shows a group-buy shop screen: a scrolling goods list whose first row is a header holding an
 * image banner and a horizontal strip of categories laid out two per column. onCreate binds views
 * and calls initView, which builds the adapters and then fires three requests whose callbacks fill
 * the banner, the category pairs and the goods list. The goods list pages through
 * spellListPost.page: pull-to-refresh resets it to 1 and load-more increments it. The list
 * callback uses that page to decide whether to replace or append rows, and steps the page back
 * when a load-more brings nothing. Clicks on bound views are routed to onViewClick.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.SpellCassItemAdapter;
import com.lc.fxmedia.adapter.SpellListAdapter;
import com.lc.fxmedia.conn.SpellBannerPost;
import com.lc.fxmedia.conn.SpellCassPost;
import com.lc.fxmedia.conn.SpellListPost;
import com.lc.fxmedia.entity.BannerDataItem;
import com.lc.fxmedia.entity.SpellBannerBean;
import com.lc.fxmedia.entity.SpellCassBean;
import com.lc.fxmedia.entity.SpellListBean;
import com.lc.fxmedia.utils.BannerAdHelper;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class SpellShopActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through the binding class, so it is only usable after
     * that call; initView relies on it to attach the refresh and load-more listener.
     */
    SmartRefreshLayout smartRefreshLayout;
    TextView editTextSearch;
    LinearLayout llSearch;
    /**
     * Banner and recyclerViewCass live inside the list header and are looked up from the inflated
     * header view in initView, not from the activity layout.
     */
    Banner banner;
    RecyclerView recyclerView;
    RecyclerView recyclerViewCass;

    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private SpellCassItemAdapter spellCassItemAdapter;
    SpellListAdapter spellListAdapter;

    /**
     * Flat copy of the last category response; the strip itself shows data, which holds the same
     * entries regrouped two per column.
     */
    private final List<SpellCassBean.ResultBean> cassDatas = new ArrayList<>();
    private final ArrayList<Pair<SpellCassBean.ResultBean, SpellCassBean.ResultBean>> data = new ArrayList<>();
    private final SpellBannerPost spellBannerPost = new SpellBannerPost(new AsyCallBack<SpellBannerBean>() {

        @Override
        public void onSuccess(String toast, int type, SpellBannerBean info) throws Exception {
            super.onSuccess(toast, type, info);
            // The banner is only built on code 0; any other code leaves it unconfigured.
            if (info.getCode() == 0) {
                initBanner(info.getResult());
            }
        }

        @Override
        public void onEnd(String toast, int type) {

        }
    });
    private final SpellCassPost spellCassPost = new SpellCassPost(new AsyCallBack<SpellCassBean>() {


        @Override
        public void onSuccess(String toast, int type, SpellCassBean info) {
            if (info.getCode() == 0) {
                cassDatas.clear();
                try {
                    // A null or empty result adds no pairs, and the finally block still refreshes
                    // the strip.
                    if (info.getResult() != null && info.getResult().size() > 0) {
                        cassDatas.addAll(info.getResult());

                        // Group the categories two per column
                        for (int i = 0; i < cassDatas.size(); i++) {
                            SpellCassBean.ResultBean bean = cassDatas.get(i);
                            Pair<SpellCassBean.ResultBean, SpellCassBean.ResultBean> pair = null;
                            // Even indices open a new pair and fill its first slot; odd ones fill
                            // the second slot of pair i / 2. With five categories, 0 and 1 form
                            // pair 0, 2 and 3 form pair 1, and 4 starts pair 2, whose second slot
                            // stays a blank ResultBean.
                            int j = i / 2;
                            if (i % 2 == 0) {
                                pair = new Pair<>(new SpellCassBean.ResultBean(), new SpellCassBean.ResultBean());
                                data.add(pair);
                                pair.first.setImage(bean.getImage());
                                pair.first.setTitle(bean.getTitle());
                                pair.first.setMerge_classify_id(bean.getMerge_classify_id());
                            } else {
                                pair = data.get(j);
                                pair.second.setImage(bean.getImage());
                                pair.second.setTitle(bean.getTitle());
                                pair.second.setMerge_classify_id(bean.getMerge_classify_id());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong(e.getMessage());
                } finally {
                    // Runs even when copying throws, so the strip redraws whatever pairs were
                    // built before the exception.
                    spellCassItemAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) {

        }
    });
    /**
     * Backing list handed to spellListAdapter; the list callback mutates it in place and then
     * notifies the wrapper.
     */
    private List<SpellListBean.ResultEntity.DataEntity> datas = new ArrayList<>();
    public SpellListPost spellListPost = new SpellListPost(new AsyCallBack<SpellListBean>() {
        // Set when the current request delivered rows; onEnd reads it to decide whether to undo a
        // load-more page step, then resets it for the next request.
        private boolean loaded;

        @Override
        public void onSuccess(String toast, int type, SpellListBean info) {
            // The page tells which gesture started the request: 1 means the initial load or
            // pull-to-refresh, anything higher means load-more.
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            if (info.getCode() == 0) {
                // Only page 1 clears the list, so a refresh replaces the rows while load-more
                // appends to them.
                if (spellListPost.page == 1) {
                    datas.clear();
                }
                if (info.getResult() != null && info.getResult().getData() != null && info.getResult().getData().size() > 0) {
                    datas.addAll(info.getResult().getData());
                    loaded = true;
                    // A page with rows keeps load-more enabled; an empty page turns it off, so
                    // scrolling stops asking beyond the last page.
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            // Notifies the wrapper rather than spellListAdapter so positions stay shifted by the
            // header row.
            headerAndFooterWrapper.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) {
            // Finishing here as well ends the spinner for requests where onSuccess never ran.
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
                // A load-more that gave no rows steps the page back, so the next load-more asks
                // for the same page again; for example a failed page 3 returns to 2 and the next
                // pull requests 3 again.
                if (!loaded && spellListPost.page > 1) {
                    spellListPost.page--;
                }
            }
            loaded = false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_shop);
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.layout_back).setOnClickListener(view -> finish());
        initView();
    }


    /**
     * Receives clicks forwarded by the binding class; fl_mall_spell_index is also routed here but
     * matches no case, so it does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_mall_home:
                go2Main(2);
                break;
            case R.id.et_search:
                SpellAllCassActivity.start(0);
                break;
            case R.id.fl_my_spell:
                startActivity(new Intent(SpellShopActivity.this, SpellOrderActivity.class));
                break;
        }
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // while the wrapper places it as the header row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_spell_shop, recyclerView, false);

        banner = headerView.findViewById(R.id.banner_view);
        recyclerViewCass = headerView.findViewById(R.id.recycler_view);
        recyclerViewCass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        spellCassItemAdapter = new SpellCassItemAdapter(this, data);
        recyclerViewCass.setAdapter(spellCassItemAdapter);

        // The wrapper puts headerView at position 0 ahead of spellListAdapter's rows, so positions
        // seen in click callbacks are one higher than indices into datas.
        spellListAdapter = new SpellListAdapter(this, datas);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(spellListAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);

        recyclerView.setAdapter(headerAndFooterWrapper);
        // This first listener ignores taps; a second listener is registered further down, after
        // the requests are started.
        spellListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The three requests are started one after another without waiting; each callback updates
        // only its own part of the screen (strip, list or banner), so they can arrive in any
        // order.
        spellCassPost.execute();
        // The page must be 1 before the first execute so the callback treats the response as a
        // fresh list.
        spellListPost.page = 1;
        spellListPost.execute();
        spellBannerPost.execute();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before execute; onEnd steps it back if this page brings no rows.
                spellListPost.page++;
                spellListPost.execute();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                spellListPost.page = 1;
                spellListPost.execute();
            }
        });
        // Opens GoodDetailsActivity with the tapped row's goods id; tapping position 1 reads datas
        // index 0.
        spellListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position includes the header view
                GoodDetailsActivity.StartActivity(
                        SpellShopActivity.this,
                        String.valueOf(datas.get(position - 1).getGoods_id())
                );
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Builds one URL per banner item, configures the banner and starts it; a null or empty
     * bannerRes gives an empty list.
     */
    private void initBanner(List<BannerDataItem> bannerRes) {
        List<String> list = new ArrayList<>();
        if (bannerRes != null && bannerRes.size() > 0) {
            for (int i = 0; i < bannerRes.size(); i++) {
                // Strips every "!zoom" occurrence from each file path before it is loaded.
                list.add(bannerRes.get(i).getFile().replace("!zoom", ""));
            }
        }
        banner.setBannerStyle(1);
        banner.update(list);
        // Glide loads each path center-cropped into the slide's ImageView; the String cast holds
        // because list contains only strings.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                Glide.with(context).load((String) path).centerCrop().into(imageView);
            }
        });
        // Autoplay is off, so slides change only when the user swipes.
        banner.isAutoPlay(false);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions match bannerRes indices because list was built one entry per
                // item in the same order.
                BannerAdHelper.bannerClick(SpellShopActivity.this, bannerRes.get(position));
            }
        });
    }
}
