/*
 * Shows the user's collected items in a paged list with pull-to-refresh and load-more. All loading
 * goes through getListData and a single FXCollectListPost: type 0 starts again at page 1 and
 * replaces the list, and type 1 appends the next page. Each response decides whether more pages
 * may be loaded. Tapping an item opens a screen chosen by its type. A long press asks for
 * confirmation, deletes the item through CancelCollectPost and reloads. A CollectChangeEvent from
 * EventBus also triggers a reload.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CancelCollectPost;
import com.lc.fxmedia.conn.FXCollectListPost;
import com.lc.fxmedia.entity.FxCollectItem;
import com.lc.fxmedia.entity.FxCollectListResult;
import com.lc.fxmedia.eventbus.CollectChangeEvent;
import com.lc.fxmedia.im.ui.adapter.quick.MessageCollectAdapter;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendMyCollectListActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    /**
     * The page being requested. It is shared by getListData and the load-more listener.
     */
    private int page = 1;
    private Gson gson;
    private MessageCollectAdapter collectAdapter;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_fx_collect_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. While registered, each CollectChangeEvent
        // reaches onRefreshDataEvent and reloads the list.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.my_collect));
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.no_collect);
        emptyTv.setText("暂无收藏内容");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectAdapter = new MessageCollectAdapter(new ArrayList<FxCollectItem>());
        recyclerView.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FxCollectItem item = collectAdapter.getItem(position);
                // requireNonNull throws if the position has no item. Types other than 1, 3, 4 and
                // 5 match no case, so the tap does nothing.
                switch (Objects.requireNonNull(item).type) {
                    case 1:
                    case 3://视频
                    case 5:
                        // Types 1 and 3 each wrap the single item in an AdvertItem holding one
                        // PicItem. Type 1 gets an image URL, and type 3 gets a video URL plus a
                        // snapshot. Both then open MedioPhoneActivity at position 0. Type 5 opens
                        // the goods page by goods_id.
                        if (item.type == 1) {
                            AdvertItem advertItem = new AdvertItem();
                            AdvertItem.PicItem bean = advertItem.new PicItem();
                            bean.picUrl = item.content;
                            bean.position = 0;
                            advertItem.pics.add(bean);

                            // The same PicItem goes into both pics and list.
                            advertItem.list.add(bean);
                            context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));

                        } else if (item.type == 3) {
                            AdvertItem advertItem = new AdvertItem();
                            AdvertItem.PicItem bean = advertItem.new PicItem();
                            bean.videoUrl = item.content;
                            bean.video_snapshot = item.file_path;
                            advertItem.videos.add(bean);

                            advertItem.list.add(bean);
                            context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));

                        } else if (item.type == 5) {
                            GoodDetailsActivity.StartActivity(view.getContext(), item.goods_id);
                        }
                        break;
                    case 4://文章详情
                        // The item's content field is passed to ArticleFxDetailsActivity.
                        ArticleFxDetailsActivity.launchActivity(view.getContext(), item.content);
                        break;
                }
            }
        });

        collectAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new MyStyleDialog(FriendMyCollectListActivity.this, "是否确定删除收藏?", "", "取消", "确定") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        // The position captured at the long press is used once the user confirms.
                        // The dialog is dismissed in onEnd, so it closes whether the delete
                        // succeeds or fails.
                        new CancelCollectPost(collectAdapter.getData().get(position).favorite_id, new AsyCallBack<String>() {
                            @Override
                            public void onSuccess(String toast, int type, String s) throws Exception {
                                super.onSuccess(toast, type, s);
                                UtilToast.show(toast);
                                // After a successful delete, the list is reloaded from page 1
                                // instead of the row being removed locally.
                                getListData(false, 0);
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                UtilToast.show(toast);
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                super.onEnd(toast, type);
                                dismiss();
                            }
                        }).execute();
                    }
                }.show();
                return true;
            }
        });
        // Load-more stays off until a response shows that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is made.
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });
        getListData(true, 0);
    }

    public void getListData(boolean isShow, int type) {
        // A refresh (type 0) resets to page 1. For type 1 the caller has already advanced page.
        if (type == 0) {
            page = 1;
        }
        collectListPost.page = page;
        // isShow is true only for the first load. type is passed back to the callback, which uses
        // it to choose between replacing and appending.
        collectListPost.execute(isShow, type);
    }

    @Subscribe
    public void onRefreshDataEvent(CollectChangeEvent event) {
        getListData(false, 0);
    }

    private FXCollectListPost collectListPost = new FXCollectListPost(new AsyCallBack<FxCollectListResult>() {
        @Override
        public void onSuccess(String toast, int type, FxCollectListResult result) throws Exception {
            if (result.code == 0) {
                // Example: with total 25 and per_page 10, current_page 2 gives 25 > 20, so
                // load-more stays on. At page 3, 25 > 30 is false, so it is turned off.
                if (result.result.total > result.result.current_page * result.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {//刷新
                    collectAdapter.setNewData(result.result.data);
                } else {//加载更多
                    collectAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both finish calls run whatever action started the request, so whichever indicator is
            // spinning stops.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // When no items remain after a request, the data is reset and the empty view, with the
            // no-collection image and text, is attached.
            if (collectAdapter.getData().size() == 0) {
                collectAdapter.setNewData(null);
                collectAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
