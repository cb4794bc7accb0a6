/*
 * Shows one goods item as a vertical list of three sections (banner, reviews and details), all
 * built from a single details response. onCreate reads the goods id, starts the request, and then
 * builds the tab bar and the list adapter over the shared itemList. The callback refills that list
 * and notifies the adapter. The adapter holds this same list instance, so the list is cleared and
 * refilled rather than replaced.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.SpellGoodDetAdapter;
import com.lc.fxmedia.adapter.spelldet.BannerItem;
import com.lc.fxmedia.adapter.spelldet.SpellDetItem;
import com.lc.fxmedia.adapter.spelldet.SpellEvalItem;
import com.lc.fxmedia.conn.SpellGoodDetailsPost;
import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.entity.TabEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SpellGoodsDetActivity extends BaseActivity {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    CommonTabLayout mCommonTabLayout;

    SpellGoodDetAdapter spellGoodDetAdapter;

    /**
     * Read from the GOOD_ID extra; a missing extra gives 0, which is sent to the server as "0".
     */
    public int mGoodId = 0;
    public static final String GOODID = "GOOD_ID";
    List<BaseItem> itemList = new ArrayList<>();


    private SpellGoodDetailsPost goodDetailsPost = new SpellGoodDetailsPost(new AsyCallBack<SpellGoodDetBean>() {
        @Override
        public void onSuccess(String toast, int type, SpellGoodDetBean info) throws Exception {
            if (info.getCode() == 0) {
                itemList.clear();
                // Sections are added in a fixed order, so the adapter sees the banner at position
                // 0, reviews at 1 and details at 2.
                BannerItem bannerItem = new BannerItem(info);
                SpellEvalItem evalItem = new SpellEvalItem(info);
                SpellDetItem detItem = new SpellDetItem(info);
                itemList.add(bannerItem);
                itemList.add(evalItem);
                itemList.add(detItem);
                spellGoodDetAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // A failure shows the server's message, and onEnd still runs to stop the refresh
            // animation.
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_goods);
        ButterKnife.bind(this);
        mGoodId = getIntent().getIntExtra(GOODID, 0);

        goodDetailsPost.goods_id = String.valueOf(mGoodId);
        goodDetailsPost.execute();
        initView();
    }


    private void initView() {
        initTab();
    }

    private void initTab() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The tab labels read goods, reviews and details, in the same order as the three list
        // sections.
        String tabName[] = {"商品", "评价", "详情"};
        for (int i = 0; i < tabName.length; i++) {
            tabEntities.add(new TabEntity(tabName[i], 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
        // Both tab callbacks are empty, so selecting a tab does not scroll the list.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        spellGoodDetAdapter = new SpellGoodDetAdapter(this, itemList);
        recyclerView.setAdapter(spellGoodDetAdapter);
    }


}
