/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more, lets them
 * pick items in a delete mode and remove them from the collection after a confirmation dialog, and
 * plays a fly-to-cart animation. onActivityCreated wires everything in order: the bottom bar's
 * select-all and delete callbacks, the recycler and adapter, the refresh listener and the
 * adapter's delete-mode callback, and then it fires the first list request. The list callback
 * replaces or appends adapter contents depending on the request type, and it stores the page info
 * in currentInfo, which onLoadMore reads to pick the next page. The fragment is registered on
 * EventBus from onActivityCreated until onDestroy, and it posts its adapter on the bus whenever
 * the list or the delete mode changes.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.conn.CollectGoodListPost;
import com.lc.fxmedia.conn.DeleteCollectGoodPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.CollectGoodView;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CollactionItem;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.popup.ClassilyTabPopup;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyFragmentView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectGoodFragment extends RecBaseFragment {
    /**
     * Four fixed tab entries, added in onActivityCreated and reloaded into the stock popup each
     * time it opens.
     */
    public List<MultipleView> multipleViews = new ArrayList<>();
    TextView mCollectDefault;
    TextView mCollectReduction;
    TextView mCollectPromotion;
    LinearLayout mCollectStock;
    BezierAnim bezierAnim;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout add;
    ImageView addCar;
    TextView number;
    ImageView goTop;
    MyRecyclerview recyclerView;
    CollectionBarBottomView collectAllBarView;
    //数据适配器
    public CollectGoodView collectGoodAdapter;
    //当前的分页状态
    public CollectGoodListPost.Info currentInfo;
    //获取收藏商品列表
    public CollectGoodListPost collectGoodListPost = new CollectGoodListPost(new AsyCallBack<CollectGoodListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollectGoodListPost.Info info) throws Exception {
            if (info.code == 0) {
                // Load-more stays on only while pages remain: with total 25 and per_page 10, page
                // 2 gives 25 > 20 (on) and page 3 gives 25 > 30 (off).
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                currentInfo = info;
                // onRefresh sends type 0, so the response replaces the list; onLoadMore sends type
                // 1 and lands in the append branch below.
                if (type == 0) {
                    setList(collectGoodAdapter);
                    collectGoodAdapter.setList(info.list);
                    ((MyCollectActivity) getActivity()).showRight(true);
                    // The screen's edit button works on the adapter it was handed last.
                    EventBus.getDefault().post(collectGoodAdapter);
                    // An empty first page shows the placeholder view instead of the list and hides
                    // the activity's right-hand button.
                    if(info.list.size() == 0){
                        // Refresh stays enabled so the list can be reloaded once items are
                        // collected.
                        smartRefreshLayout.setEnableRefresh(true);
                        // The placeholder gets one image and two text resources in that order,
                        // keyed by the request class.
                        AsyViewLayout.AsyList asyList=new AsyViewLayout.AsyList();
                        asyList.comeType="1";
                        asyList.list.add(R.mipmap.no_collect);
                        asyList.list.add(R.string.zhmygzsp);
                        asyList.list.add(R.string.qggshop);
                        AsyFragmentView.nothing(getContext(),CollectGoodListPost.class, asyList);
                        ((MyCollectActivity)getActivity()).showRight(false);
                    }
                } else {
                    // currentInfo already holds this page, so the next onLoadMore asks for the
                    // page after it.
                    collectGoodAdapter.addList(info.list);
                    ((MyCollectActivity) getActivity()).showRight(true);


                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs however the request ends, so whichever gesture started it, refresh or
            // load-more, has its spinner stopped.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * The selected item list goes into execute as its extra object and comes back here as o, so
     * the adapter removes exactly the items that were sent.
     */
    private DeleteCollectGoodPost deleteCollectGoodPost = new DeleteCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            // The server message is shown even when code is non-zero; only a zero code changes the
            // list.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                collectGoodAdapter.deleteGood((List) o);
                // After a successful removal, a UserInfo carrying state 1 and the stored token is
                // posted for other subscribers.
                UserInfo userInfo = new UserInfo();
                userInfo.state = 1;
                userInfo.token = BaseApplication.basePreferences.getToken();
                EventBus.getDefault().post(userInfo);
            }
        }
    });
    /**
     * Created lazily on the first stock-tab click and reused afterwards.
     */
    private ClassilyTabPopup classilyTabPopup;

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_good;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Tab labels carry their counts as fixed text.
        multipleViews.add(new MultipleView(0, "全部(10)", true));
        multipleViews.add(new MultipleView(1, "有货(10)", false));
        multipleViews.add(new MultipleView(2, "低库存(10)", false));
        multipleViews.add(new MultipleView(3, "下架(1)", false));
        setNumber(number, add);
        ChangeUtils.setViewColor(number);
        collectAllBarView.setBottomText(getContext().getResources().getString(R.string.cancel_focus));
        collectAllBarView.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isCheck) {
                // Ticking the bar's box selects every item and unticking clears them all.
                collectGoodAdapter.selectAll(isCheck);
            }

            @Override
            public void onDelete() {
                // The selection comes back through this callback; groupId is not used here.
                collectGoodAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(final List<GoodItem> selected, int groupId) {
                        // An empty selection only shows a toast and sends nothing.
                        if (selected.size() == 0) {
                            ToastUtils.showShort("请选择商品");
                            return;
                        }
                        // Ids are joined in selection order with a trailing comma, e.g. goods 5
                        // and 9 give "5,9,"; the two strings stay aligned by position.
                        String Goodid = "";
                        String collectId = "";
                        for (int i = 0; i < selected.size(); i++) {
                            CollectGoodItem goodId = (CollectGoodItem) selected.get(i);
                            Goodid = Goodid + goodId.goods_id + ",";
                            collectId = collectId + goodId.collect_goods_id + ",";
                        }
                        // Strips the trailing comma, so "5,9," becomes "5,9" and a single "7,"
                        // becomes "7".
                        final String finalGoodsid = Goodid.length() > 1 ? Goodid.substring(0, Goodid.length() - 1) : Goodid;
                        final String finalCollageId = collectId.length() > 1 ? collectId.substring(0, collectId.length() - 1) : collectId;
                        // The delete request runs only after the user confirms in the dialog;
                        // selected is final so the dialog can hand it to the request.
                        new AffirmLeftConfirmDialog(getContext(),getString(R.string.ts),"您要取消关注此商品吗？",getString(R.string.sure)) {
                            @Override
                            public void onAffirm() {
                                deleteCollectGoodPost.collect_goods_id = finalCollageId;
                                deleteCollectGoodPost.goods_id = finalGoodsid;
                                deleteCollectGoodPost.execute(getContext(), selected);
                                Log.e("onAffirm: s",finalGoodsid );
                                Log.e("onAffirm: c",finalCollageId );
                            }
                        }.show();

                    }
                });
            }
        });
        initRecyclerview(recyclerView);
        // The adapter starts empty and is filled by the first list response.
        collectGoodAdapter = new CollectGoodView(new ArrayList<>(), getContext(), getVirtualLayoutManager());
        setLinearLayoutManager(recyclerView, getVirtualLayoutManager(), goTop, add);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same remaining-pages test as in onSuccess; with no page yet, or on the last
                // page, no request runs, so the spinners are stopped here instead of in onEnd.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    collectGoodListPost.page = currentInfo.current_page + 1;
                    collectGoodListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 so the replacing response starts the list over.
                collectGoodListPost.page = 1;
                collectGoodListPost.execute(getContext(), false, 0);
            }
        });
        //设置删除监听事件
        collectGoodAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean isDelete) {
                try {
                    // Delete mode shows the bottom bar, stretches the recycler to full height and
                    // pads its bottom by 99 scaled units so the last rows are not hidden under the
                    // bar; leaving delete mode puts back wrap-content and zero padding.
                    collectAllBarView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                    //延伸recyclerview到底部
                    if (isDelete) {
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        recyclerView.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                    } else {
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        recyclerView.setPadding(0, 0, 0, 0);
                    }
                    // Posted again after each mode change, not only after a load.
                    EventBus.getDefault().post(collectGoodAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSelectAllChange(boolean isSelectAll) {
                // Keeps the bar's check box in step when items are ticked one by one in the list.
                collectAllBarView.setCheck(isSelectAll);
            }
        });
        // First load on creation; whether it replaces or appends depends on the type it carries
        // into onSuccess.
        collectGoodListPost.execute(getActivity());
    }

    @Subscribe
    public void CollactionItem(CollactionItem collactionItem) {
        // Only type 0 events re-post the adapter; other types are ignored.
        if (collactionItem.type == 0)
            EventBus.getDefault().post(collectGoodAdapter);
    }

    @Subscribe
    public void addCar(AddCarAnim addCarAnim) {
        // Animates only while the collect screen is on top, so add-to-cart events from other
        // screens do nothing here.
        if (ActivityStack.getTopActivity().getClass().equals(MyCollectActivity.class)) {
            this.bezierAnim.startCartAnim(addCarAnim.view, addCar, (ImageView) addCarAnim.view, number, add, "1");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        // Every tab is reset to the plain colour and default arrow first, then only the clicked
        // one is highlighted.
        mCollectDefault.setTextColor(getResources().getColor(R.color.s20));
        mCollectReduction.setTextColor(getResources().getColor(R.color.s20));
        mCollectPromotion.setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mCollectStock.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((ImageView) mCollectStock.getChildAt(1)).setImageResource(R.mipmap.zh_default);
        switch (view.getId()) {
            case R.id.collect_default:
                mCollectDefault.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_reduction:
                mCollectReduction.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_promotion:
                mCollectPromotion.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_stock:
                if (classilyTabPopup == null) {
                    classilyTabPopup = new ClassilyTabPopup(getContext(), new ClassilyTabPopup.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(MultipleView classily) {

                        }
                    });
                    classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                // Reloaded with the tab list on every click, before the show-or-hide decision.
                classilyTabPopup.load(multipleViews);
                // A second click while open closes the popup; the reset above has already left the
                // stock tab unhighlighted.
                if (classilyTabPopup.isShowing()) {
                    classilyTabPopup.dismiss();
                } else {
                    ((TextView) mCollectStock.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                    // Drops down below the first tab.
                    classilyTabPopup.showAsDropDown(mCollectDefault);
                    ((ImageView) mCollectStock.getChildAt(1)).setImageResource(R.mipmap.zh_down);
                }
                break;
        }
    }

}
