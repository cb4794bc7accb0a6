/*
 * Shows a paged, sortable goods list for one category and adds a cart animation. onCreate copies
 * intent extras into the shared request object shopAllGoodPost and sends the first request. Its
 * success callback either rebuilds the DelegateAdapter or appends to the current sub-adapter,
 * picking the single-column GoodView or the two-column TwoListGoodsView2 from isForm. The sort bar
 * callbacks change request fields, reset page to 1 and resend. Pull-to-refresh and load-more take
 * the page from the last response in currentInfo. initRecyclerview must run before any response
 * arrives, because the callback uses adapter.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopAllGoodPostCass;
import com.lc.fxmedia.deleadapter.GoodView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView2;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.popup.ClassilyTabPopup;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 按分类展示的商品列表
 */
public class ClassfyActivity extends BaseActivity {
    public LinearLayoutManager layoutManager;
    MyRecyclerview recyclerView;
    RelativeLayout addcar;
    ImageView addcarImage;
    ImageView gotop;
    SmartRefreshLayout smartRefreshLayout;
    TextView carNumber;
    BezierAnim vg;
    ScreenTwoView screenOneView;
    /**
     * Last page response; onLoadMore compares its total, current_page and per_page to decide
     * whether another page exists.
     */
    public GoodListInfo currentInfo;
    /**
     * Currently chosen sort option from the popup; onCreate sets it to the id 0 entry, which
     * matches the initial recommend = "1".
     */
    public MultipleView classilyItem;
    private ClassilyTabPopup classilyTabPopup;
    /**
     * Assigned in initRecyclerview; each replacing response clears it and adds exactly one
     * sub-adapter.
     */
    public DelegateAdapter adapter;
    /**
     * Only one of these two sub-adapters is in adapter at a time; load-more appends to the one
     * matching isForm, so a replacing response or onForm must have created it first.
     */
    private GoodView goodView;
    private TwoListGoodsView2 twoListGoodsView;

    /**
     * The two sort options shown in the popup: id 0 and id 1.
     */
    private List<MultipleView> list1 = new ArrayList<>();
    /**
     * Accumulated rows of every loaded page, kept by setdate; onForm rebuilds the view from these
     * so switching layout keeps loaded pages.
     */
    private List<GoodItem> list = new ArrayList<>();
    private List<GoodsItem> lists = new ArrayList<>();

