/*
 * Shows a paged product list fetched through ShopAllGoodPostCass and rendered by a vlayout
 * DelegateAdapter that holds one sub-adapter: GoodView over singlelist in form mode, otherwise
 * TwoListGoodsView over list. Pull-to-refresh requests page 1 with type 0, which replaces the
 * content; load-more requests the next page with type 1, which appends. The sort bar's callback
 * rewrites the shared request fields and re-runs the request. Every loaded page is also kept in
 * list and lists, so switching layout rebuilds the sub-adapter without a new request. AddCarAnim
 * events from EventBus start the add-to-cart animation.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopAllGoodPostCass;
import com.lc.fxmedia.deleadapter.GoodView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.popup.ClassilyTabPopup;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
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

//多物品展示
public class GoodsListFragment extends BaseFragment {
    MyRecyclerview recyclerView;
    RelativeLayout addcar;
    ImageView addcarImage;
    TextView carNumber;
    ImageView gotop;
    SmartRefreshLayout smartRefreshLayout;
    public DelegateAdapter adapter;
    private TwoListGoodsView twoListGoodsView;
    BezierAnim vg;
    private GoodView goodView;
    private ClassilyTabPopup classilyTabPopup;
    public LinearLayoutManager layoutManager;

    ScreenTwoView screenOneView;

    /**
     * Holds the two sort options shown in the popup; classilyItem points to the one currently
     * chosen.
     */
    private List<MultipleView> list1 = new ArrayList<>();
    public MultipleView classilyItem;
    /**
     * The last page response; its paging fields decide whether load-more can fetch another page.
     */
    public GoodListInfo currentInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenOneView.setOnScreenCallBack(onScreenCallBack);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        ChangeUtils.setViewColor(carNumber);
        // Option id 0, the recommended sort, starts selected, which matches recommend = "1" in the
        // first request.
        list1.add(classilyItem = new MultipleView(0, "推荐排序", true));
        list1.add(new MultipleView(1, "新品优先", false));
        initRecyclerview(recyclerView);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages remain while total > current_page * per_page. With total 45 and
                // per_page 20, page 2 gives 45 > 40, so page 3 is requested; after page 3, 45 > 60
                // fails and the spinners simply stop.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    shopAllGoodPost.page = currentInfo.current_page + 1;
                    // Type 1 makes onSuccess append to the current sub-adapter instead of
                    // replacing it.
                    shopAllGoodPost.execute(requireContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shopAllGoodPost.page = 1;
                // Type 0 makes onSuccess clear the adapter and the accumulated lists.
                shopAllGoodPost.execute(requireContext(), false, 0);
            }
        });
        // The first request uses the recommended sort, with no store, keyword or category filter.
        shopAllGoodPost.store_id = "";
        shopAllGoodPost.recommend = "1";
        shopAllGoodPost.keyword = "";
        shopAllGoodPost.goods_classify_id = "";
        shopAllGoodPost.execute();
    }

    /**
     * Every loaded page is accumulated here, singlelist into list and list into lists, so onForm
     * can rebuild either layout.
     */
    private List<GoodItem> list = new ArrayList<>();
    private List<GoodsItem> lists = new ArrayList<>();

    private ShopAllGoodPostCass shopAllGoodPost = new ShopAllGoodPostCass(new AsyCallBack<GoodListInfo>() {

        @Override
        public void onSuccess(String toast, int type, final GoodListInfo info) throws Exception {
            onScreenCallBack.handler(requireContext());
            currentInfo = info;
            // The same page test as in onLoadMore decides whether load-more stays enabled.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Pull-to-refresh is turned off when the query matched no goods at all.
            smartRefreshLayout.setEnableRefresh(info.total != 0);
            if (type == 0) {
                // Clearing first keeps exactly one sub-adapter in the DelegateAdapter.
                adapter.clear();
                setdate(info, 0);
                if (info.singlelist.size() == 0) {//暂时没有筛选到物品
                    AsyViewLayout.AsyList asy = new AsyViewLayout.AsyList();
                    asy.comeType = "1";
                    asy.list.add(R.mipmap.no_search);
                    asy.list.add(R.string.no_search_good);
                    asy.list.add(R.string.hgcyss);
                } else {
                    // isForm picks the layout: GoodView shows singlelist, TwoListGoodsView shows
                    // list.
                    if (shopAllGoodPost.isForm) {//表单样式
                        goodView = new GoodView(requireActivity(), info.singlelist);
                        adapter.addAdapter(goodView);
                    } else {//列表样式
                        twoListGoodsView = new TwoListGoodsView(requireActivity(), info.list);
                        adapter.addAdapter(twoListGoodsView);
                    }
                }
            } else {
                // Appending assumes a sub-adapter for the current isForm mode already exists,
                // created by an earlier type-0 response or by onForm.
                setdate(info, 1);
                if (shopAllGoodPost.isForm) {
                    goodView.goodItems.addAll(info.singlelist);
                    goodView.notifyDataSetChanged();
                } else {
                    twoListGoodsView.goodsItem.addAll(info.list);
                    twoListGoodsView.notifyDataSetChanged();
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Only the keyword changes; the current sort fields are kept, and the page resets to 1.
     */
    public void search(String keyword) {
        shopAllGoodPost.keyword = keyword;
        shopAllGoodPost.page = 1;
        shopAllGoodPost.execute();
    }

    public void setdate(GoodListInfo info, int type) {
        // Type 0 starts a new result set, so earlier pages are dropped before the new one is
        // added.
        if (type == 0) {
            list.clear();
            lists.clear();
        }
        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }

    private void initRecyclerview(MyRecyclerview recyclerView) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(requireContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 10 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private final ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {
        @Override
        public void onMultiple() {
            // The popup and its listeners are created once, on the first tap, and then reused.
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(requireContext(), new ClassilyTabPopup.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(MultipleView classily) {
                        classilyItem = classily;
                        ((TextView) screenOneView.getMultiple().getChildAt(0)).setText(classilyItem.id == 0 ? "推荐" : "新品");
                        // Option 0 sends recommend "1", parameter "" and rank "asc"; option 1
                        // sends recommend "", parameter "create_time" and rank "desc".
                        shopAllGoodPost.recommend = classilyItem.id == 0 ? "1" : "";
                        shopAllGoodPost.parameter = classilyItem.id == 1 ? "create_time" : "";
                        shopAllGoodPost.rank = classilyItem.id == 0 ? "asc" : "desc";
                        shopAllGoodPost.page = 1;
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                        shopAllGoodPost.execute();
                    }
                });
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                    }
                });
            }
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
            classilyTabPopup.load(list1);
            // A tap while the popup is open closes it; otherwise the arrow switches to up and the
            // popup drops below the sort bar.
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(requireContext());
            } else {
                ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                onScreenCallBack.handler(requireContext());
                classilyTabPopup.showAsDropDown(screenOneView);
            }
        }

        @Override
        public void onVolume() {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            shopAllGoodPost.page = 1;
            // Sorting by sales clears the recommended flag and the rank.
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "sales_volume";
            shopAllGoodPost.rank = "";
            shopAllGoodPost.execute();
        }

        @Override
        public void onPrice(int step) {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            ChangeUtils.setImageColorGray(((ImageView) screenOneView.getMultiple().getChildAt(1)), getResources().getColor(R.color.s66));
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "shop_price";
            // step 1 sorts by price descending; any other value sorts ascending.
            shopAllGoodPost.rank = step == 1 ? "desc" : "asc";
            shopAllGoodPost.execute();
        }

        @Override
        public void onForm(boolean form) {
            // Switches layout without a request, rebuilding the sub-adapter from all pages loaded
            // so far.
            adapter.clear();
            shopAllGoodPost.isForm = form;
            if (form) {
                goodView = new GoodView(requireActivity(), list);
                adapter.addAdapter(goodView);
            } else {
                twoListGoodsView = new TwoListGoodsView(requireActivity(), lists);
                adapter.addAdapter(twoListGoodsView);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Only the instance whose activity is on top of ActivityStack animates, so fragments on
        // back-stack activities ignore the event.
        if (ActivityStack.getTopActivity().equals(getActivity())) {
            // The last argument is "1" in form mode and "0" in list mode.
            vg.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onActivityCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        if (screenOneView != null) {
            screenOneView.setOnScreenCallBack(onScreenCallBack);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_list;
    }
}
