/*
 * Shows the detail page of one article fetched by HotDetailsPost, with a goods popup and a share
 * dialog. The async layout init binds views, registers with EventBus, takes the article id from an
 * intent extra and fires the first request. A successful response is stored in currentInfo and
 * builds the list adapter. Clicks do nothing until currentInfo is set. Both dialogs are created on
 * first use and then reused. A GoodItem event closes the goods dialog, and onDestroy undoes the
 * EventBus registration.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HotDetailsPost;
import com.lc.fxmedia.deleadapter.DynamicDeatilsAdapter;
import com.lc.fxmedia.dialog.DynamicGoodsDialog;
import com.lc.fxmedia.dialog.OtherShareDialog;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.HotDetailsBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotDetailsActivity extends BaseActivity implements PlatformActionListener {

    ImageView mCouponMore;
    MyRecyclerview recyclerview;
    RelativeLayout goods;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_hot_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zxxq));
        EventBus.getDefault().register(this);
        // The caller passes the id under the order_id key; it becomes the request's article_id.
        hotDetailsPost.article_id = getIntent().getStringExtra("order_id");
        initRecyclerview(recyclerview);
        // With both gestures disabled here, the listener below is only reachable if they are
        // enabled elsewhere. Its refresh path reruns the request, and its load-more path just
        // closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hotDetailsPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
        ChangeUtils.setViewColor(goods);
        hotDetailsPost.execute(context, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any GoodItem posted on the bus closes the goods dialog if it is showing; the event's
     * contents are not used.
     */
    @Subscribe
    public void ondis(GoodItem t) {
        if (dynamicGoodsDialog != null && dynamicGoodsDialog.isShowing()) {
            dynamicGoodsDialog.dismiss();
        }
    }

    public OtherShareDialog otherShareDialog;

    public HotDetailsBean currentInfo;

    public void onClick(View v) {
        // Before the first successful response, both buttons are inert.
        if (currentInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.hot_details_rl:
                if (currentInfo.result.goods != null && currentInfo.result.goods.size() > 0) {
                    // The dialog is built once with the goods of the response current at that
                    // time. A later successful request replaces currentInfo but does not rebuild
                    // it.
                    if (dynamicGoodsDialog == null) {
                        dynamicGoodsDialog = new DynamicGoodsDialog(this, currentInfo.result.goods);
                    }
                    dynamicGoodsDialog.show();
                }
                break;
            case R.id.hot_details_more:
                // The share dialog likewise captures the article id, file and title of the
                // response at first tap, and is reused afterwards.
                if (otherShareDialog == null) {
                    otherShareDialog = new OtherShareDialog(this, "https://m.share.example/download/index.html?HotView/" + currentInfo.result.article_id, currentInfo.result.file, currentInfo.result.title);
                    otherShareDialog.setPlatformActionListener(this);
                }
                otherShareDialog.show();
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e("body", i + "success");
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("body", i + "error");
        ToastUtils.showShort("分享取消");
    }

    public HotDetailsPost hotDetailsPost = new HotDetailsPost(new AsyCallBack<HotDetailsBean>() {
        @Override
        public void onSuccess(String toast, int type, HotDetailsBean info) throws Exception {
            // Only code 0 updates the screen; other codes leave the previous content and
            // currentInfo unchanged.
            if (info.code == 0) {
                currentInfo = info;
                setList(dynamicAdapter = new DynamicDeatilsAdapter(HotDetailsActivity.this, info));
                // The goods count decides whether the goods bar is shown.
                MoneyUtils.setGoodsVisible(goods, info.result.goods.size());
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed here whatever onSuccess found in the response code.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    public DynamicDeatilsAdapter dynamicAdapter;

    public DynamicGoodsDialog dynamicGoodsDialog;
}
