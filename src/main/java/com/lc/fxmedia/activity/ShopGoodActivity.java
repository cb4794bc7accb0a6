/*
 * Shows a store's goods with keyword search, sort options, paging, a one-column list or two-column
 * grid, and an add-to-cart animation. Every query goes through the single shopAllGoodPost object.
 * UI handlers set its fields (keyword, classify_id, recommend, parameter, rank, page) and call
 * execute. Its success callback then rebuilds or extends the DelegateAdapter. Each page is also
 * added to the list and lists caches, so switching layout in onForm redraws without a new request.
 * Views are bound by ButterKnife in onAsyLayoutInit, so the handlers that touch them assume that
 * method has run.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopAllGoodPost;
import com.lc.fxmedia.deleadapter.GoodView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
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

public class ShopGoodActivity extends BaseActivity {


    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.shop_good_rec)
    MyRecyclerview recyclerView;//recyclerview  
    @BindView(R.id.shop_good_classfy)
    ImageView classFy;
    @BindView(R.id.shop_good_addcar)
    RelativeLayout addcar;
    @BindView(R.id.shop_good_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.shop_good_gotop)
    ImageView gotop;//顶部
    @BindView(R.id.shop_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新 
    @BindView(R.id.shop_good_carnumber)
    TextView carNumber; //购物车数量 
    @BindView(R.id.shop_good_vg)
    BezierAnim vg; //动画View 
    @BindView(R.id.shop_good_screenone)
    ScreenTwoView screenOneView;//筛选框 
    public LinearLayoutManager layoutManager;//布局管理
    /**
     * Created in initRecyclerview. Every rebuild clears it before adding a delegate, so it holds
     * at most one goods delegate at a time.
     */
    public DelegateAdapter adapter;//adapter
    @BindView(R.id.title_right_delete)
    ImageView title_right_delete;
    @BindView(R.id.title_right_name)
    TextView title_right_name;
    /**
     * Rebuilt on each layout change or first page. Later pages are appended to its goodItems, so
     * it must exist before a load-more arrives while isForm is true.
     */
    private GoodView goodView;    // 单列适配器
    private TwoListGoodsView twoListGoodsView;   // 双列适配器

    //商品数据 
    private List<MultipleView> list1 = new ArrayList<>();//排序
    /**
     * Single-column items from every page loaded so far. setdate resets it on a type 0 response.
     */
    private List<GoodItem> list = new ArrayList<>();
    /**
     * The same collection for the grid layout, filled from each response's list field.
     */
    private List<GoodsItem> lists = new ArrayList<>();
    /**
     * Last page received. onLoadMore reads total, current_page and per_page from it, and while it
     * is null no further page is requested.
     */
    public GoodListInfo currentInfo;
    // 排序
    public MultipleView classilyItem;//排序转换实体类传参数  
    private ClassilyTabPopup classilyTabPopup;//排序筛选框 


    /**
     * Caches page data for both layouts. Type 0 empties both caches first, so a fresh result
     * replaces them. Any other type appends to them.
     */
    @Override
    public void setdate(GoodListInfo list, int type) {

        if (type == 0) {
            this.list.clear();
            this.lists.clear();
        }

        this.list.addAll(list.singlelist);
        this.lists.addAll(list.list);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_good);
    }

    //全部商品 
    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        // Type 0 is treated as a fresh first page and any other type as an extra page. onRefresh
        // requests with 0 and onLoadMore with 1.
        @Override
        public void onSuccess(String toast, int type, final GoodListInfo t) throws Exception {


            onScreenCallBack.handler(ShopGoodActivity.this);

            currentInfo = t;
            // Example: total 45, per_page 20, current_page 2 gives 45 > 40, so load-more stays on.
            // On page 3, 45 > 60 is false, so it turns off.
            smartRefreshLayout.setEnableLoadMore(t.total > t.current_page * t.per_page);
            // Pull-to-refresh is disabled when the query matched nothing at all.
            smartRefreshLayout.setEnableRefresh(t.total != 0);
            if (type == 0) {//刷新 
                // Removing the old delegate first stops the previous result from staying above the
                // new one.
                adapter.clear();
                setdate(t, 0);
                // An empty first page shows the no-results placeholder registered for
                // ShopAllGoodPost instead of adding a delegate.
                if (t.singlelist.size() == 0) {//没有商品时显示 
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, ShopAllGoodPost.class, asyList);
                } else {//有商品时 
                    if (shopAllGoodPost.isForm) {//列表 
                        goodView = new GoodView(ShopGoodActivity.this, t.singlelist);
                        adapter.addAdapter(goodView);
                    } else {//宫格 
                        twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, t.list);
                        adapter.addAdapter(twoListGoodsView);
                    }

                }
            } else {
                // Extra pages grow the caches and also the item list of the delegate built on the
                // first page. These are two separate additions.
                setdate(t, 1);
                if (shopAllGoodPost.isForm) {
                    goodView.goodItems.addAll(t.singlelist);
                    goodView.notifyDataSetChanged();
                } else {
                    twoListGoodsView.goodsItem.addAll(t.list);
                    twoListGoodsView.notifyDataSetChanged();

                }
            }
            adapter.notifyDataSetChanged();


        }

        // Stops both the refresh header and the load-more footer when the request ends, whichever
        // one was running.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setRightImage(R.mipmap.list_two_rows);
        ButterKnife.bind(this);


        // Registering here is matched by unregister in onDestroy. It is how AddCarAnim events
        // reach addCar.
        screenOneView.setOnScreenCallBack(onScreenCallBack);
        EventBus.getDefault().register(this);
        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);


        // The two sort options, ids 0 and 1. onItemClick maps exactly these ids to request
        // parameters.
        list1.add(classilyItem = new MultipleView(0, "推荐排序", false));
        list1.add(new MultipleView(1, "新品优先", true));

        // The clear button only empties the field and hides itself. It sends no request.
        title_right_delete.setOnClickListener(v -> {
            title.setText("");
            title_right_delete.setVisibility(View.GONE);
        });
        // A keyword search drops any category filter and restarts at page 1. The keyboard search
        // action below does the same.
        title_right_name.setOnClickListener(v -> {
            shopAllGoodPost.classify_id = "";
            shopAllGoodPost.keyword = getKeyword();
            shopAllGoodPost.page = 1;
            shopAllGoodPost.execute();
        });
        title.addTextChangedListener(searchListener());

        ((TextView) screenOneView.getMultiple().getChildAt(0)).setText("新品");//默认为新品 
        title.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    shopAllGoodPost.classify_id = "";
                    shopAllGoodPost.keyword = getKeyword();
                    shopAllGoodPost.page = 1;
                    shopAllGoodPost.execute();

                }
                // Returning false lets the default editor handling run as well.
                return false;
            }
        });

        // This creates adapter, which the request callback uses, so it must run before the first
        // execute below.
        initRecyclerview(recyclerView);

        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same paging test as in onSuccess. Without a next page, no request will run to
                // stop the footer, so it is stopped here.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    shopAllGoodPost.page = currentInfo.current_page + 1;
                    shopAllGoodPost.execute(context, false, 1);
                } else {
                    //一定要关闭刷新
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 with type 0 makes onSuccess replace the content rather than
                // append.
                shopAllGoodPost.page = 1;
                shopAllGoodPost.execute(context, false, 0);
            }


        });
        // Query setup from the Intent. The store id is always read. The keyword comes from
        // goods_name only when fromShop is absent or false.
        shopAllGoodPost.store_id = getIntent().getStringExtra("store_id");//店铺ID
        shopAllGoodPost.recommend = "";                                       //推荐

        if (!getIntent().getBooleanExtra("fromShop",false))
        {

            try {
                title.setText(getIntent().getStringExtra("goods_name"));
            }catch (Exception e){

            }
            shopAllGoodPost.keyword = title.getText().toString().trim();                  //搜索关键词


        }

        // classify_id is null when the Intent has no such extra.
        try {
            shopAllGoodPost.classify_id = getIntent().getStringExtra("classify_id");                            //分类ID
        }catch (Exception e){

        }



        // First load, using the store, keyword and category set above.
        shopAllGoodPost.execute();
    }

    /**
     * Sets up the RecyclerView with a VirtualLayoutManager, a fresh view pool and the
     * DelegateAdapter stored in adapter.
     */
    @Override
    public void initRecyclerview(MyRecyclerview recyclerview) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerview.setLayoutManager(virtualLayoutManager);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Up to 10 recycled views of view type 0 are kept in the pool.
        viewPool.setMaxRecycledViews(0, 10);

        // vlayout's DelegateAdapter is built on the same VirtualLayoutManager the RecyclerView
        // uses, so each added delegate lays out its own section.
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);

    }


    /**
     * Opens the category screen with this store's id under the extra "integral_order_id", then
     * closes this screen.
     */
    @OnClick(
            {R.id.shop_good_classfy,
            })
    public void onClick(View v) {
        if (v.getId() == R.id.shop_good_classfy){
            startActivity(new Intent(this,ShopClassilyActivity.class).putExtra("integral_order_id",shopAllGoodPost.store_id));
            finish();
        }
    }


    /**
     * Empties the search field only when it has text. The text watcher then hides the clear icon.
     */
    @Override
    public void onSearchDelete(View v) {
        if (title.getText().toString().length() > 0) {
            title.setText("");
        }
    }

    /**
     * Handles the filter bar. Each option rewrites the sort fields of shopAllGoodPost, resets page
     * to 1, re-reads the search text and runs a new query.
     */
    private ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {
        @Override
        public void onMultiple() {//排序 
            // The popup is built once and reused. Its item and dismiss listeners are attached only
            // when it is created.
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(MultipleView classily) {
                        // Example: id 0 sets label "推荐", recommend "1", parameter "" and rank
                        // "asc". id 1 sets "新品", recommend "", parameter "create_time" and rank
                        // "desc".
                        classilyItem = classily;
                        ((TextView) screenOneView.getMultiple().getChildAt(0)).setText(classilyItem.id == 0 ? "推荐" : "新品");
                        shopAllGoodPost.recommend = classilyItem.id == 0 ? "1" : "";
                        shopAllGoodPost.parameter = classilyItem.id == 1 ? "create_time" : "";
                        shopAllGoodPost.rank = classilyItem.id == 0 ? "asc" : "desc";
                        shopAllGoodPost.page = 1;
                        shopAllGoodPost.keyword = title.getText().toString().trim();
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                        shopAllGoodPost.execute();

                    }
                });
                //关闭时修改图标 
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // However the popup closes, the arrow is set back to the down icon.
                    @Override
                    public void onDismiss() {
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                    }
                });
            }

            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
            // Options are reloaded on every tap, before the popup is shown or hidden.
            classilyTabPopup.load(list1);
            // A tap while the popup is open closes it. Otherwise the arrow flips up and the popup
            // drops below the filter bar.
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(ShopGoodActivity.this);
            } else {

                ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                onScreenCallBack.handler(ShopGoodActivity.this);
                classilyTabPopup.showAsDropDown(screenOneView);
            }


        }

        @Override
        public void onVolume() {//销量 
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            // Sales order sends parameter "sales_volume" with an empty rank and clears the
            // recommend flag.
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "sales_volume";
            shopAllGoodPost.rank = "";
            shopAllGoodPost.keyword = title.getText().toString().trim();

            shopAllGoodPost.execute();

        }

        @Override
        public void onPrice(int sort) {//价格 
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            ChangeUtils.setImageColorGray(((ImageView) screenOneView.getMultiple().getChildAt(1)), getResources().getColor(R.color.s66));
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "shop_price";
            // sort 1 gives descending price order. Any other value gives ascending order.
            shopAllGoodPost.rank = sort == 1 ? "desc" : "asc";
            shopAllGoodPost.keyword = title.getText().toString().trim();
            shopAllGoodPost.execute();
        }

        // Switches layout from the cached items, not from a new request. Example: after two pages
        // in list mode, choosing grid shows both pages' items from lists.
        @Override
        public void onForm(boolean isForm) {//宫格列表 
            adapter.clear();
            // Stored on the request, so later pages in onSuccess and the animation mode in addCar
            // follow the chosen layout.
            shopAllGoodPost.isForm = isForm;
            if (isForm) {
                goodView = new GoodView(ShopGoodActivity.this, list);
                adapter.addAdapter(goodView);
            } else {
                twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, lists);
                adapter.addAdapter(twoListGoodsView);

            }
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * 添加到购物车动画
     */
    @Subscribe
    public void addCar(AddCarAnim animCart) {

        // The animation plays only when this activity is at the top of ActivityStack.
        // animCart.view must be an ImageView, or the cast throws.
        if (ActivityStack.getTopActivity().equals(this)) {
            vg.startCartAnim(animCart.view, addcarImage, (ImageView) animCart.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Watches the search field and only toggles the clear icon: visible when there is any text,
     * hidden when empty. The other two callbacks do nothing.
     */
    private TextWatcher searchListener() {
        return new TextWatcher() {
            private CharSequence temp;

            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s.length() > 0) {
                    title_right_delete.setVisibility(View.VISIBLE);
                } else {
                    title_right_delete.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }
}
