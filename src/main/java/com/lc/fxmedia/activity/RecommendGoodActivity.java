/*
 * Lists recommended goods under a row of category tabs, with pull-to-refresh, paging and an
 * add-to-cart animation. On layout init it requests the tabs. The tab with id "-1" loads the
 * single unpaged recommendation list through goodChoicenessPost, and any other tab loads a paged
 * goods list for its category through commentListTPost. goodListType records which of the two
 * lists the refresh gesture must repeat, and currentInfo keeps the last page's counts for
 * load-more. Both list requests stop the refresh and load-more indicators when they end.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CommentListTPost;
import com.lc.fxmedia.conn.GoodChoicenessPost;
import com.lc.fxmedia.conn.GoodsTypeTop1ListGet;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.RecommendView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.recycler.item.RecommendItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 好物推荐详情
 */
public class RecommendGoodActivity extends BaseActivity {
    TextView mTitleName;
    MyRecyclerview recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ClassilyTabView classilyTabView;
    BezierAnim bezierAnim;
    RelativeLayout add;
    ImageView addcar;
    TextView carnumber;
    ImageView gotop;
    public RecommendView recommendView;
    public TwoListGoodsView twoListGoodsView;
    public LinearLayoutManager layoutManager;
    /**
     * 0 for the recommendation list, 1 for a category list; read by onRefresh.
     */
    public int goodListType = 0;
    /**
     * Paging data of the last category response; null until one arrives.
     */
    public GoodListInfo currentInfo;
    private GoodsTypeTop1ListGet goodsTypeTop1ListGet = new GoodsTypeTop1ListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onStart(int what) throws Exception {
            super.onStart(what);
        }

        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem classilyTabItem) throws Exception {
            // The tabs are shown with "-1" passed as the id, the same id that selects the
            // recommendation list in the click handler below.
            classilyTabView.load(classilyTabItem, "-1");
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    // A null item is ignored.
                    if (item != null) {
                        if (item.id.equals("-1")) {
                            goodListType = 0;
                            goodChoicenessPost.execute(context, true);
                        } else {
                            // The category id is stored on the request before it runs.
                            commentListTPost.goods_classify_id = item.id;
                            goodListType = 1;
                            commentListTPost.execute(context, true);
                        }
                    }
                }
            };
        }
    });


    private GoodChoicenessPost goodChoicenessPost = new GoodChoicenessPost(new AsyCallBack<List<RecommendItem>>() {
        @Override
        public void onSuccess(String toast, int type, List<RecommendItem> list) throws Exception {
            // This list has no further pages, so load-more is switched off whenever it arrives.
            smartRefreshLayout.setEnableLoadMore(false);
            // An empty result shows the empty view with the no-goods image and text instead of a
            // list.
            if (list.size() == 0) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.order_no);    //图片
                asyList.list.add(R.string.no_good);    //文字内容
                setList(new EmptyView(context, asyList));
            } else {
                setList(recommendView = new RecommendView(context, list, getViewPool()));
            }
            // notifyDate runs in both cases so the replaced list is displayed.
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    private CommentListTPost commentListTPost = new CommentListTPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            currentInfo = info;
            // Load-more stays on only while items remain beyond the pages already loaded. With
            // total 25 and per_page 10, page 2 gives 25 > 20, so it stays on; page 3 gives 25 >
            // 30, so it turns off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // type 0 is a first page, which replaces the list; any other type is a further page
            // that is appended to the existing twoListGoodsView.
            if (type == 0) {
                smartRefreshLayout.setEnableRefresh(true);
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.order_no);    //图片
                    asyList.list.add(R.string.no_good);    //文字内容
                    setList(new EmptyView(context, asyList));
                } else {
                    setList(twoListGoodsView = new TwoListGoodsView(context, info.list));
                }
            } else {
                // Appending needs the twoListGoodsView built by an earlier non-empty first page.
                twoListGoodsView.goodsItem.addAll(info.list);
                twoListGoodsView.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs on every outcome so that neither indicator keeps spinning.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recommend_good);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.hwtj));
        // Registered here for addCar and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setCarNumber(carnumber, add);
        ChangeUtils.setViewColor(carnumber);
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, add);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same remaining-items test as the response handler. Otherwise the
                // indicators are stopped at once so the gesture ends.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    // Asks for the page after the last one received, with type 1 so that the
                    // result is appended.
                    commentListTPost.page = currentInfo.current_page + 1;
                    commentListTPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Refresh repeats whichever list is showing. A category refresh restarts at page 1
               // with type 0, so the list is replaced.
               if(goodListType==0)
               {
                   goodChoicenessPost.execute(context,false);
               }else
               {
                   commentListTPost.page = 1;
                   commentListTPost.execute(context, false, 0);
               }
            }
        });
        // type is set before execute so that the tab request carries it.
        goodsTypeTop1ListGet.type = 0;
        goodsTypeTop1ListGet.execute(this);
    }

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // The animation plays only when this activity is on top of the activity stack.
        if (ActivityStack.getTopActivity().equals(this)) {
            bezierAnim.startCartAnim(anim.view, addcar, (ImageView) anim.view, carnumber, add, "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
