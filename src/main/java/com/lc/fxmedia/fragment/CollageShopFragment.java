/*
 * Shows goods for collage purchase, filtered through a two-level category picker, with paging. On
 * activity creation it sets up the recycler view, turns off pull-to-refresh, hooks load-more and
 * first requests the top-level categories. When those arrive, the category views are filled, the
 * first category's id is passed in, and click callbacks are attached. Each click writes page,
 * is_best and group_classify_id into the shared collageGoodListGet and runs it, and that request's
 * callback replaces or appends the goods list. Both requests show the same empty view with the
 * network image when they fail.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CollageActivity;
import com.lc.fxmedia.conn.CollageClassfyPost;
import com.lc.fxmedia.conn.CollageGoodListGet;
import com.lc.fxmedia.deleadapter.CollageShopView;
import com.lc.fxmedia.entity.GoodsInfo;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.view.ClassilyTwoTabView;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

public class CollageShopFragment extends AppV4Fragment {

    ClassilyTabView classilyTabView;
    ClassilyTwoTabView classilyTwoTabView;
    MyRecyclerview recyclerView;
    View emptyView;
    TextView emptyTv1;
    ImageView emptyIv;
    SmartRefreshLayout smartRefreshLayout;
    public DelegateAdapter adapter;
    public CollageShopView collageShopView;
    /**
     * Last good goods response. Load-more reads its paging fields.
     */
    public GoodsInfo currentInfo;
    public CollageClassfyPost collageClassfyPost = new CollageClassfyPost(new AsyCallBack<CollageClassfyPost.Info>() {
        @Override
        public void onStart(int what) throws Exception {
            super.onStart(what);
            // A progress dialog covers the category request and is closed in onEnd.
            Http.getInstance().show();
        }

        @Override
        public void onSuccess(String toast, int type, CollageClassfyPost.Info t) throws Exception {
            if (t.code == 0) {
                // The handler is attached to the response object itself, so the tab view receives
                // it together with the data.
                t.oneItems.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(ClassilyItem classilyItem) {
                        if (classilyItem != null) {
                            Log.e("onItemClick: ", classilyItem.title);
                            classilyTwoTabView.load(classilyItem.list);
                            // Id "-1" is the hot-goods entry. It hides the second row and asks for
                            // best goods with no category. Any other item shows its child row and
                            // filters by a category id.
                            if (classilyItem.id.equals("-1")) {
                                classilyTwoTabView.setVisibility(View.GONE);
                                //热门拼购
                                collageGoodListGet.page = 1;
                                collageGoodListGet.is_best = "1";
                                collageGoodListGet.group_classify_id = "";
                                collageGoodListGet.execute();
                            } else {
                                classilyTwoTabView.setVisibility(View.VISIBLE);
                                collageGoodListGet.page = 1;
                                collageGoodListGet.is_best = "";
                                // An item with children [a, b] queries a's id. An item with no
                                // children queries its own id.
                                if (classilyItem.list.size() > 0) {
                                    collageGoodListGet.group_classify_id = classilyItem.list.get(0).id;
                                } else {
                                    collageGoodListGet.group_classify_id = classilyItem.id;
                                }
                                collageGoodListGet.execute();
                            }
                        }
                    }
                };
                Log.e("onSuccess: ", t.oneItems.list.size() + "xxxxxx");
                // Expects at least one top-level category. The first category's id is passed in,
                // and its children fill the second row.
                classilyTabView.load(t.oneItems, t.oneItems.list.get(0).id);
                // Casts the host to CollageActivity, so this fragment works only inside that
                // activity.
                classilyTabView.setRoot(((CollageActivity) getActivity()).getTitleRoot());
                classilyTwoTabView.load(t.oneItems.list.get(0).list);
                classilyTwoTabView.setOnItemClickCallBack(new ClassilyTwoTabView.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(ClassilyItem classilyItem) {
                        // Choosing a second-level item resets to page 1 and clears is_best, so the
                        // best-goods filter and a category filter are never combined.
                        collageGoodListGet.page = 1;
                        collageGoodListGet.is_best = "";
                        collageGoodListGet.group_classify_id = classilyItem.id;
                        collageGoodListGet.execute();
                    }
                });
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // On failure the list is replaced by the empty view with the network image and its
            // message.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.no_http);
            emptyTv1.setText(getResources().getString(R.string.wlbtgl));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });
    public CollageGoodListGet collageGoodListGet = new CollageGoodListGet(new AsyCallBack<GoodsInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodsInfo t) throws Exception {
            if (t.code == 0) {
                currentInfo = t;
                // Uses the same more-pages test as the order list. With total 45, per_page 20 and
                // current_page 2, 45 > 40 keeps load-more on.
                smartRefreshLayout.setEnableLoadMore(t.total > t.current_page * t.per_page);
                if (type == 0) {
                    // Type 0 rebuilds the adapter with a new CollageShopView, which later appends
                    // rely on.
                    adapter.clear();
                    adapter.addAdapter(collageShopView = new CollageShopView(getActivity(), t.list));
                    // Only one of the empty view and the recycler view is visible. A non-empty
                    // page also hides an empty view left by an earlier failure.
                    if (t.list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        emptyIv.setImageResource(R.mipmap.no_search);
                        emptyTv1.setText(getResources().getString(R.string.no_search_good));
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Appending notifies the sub-adapter first and then the outer adapter.
                    collageShopView.wntjItem.addAll(t.list);
                    collageShopView.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.no_http);
            emptyTv1.setText(getResources().getString(R.string.wlbtgl));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    @Override
    protected int layoutId() {
        return R.layout.collage_shop;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only load-more is used here. onRefresh below is empty because refresh is disabled.
        smartRefreshLayout.setEnableRefresh(false);
        //加载更多
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When no pages remain, the spinners close right away because no request will run
                // to end them.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    collageGoodListGet.page = currentInfo.current_page + 1;
                    collageGoodListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        //先获取所以顶级分类
        collageClassfyPost.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