    //请求
    private ShopAllGoodPostCass shopAllGoodPost = new ShopAllGoodPostCass(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            onScreenCallBack.handler(ClassfyActivity.this);
            currentInfo = info;
            // Load-more stays enabled only while rows remain: total 45, page 2, per_page 20 gives
            // 45 > 40, enabled; page 3 gives 60, disabled.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // An empty result set also turns off pull-to-refresh.
            smartRefreshLayout.setEnableRefresh(info.total != 0);
            // type is the third argument of execute: onRefresh passes 0 (replace) and onLoadMore
            // passes 1 (append).
            if (type == 0) {
                adapter.clear();
                setdate(info, 0);
                //界面加载判断
                if (info.singlelist.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, ShopAllGoodPostCass.class, asyList);
                } else {
                    // isForm true builds the single-column view from singlelist; false builds the
                    // two-column view from list.
                    if (shopAllGoodPost.isForm) {
                        goodView = new GoodView(ClassfyActivity.this, info.singlelist);
                        adapter.addAdapter(goodView);
                    } else {
                        twoListGoodsView = new TwoListGoodsView2(ClassfyActivity.this, info.list);
                        adapter.addAdapter(twoListGoodsView);
                    }
                }
            } else {
                // Append branch: records the page in list/lists, then adds the same rows to the
                // live sub-adapter.
                setdate(info, 1);
                //加载更多的数据
                if (shopAllGoodPost.isForm) {
                    goodView.goodItems.addAll(info.singlelist);
                    goodView.notifyDataSetChanged();
                } else {
                    twoListGoodsView.goodsItem.addAll(info.list);
                    twoListGoodsView.notifyDataSetChanged();
                }
            }
            // The outer DelegateAdapter is notified after its sub-adapters change.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // onEnd stops both spinners whatever the outcome, so neither indicator is left
            // running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Opens this screen from the current top activity with three extras; store_id and fromShop are
     * not set here, so onCreate reads them as null and false.
     */
    public static void start(String classifyId,String title,String business_circle_id) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ClassfyActivity.class)
                .putExtra("classify_id",classifyId)
                .putExtra("classify_name",title)
                .putExtra("business_circle_id",business_circle_id);
        ActivityUtils.startActivity(intent);
    }

    private ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {
        @Override
        public void onMultiple() {
            // The popup and its listeners are created once, on first use.
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(MultipleView classilyItem) {
                        // Picking an option: id 0 gives recommend "1", no parameter, rank asc; id
                        // 1 gives recommend "", parameter create_time, rank desc.
                        ClassfyActivity.this.classilyItem = classilyItem;
                        ((TextView) screenOneView.getMultiple().getChildAt(0)).setText(ClassfyActivity.this.classilyItem.id == 0 ? "推荐" : "新品");

                        shopAllGoodPost.recommend = ClassfyActivity.this.classilyItem.id == 0 ? "1" : "";          //推荐
                        shopAllGoodPost.parameter = ClassfyActivity.this.classilyItem.id == 1 ? "create_time" : "";//新品
                        shopAllGoodPost.rank = ClassfyActivity.this.classilyItem.id == 0 ? "asc" : "desc";
                        // Page goes back to 1 so the new sort starts from the first page.
                        shopAllGoodPost.page = 1;

                        shopAllGoodPost.keyword = "";
                        // Keyword is cleared and the business circle is read again from the intent
                        // on every re-sort.
                        shopAllGoodPost.business_circle_id = getIntent().getStringExtra("business_circle_id");
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);

                        ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
                        shopAllGoodPost.execute();
                    }
                });
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));

                    }
                });
            }
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
            // The options are reloaded each time before the popup is toggled.
            classilyTabPopup.load(list1);
            // A second tap closes the popup; while it is open the arrow points up, and the dismiss
            // listener puts it back down.
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(ClassfyActivity.this);
            } else {
                ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
                onScreenCallBack.handler(ClassfyActivity.this);
                classilyTabPopup.showAsDropDown(screenOneView);
            }
        }

        @Override
        public void onVolume() {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);

            // Sales-volume sort clears recommend and rank and restarts at page 1.
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "sales_volume";
            shopAllGoodPost.rank = "";

            shopAllGoodPost.keyword = "";
            shopAllGoodPost.business_circle_id = getIntent().getStringExtra("business_circle_id");

            shopAllGoodPost.execute();
        }

        @Override
        public void onPrice(int i) {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            ChangeUtils.setImageColorGray((ImageView) screenOneView.getMultiple().getChildAt(1), getResources().getColor(R.color.s66));
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "shop_price";
            // i == 1 sorts by price descending; any other value sorts ascending.
            shopAllGoodPost.rank = i == 1 ? "desc" : "asc";

            shopAllGoodPost.keyword = "";
            shopAllGoodPost.business_circle_id = getIntent().getStringExtra("business_circle_id");

            shopAllGoodPost.execute();
        }

        @Override
        public void onForm(boolean form) {
            // Changing layout sends no request: it rebuilds the sub-adapter from the accumulated
            // list/lists. isForm is also read by later responses and by addCar.
            adapter.clear();
            shopAllGoodPost.isForm = form;
            if (form) {
                goodView = new GoodView(ClassfyActivity.this, list);
                adapter.addAdapter(goodView);
            } else {
                twoListGoodsView = new TwoListGoodsView2(ClassfyActivity.this, lists);
                adapter.addAdapter(twoListGoodsView);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cassfy);
        ButterKnife.bind(this);

        setRightImage(R.mipmap.list_two_rows);
        screenOneView.setOnScreenCallBack(onScreenCallBack);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);

        list1.add(classilyItem = new MultipleView(0, "推荐排序", true));
        list1.add(new MultipleView(1, "新品优先", false));
        // Must come before the first execute, since the success callback calls adapter.clear().
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same remaining-rows test as the success callback; with no prior response or no
                // more rows, it only stops the spinners.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    shopAllGoodPost.page = currentInfo.current_page + 1;
                    shopAllGoodPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shopAllGoodPost.page = 1;
                shopAllGoodPost.execute(context, false, 0);
            }
        });
        // Read from the intent; start() does not put this extra, so it is null when launched that
        // way.
        shopAllGoodPost.store_id = getIntent().getStringExtra("store_id");
        shopAllGoodPost.recommend = "1";
        // The keyword is cleared unless the caller set fromShop to true, in which case the field
        // keeps its current value.
        if (!getIntent().getBooleanExtra("fromShop",false)) {
            shopAllGoodPost.keyword = "";
        }
        try {
            shopAllGoodPost.goods_classify_id = getIntent().getStringExtra("classify_id");
            shopAllGoodPost.business_circle_id = getIntent().getStringExtra("business_circle_id");
            String classify_name = getIntent().getStringExtra("classify_name");
            // The title is replaced only when a non-empty category name was passed.
            if (!TextUtils.isEmpty(classify_name)) {
                setTitleName(classify_name);
            }
        } catch (Exception e) {
        }

        shopAllGoodPost.execute();
    }

    @Override
    public void setdate(GoodListInfo info, int i) {
        if (i == 0) {
            list.clear();
            lists.clear();
        }
        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }

    @Override
    public void initRecyclerview(MyRecyclerview recyclerview) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerview.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Caps pooled views of view type 0 at 10 for reuse across sub-adapters.
        viewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        this.adapter = delegateAdapter;

        recyclerview.setAdapter(delegateAdapter);
    }

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // EventBus delivers to every registered instance, so only the instance on top of the
        // activity stack runs the animation.
        if (ActivityStack.getTopActivity().equals(ClassfyActivity.this)) {
            // The last argument tells the animation which layout is showing: "1" single-column,
            // "0" two-column.
            vg.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (screenOneView != null) {
            screenOneView.setOnScreenCallBack(onScreenCallBack);
        }
    }

    @Override
    public void onSearchDelete(View view) {

    }
}
