/*
 * Shows one store article ("dynamic") as a refreshable list and lets the user collect or uncollect
 * it with the title bar's right icon. The store and article ids come from the intent. The detail
 * reply is saved in currentInfo, sets is_collect and the icon, fills the list with a title view
 * that gets a web URL built from the article id, and shows or hides the goods panel by goods
 * count. Tapping the goods panel opens a dialog of the article's goods. Any GoodItem event closes
 * that dialog. A successful uncollect also posts a ContenArticleEvent on the default EventBus.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CollectArticleDeletePost;
import com.lc.fxmedia.conn.CollectArticlePost;
import com.lc.fxmedia.conn.DynamicDetailsPost;
import com.lc.fxmedia.conn.MessageTypeNumberPost;
import com.lc.fxmedia.deleadapter.DynamicTitleView;
import com.lc.fxmedia.dialog.DynamicGoodsDialog;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.ShopDynamicDetail;
import com.lc.fxmedia.eventbus.ContenArticleEvent;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//动态
public class DynamicActivity extends BaseActivity {

    private String article_id = "";//动态的唯一标识
    /**
     * 0 means not collected; any value above 0 shows the collected icon in setCollectImg.
     */
    private int is_collect;//是否收藏

    RelativeLayout goods;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until the first detail reply arrives.
     */
    public ShopDynamicDetail currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_dynamic_details);
    }

    @Override
    public void onRightImgClick(View view) {//收藏
        // Exactly 0 sends a collect request; any other value sends a cancel.
        if (is_collect == 0) {
            collectArticlePost.article_id = article_id;
            collectArticlePost.execute();
        } else {
            cancleCollect.article_id = article_id;
            cancleCollect.execute();
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.dtxq));
        // Starts with the not-collected icon; the detail reply sets the real state.
        setRightImage1(R.mipmap.good_details_nocollect);
        dynamicDetailsPost.store_id = getIntent().getStringExtra("store_id");
        // The chained assignment keeps the id for the collect and cancel requests too.
        dynamicDetailsPost.article_id = article_id = getIntent().getStringExtra("article_id");
        initRecyclerview(recyclerview);
        // Only pull-to-refresh is used; the load-more handler below does nothing.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-sends the same detail request, with false rather than the initial
                // call's true.
                dynamicDetailsPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        dynamicDetailsPost.execute(context, true);
    }

    /**
     * Created on the first tap and then reused, so it keeps the goods list from the reply current
     * at that tap.
     */
    public DynamicGoodsDialog dynamicGoodsDialog;

    public void onClick(View v) {
        if (v.getId() == R.id.dynamic_details_rl){
            // With a null or empty goods list, the tap does nothing.
            if (currentInfo.result.goods!=null&&currentInfo.result.goods.size()>0){
                if (dynamicGoodsDialog==null){
                  dynamicGoodsDialog =  new DynamicGoodsDialog(this,currentInfo.result.goods);
                }
                dynamicGoodsDialog.show();
            }
        }
    }

    private CollectArticlePost collectArticlePost = new CollectArticlePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The server message is shown either way; the state and icon change only on code 0.
            if (info.code == 0) {
                is_collect = 1;
                setCollectImg();
            }
        }
    });

    private CollectArticleDeletePost cancleCollect = new CollectArticleDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Posted only when a collect is removed, not when one is added.
                EventBus.getDefault().post(new ContenArticleEvent());
                is_collect = 0;
                setCollectImg();
            }
        }
    });

    public DynamicDetailsPost dynamicDetailsPost = new DynamicDetailsPost(new AsyCallBack<ShopDynamicDetail>() {
        @Override
        public void onSuccess(String toast, int type, ShopDynamicDetail info) throws Exception {
            currentInfo = info;
            is_collect = info.result.is_collect;
            // The title view gets a fixed web page address with this article's id appended, plus
            // the store id.
            setList(new DynamicTitleView(DynamicActivity.this, info,"https://m.shop.example/v2.0/store/web_article_view?article_id="+dynamicDetailsPost.article_id,dynamicDetailsPost.store_id));
            MoneyUtils.setGoodsVisible(goods,info.goods_num);
            setCollectImg();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators when the request ends, including after a pull-to-refresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            int code = info.code;
        }
    });

    /**
     * Keeps the right icon in step with is_collect after each load or toggle.
     */
    private void setCollectImg() {
        setRightImage1(is_collect > 0 ? R.mipmap.good_details_collect : R.mipmap.good_details_nocollect);
    }

    /**
     * Any GoodItem event closes the goods dialog if it is open.
     */
    @Subscribe
    public void ondis(GoodItem goodItem){
        if (dynamicGoodsDialog!=null&&dynamicGoodsDialog.isShowing()){
            dynamicGoodsDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
