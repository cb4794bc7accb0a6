/*
 * Shows the user's followed shops in a paged, pull-to-refresh list and lets them unfollow several
 * at once. onActivityCreated wires the bottom bar, the refresh listener and the adapter callbacks,
 * then starts the first request through collectGoodListPost. That request's callback stores each
 * response in currentInfo, which onLoadMore reads to decide whether another page exists.
 * Unfollowing goes from the bottom bar through a confirm dialog to deleteCollectShopPost, whose
 * callback removes the rows from collectGoodAdapter. The fragment is registered on EventBus
 * between onActivityCreated and onDestroy, and it posts collectGoodAdapter on the bus after each
 * first-page load, each delete-mode change and each type 1 CollactionItem.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.adapter.MultipleShopAdapter;
import com.lc.fxmedia.conn.CollectShopListPost;
import com.lc.fxmedia.conn.DeleteCollectShopPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.CollectShopView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.CollectShopBean;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.MultipleShopView;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CollactionItem;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.popup.ClassilyTabPopup;
import com.lc.fxmedia.recycler.item.CollectShopItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectShopFragment extends RecBaseFragment {
    @BindView(R.id.collect_shop_default)
    TextView mCollectDefault;
    @BindView(R.id.collect_shop_promotionfirst)
    TextView mCollectReduction;
    @BindView(R.id.collect_shop_coupon)
    TextView mCollectPromotion;
    @BindView(R.id.collect_shop_stock)
    LinearLayout mCollectStock;
    @BindView(R.id.collect_shop_addcar)
    BezierAnim bezierAnim;
    @BindView(R.id.collect_shop_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collect_shop_addcarimagview)
    ImageView addCar;
    @BindView(R.id.collect_shop_add)
    RelativeLayout add;
    @BindView(R.id.collect_shop_carnumber)
    TextView number;
    @BindView(R.id.collect_shop_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.collect_shop_all_bar)
    CollectionBarBottomView collectAllBarView;
    @BindView(R.id.collect_right_finish)
    LinearLayout finish;
    @BindView(R.id.collect_shop_confirm)
    TextView confirm;
    @BindView(R.id.collect_shop_list)
    ListView listView;
    @BindView(R.id.collect_shop_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.collect_shop_right)
    LinearLayout rightView;
    /**
     * Adapter for the filter list inside the right-hand drawer; its item callback is left empty.
     */
    public MultipleShopAdapter adapter;
    private ActionBarDrawerToggle drawerbar;
    public CollectShopFragment(){
    }
    /**
     * Filter entries for the drawer list, handed to adapter at the end of onActivityCreated.
     */
    public  List<MultipleShopView> multipleViews = new ArrayList<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Appended on every onActivityCreated call; the first entry is the only one built with
        // true as its last argument.
        multipleViews.add(new MultipleShopView(0,"全部","10",true));
        multipleViews.add(new MultipleShopView(1,"生鲜","1",false));
        multipleViews.add(new MultipleShopView(2,"个护化妆","2",false));
        multipleViews.add(new MultipleShopView(3,"钟表","3",false));
        multipleViews.add(new MultipleShopView(4,"食品生鲜","4",false));

        ChangeUtils.setViewColor(number);
        collectAllBarView.setBottomText(getContext().getResources().getString(R.string.qxgz));
        // These callbacks use collectGoodAdapter, which is only assigned further down; they run on
        // user taps after this method has returned, so the field is set by then.
        collectAllBarView.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isCheck) {
                collectGoodAdapter.selectAll(isCheck);
            }

            @Override
            public void onDelete() {
                // The adapter reports the currently selected rows through this callback rather
                // than returning them.
                collectGoodAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(final List<GoodItem> list, int type) {
                        // With nothing selected the user gets a toast, and neither the dialog nor
                        // the request is started.
                        if (list.size() == 0) {
                            ToastUtils.showShort("请选择店铺");
                            return;
                        }
                        // Builds two parallel comma-separated id lists, one from store_id and one
                        // from collect_store_id, in selection order.
                        String s = "";
                        String c = "";
                        for (int i = 0; i < list.size(); i++) {
                            s+=((CollectShopItem)list.get(i)).store_id+",";
                            c+=((CollectShopItem)list.get(i)).collect_store_id+",";
                        }
                        // Drops the trailing comma: ids 5 and 9 give "5,9," and then "5,9"; a
                        // single id 5 gives "5," (length 2) and then "5".
                        if (s.length()>1){
                            s=s.substring(0,s.length()-1);
                            c=c.substring(0,c.length()-1);
                        }
                        // s and c are reassigned in the loop, so the anonymous dialog class can
                        // only capture these final copies.
                        String finalC = c;
                        String finalS = s;
                        new AffirmDialog(getContext(), "您要取消关注此店铺吗？") {
                            @Override
                            public void onAffirm() {
                                // The shared request object gets both id lists just before each
                                // execute; list is passed along so its onSuccess receives it as t
                                // and can remove exactly these rows.
                                deleteCollectShopPost.collect_store_id = finalC;
                                deleteCollectShopPost.store_id = finalS;
                                deleteCollectShopPost.execute(getContext(), list);
                                Log.e("onAffirm: s", finalS);
                                Log.e("onAffirm: c", finalC);
                            }
                        }.show();
                    }
                });
            }
        });
        initRecyclerview(recyclerView);
        // The adapter starts empty; rows arrive in collectGoodListPost's onSuccess.
        collectGoodAdapter = new CollectShopView(new ArrayList<GoodItem>(), getContext(), getVirtualLayoutManager());
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page exists only when total exceeds the rows covered so far: total 25,
                // current_page 2, per_page 10 gives 25 > 20, so page 3 is requested; total 20
                // gives 20 > 20, false, and the spinners are stopped instead.
                if (currentInfo!=null&&currentInfo.result.total> currentInfo.result.current_page* currentInfo.result.per_page){
                    collectGoodListPost.page = currentInfo.result.current_page +1;
                    // The trailing 1 comes back as type in onSuccess, which makes it append rather
                    // than replace.
                    collectGoodListPost.execute(getContext(),false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and passes type 0, so onSuccess replaces the whole
                // list.
                collectGoodListPost.page = 1;
                collectGoodListPost.execute(getContext(),false,0 );
            }
        });
        collectGoodAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean isShopCar) {
                try {
                    // Shows the bottom select-all/delete bar only while the adapter is in delete
                    // mode.
                    collectAllBarView.setVisibility(isShopCar ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(collectGoodAdapter);
                }catch (Exception e){}
            }

            @Override
            public void onSelectAllChange(boolean isSelectAll) {
                // Keeps the bar's checkbox in step when the adapter's selection becomes complete
                // or incomplete.
                collectAllBarView.setCheck(isSelectAll);
            }
        });

        // First load, started after collectGoodAdapter is built so the callback has an adapter to
        // fill.
        collectGoodListPost.execute(getActivity());

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(rightView);
            }
        });
        adapter = new MultipleShopAdapter(getContext(), new MultipleShopAdapter.OnItemSeletcCallBack() {
            @Override
            public void onItemClick(MultipleShopView multipleViews, boolean selected) {
            }
        });
        listView.setAdapter(adapter);
        // Fills the drawer list from multipleViews.
        adapter.setList(multipleViews);

    }

    private ClassilyTabPopup classilyTabPopup;

    /**
     * Toggles the right drawer; called from the stock tab in onClick.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }

    }

    /**
     * Built with the fragment, before any view is bound; its callback touches views, so it must
     * only be executed after onActivityCreated has bound them.
     */
    public CollectShopListPost collectGoodListPost = new CollectShopListPost(new AsyCallBack<CollectShopBean>() {
        @Override
        public void onSuccess(String toast, int type, CollectShopBean info) throws Exception {
            // Any response closes the filter drawer if it is open.
            if (drawerLayout.isDrawerOpen(rightView)){
                drawerLayout.closeDrawer(rightView);
            }
            // Stored before the code check; onLoadMore uses its page fields.
            currentInfo = info;
            if (info.code == 0) {
                // Same page test as onLoadMore, so the load-more gesture is disabled once the last
                // page has arrived.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // type 0 is a full load (refresh) and replaces the rows; any other type appends.
                if (type == 0) {
                    setList(collectGoodAdapter);
                    collectGoodAdapter.setList(info.result.data);
                    ((MyCollectActivity) getActivity()).showRight(true);
                    // The screen's edit button works on the adapter it was handed last.
                    EventBus.getDefault().post(collectGoodAdapter);
                    // An empty first page shows the placeholder registered for CollectShopListPost
                    // and hides the activity's right button.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.no_collect);
                        list.list.add(R.string.zhmygzdp);
                        list.list.add(R.string.qggshop);
                        AsyActivityView.nothing(getContext(), CollectShopListPost.class, list);
                        ((MyCollectActivity) getActivity()).showRight(false);
                    }
                } else {
                    // Later pages are appended to the existing rows.
                    collectGoodAdapter.addList(info.result.data);
                    ((MyCollectActivity) getActivity()).showRight(true);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) {
            // Stops both animations, since either a refresh or a load-more may have started this
            // request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Last list response; null until one arrives, which is why onLoadMore checks it first.
     */
    public CollectShopBean currentInfo;


    /**
     * Shared by the bottom bar callbacks, the list callback, the delete callback and the EventBus
     * posts.
     */
    public CollectShopView collectGoodAdapter;
    /**
     * One request object reused for every unfollow; its id fields are overwritten before each
     * execute.
     */
    public DeleteCollectShopPost deleteCollectShopPost = new DeleteCollectShopPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Posts a state 1 UserInfo with the stored token; this fragment's own onEvent
                // reacts only to state 2, so it ignores this post.
                UserInfo userInfo = new UserInfo();
                userInfo.state = 1;
                userInfo.token = BaseApplication.basePreferences.getToken();
                EventBus.getDefault().post(userInfo);
                // t is the selected list passed to execute in onDelete.
                collectGoodAdapter.deleteGood((List<GoodItem>) t);
            }
        }

    });


    @Subscribe
    public void addCar(AddCarAnim anim) {

    }


    /**
     * On a type 1 item the adapter is posted again so subscribers get the current one.
     */
    @Subscribe
    public void CollactionItem(CollactionItem collactionItem) {
        if (collactionItem.type == 1) {
            EventBus.getDefault().post(collectGoodAdapter);
        }
    }

    /**
     * POSTING delivers on the poster's thread. State 2 carries a new token: the list request takes
     * it and reloads.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {
        if (info.state == 2) {
            collectGoodListPost.refreshToken(info.token);
            collectGoodListPost.execute(getContext(),false);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_shop;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Resets all four tabs to the s20 color and the default icon, then highlights the tapped one;
     * the stock tab opens the drawer instead, so every tab stays in the reset color.
     */
    @OnClick({R.id.collect_shop_default, R.id.collect_shop_promotionfirst, R.id.collect_shop_coupon, R.id.collect_shop_stock})
    public void onClick(View view) {
        mCollectDefault.setTextColor(getResources().getColor(R.color.s20));
        mCollectReduction.setTextColor(getResources().getColor(R.color.s20));
        mCollectPromotion.setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mCollectStock.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((ImageView) mCollectStock.getChildAt(1)).setImageResource(R.mipmap.zh_default);
        switch (view.getId()) {

            case R.id.collect_shop_default:
                mCollectDefault.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_shop_promotionfirst:
                mCollectReduction.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_shop_coupon:
                mCollectPromotion.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_shop_stock:
                openRightLayout();
                break;
        }
    }

}
