/*
 * Shows a store's goods categories as a stack of section views. The store id comes from the
 * "integral_order_id" intent extra and is sent with the first request. Each successful reply walks
 * its list and turns each item into a view chosen by the item's class. Pull-to-refresh repeats the
 * request, while load more is disabled and its handler only closes the indicators.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopClassfyPost;
import com.lc.fxmedia.deleadapter.ShopAllGoodView;
import com.lc.fxmedia.deleadapter.ShopClassfyOneView;
import com.lc.fxmedia.deleadapter.ShopClassfySingleView;
import com.lc.fxmedia.deleadapter.ShopClassfyTwoView;
import com.lc.fxmedia.entity.ShopClassfyInfo;
import com.lc.fxmedia.recycler.item.ShopAllGoodItem;
import com.lc.fxmedia.recycler.item.ShopClassfyOneItem;
import com.lc.fxmedia.recycler.item.ShopClassfySingleItem;
import com.lc.fxmedia.recycler.item.ShopClassfyTwoItem;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

public class ShopClassilyActivity extends BaseActivity {


    MyRecyclerview recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    public ShopClassfyPost shopClassfyPost = new ShopClassfyPost(new AsyCallBack<ShopClassfyInfo>() {
        @Override
        public void onSuccess(String toast, int type, ShopClassfyInfo info) throws Exception {
            if (info.code == 0) {
                // Items are handled in list order: a ShopAllGoodItem goes through setList and the
                // others through addList. Any item not matched by the first three checks is cast
                // to ShopClassfySingleItem. A code other than 0 leaves the views as they are.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i) instanceof ShopAllGoodItem) {
                        setList(new ShopAllGoodView(ShopClassilyActivity.this, (ShopAllGoodItem) info.list.get(i)));
                    } else if (info.list.get(i) instanceof ShopClassfyOneItem) {
                        addList(new ShopClassfyOneView(ShopClassilyActivity.this, (ShopClassfyOneItem) info.list.get(i)));
                    } else if (info.list.get(i) instanceof ShopClassfyTwoItem) {
                        addList(new ShopClassfyTwoView(ShopClassilyActivity.this, (ShopClassfyTwoItem) info.list.get(i)));
                    } else {
                        addList(new ShopClassfySingleView(ShopClassilyActivity.this, (ShopClassfySingleItem) info.list.get(i)));
                    }
                }
            }
        }


        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs when each request ends, so the spinner started by a pull closes.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_classily);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.good_classfy));

        initRecyclerview(recyclerView);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reuses the same request object, so the store_id set at startup is sent
                // again.
                shopClassfyPost.execute();
            }
        });

        // store_id must be set before the first execute; if the extra is missing, getStringExtra
        // leaves it null.
        shopClassfyPost.store_id = getIntent().getStringExtra("integral_order_id");
        shopClassfyPost.execute(this, true);
    }

}
