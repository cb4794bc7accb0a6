/*
 * Shows the shopping cart screen, filling a CarAdapter from one of two list requests: a logged-in
 * one, or a guest one used when the stored token is empty. Each request is a field holding its own
 * callback, and every list callback writes into the shared views and adapter. A successful list
 * load sets isReloading, so onResume and onHiddenChanged skip refetching until a UserInfo or
 * CarRefresh(0) event clears it. Adapter callbacks switch between the settlement footer and an
 * edit footer, and keep the totals and both select-all boxes current. Delete, move-to-favourites
 * and settlement turn the selected items into comma-joined id strings, then confirm through a
 * dialog or a login check before sending a request.
 */
package com.lc.fxmedia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ConfirmOrderActivity;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.adapter.CarAdapter;
import com.lc.fxmedia.conn.CarListNoLoginPost;
import com.lc.fxmedia.conn.CarListPost;
import com.lc.fxmedia.conn.ConfirmOrderCarPost;
import com.lc.fxmedia.conn.DeleteGoodNoLoginPost;
import com.lc.fxmedia.conn.DeleteGoodPost;
import com.lc.fxmedia.conn.MoveCollectPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.CarCarRefresh;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.GotoShoppingEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class CarFragment extends AppV4Fragment {

    private static final String TAG = "CarFragment";
    LinearLayout backLayout;

    /**
     * Its text switches between the edit and complete strings, and onClick compares it with the
     * edit string to decide which mode to ask the adapter for.
     */
    @BindView(R.id.car_right_name)
    TextView edit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_shop_llmoney)
    LinearLayout mCarShopLlMoney;
    @BindView(R.id.car_shop_check_layout)
    LinearLayout mCarShopCheckLayout;
    @BindView(R.id.car_shop_check_layout_edit)
    LinearLayout mCarShopCheckLayoutEdit;
    @BindView(R.id.car_shop_allmoney)
    TextView mCarShopAllmoney;
    @BindView(R.id.car_shop_money)
    TextView mCarShopMoney;
    @BindView(R.id.car_shop_settlement)
    TextView mCarShopSettlement;
    @BindView(R.id.car_shop_delete_edit)
    TextView mCarShopDeleteEdit;
    @BindView(R.id.car_shop_colloection_edit)
    TextView mCarShopColl;
    @BindView(R.id.car_shop_check_all)
    CheckView mCarShopCheckall;
    @BindView(R.id.car_shop_check_all_edit)
    CheckView mCarShopCheckallEdit;
    /**
     * Shown in place of the list when a list request fails; tapping it retries the same request.
     */
    @BindView(R.id.nohttp)
    View nohttp;
    /**
     * Hidden whenever the loaded cart has no goods.
     */
    @BindView(R.id.bottom)
    RelativeLayout bottom;

    /**
     * Edit-mode footer; visible only while the adapter is in delete mode.
     */
    @BindView(R.id.arlayout_edit)
    RelativeLayout editRl;
    public CarAdapter adapter;

    /**
     * Captured in onAttach and used for resources when leaving delete mode.
     */
    private Activity activity;
    /**
     * Set to true by every successful list response, even one with a nonzero code. Cleared by
     * UserInfo events and CarRefresh type 0, so resuming or unhiding the fragment refetches only
     * after one of those.
     */
    public boolean isReloading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before initDate and removed only in onDestroy, so events posted before this
        // point are not received.
        EventBus.getDefault().register(this);
        initDate();
    }

    /**
     * Type 0 reloads the guest list and type 1 the logged-in list; any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarCarRefresh carRefresh) {

        if (carRefresh.type==0){
            carListNoLoginPost.execute(false,-100);
        }else if (carRefresh.type==1){
            carListPost.execute(false,-100);
        }
    }

    /**
     * Uses POSTING, so it runs on the poster's thread. State 2 only updates the token; 5 updates
     * it and reloads; 6 clears the guest token and reloads; any other state clears the guest
     * token. Every branch resets isReloading first.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "购物车更新数据" + userInfo.state);
        isReloading = false;
        if (userInfo.state == 2) {
            carListPost.refreshToken(userInfo.token);
        }
        else if (userInfo.state == 5) {
            carListPost.refreshToken(userInfo.token);
            carListPost.execute(getContext(), false);
        }

        else if (userInfo.state==6){
            carListNoLoginPost.refreshToken("");
            carListNoLoginPost.execute(getContext(), false);
        }else {
            carListNoLoginPost.refreshToken("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartRefresh(CarRefresh carRefresh) {

        // Type 0 refetches through whichever request matches the token. Successful deletes and
        // moves post this event, so a delete also reloads here on top of the direct reload in its
        // callback.
        if (carRefresh.type == 0) {
            isReloading = false;
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                carListPost.execute(false,-100);
            }else {
                carListNoLoginPost.execute(getContext(), false);
            }
        } else if (carRefresh.type == 1) {
            Log.e(TAG, "onEditAndDelete: xxxx");
            adapter.notifyDataSetChanged();
            adapter.accounting();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and no successful load has happened since
        // the last reset.
        if (!hidden && !isReloading) {
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                carListPost.execute(false,-100);
            }else {
                carListNoLoginPost.execute(getContext(), false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isReloading) {
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                carListPost.execute(false,-100);
            }else {
                carListNoLoginPost.execute(getContext(), false);
            }
        }
    }

    /**
     * The adapter must exist before its callback is set and before any list request runs, because
     * each response writes into it.
     */
    private void initDate() {
        ChangeUtils.setViewBackground(mCarShopSettlement);
        ChangeUtils.setTextColor(mCarShopAllmoney);
        mCarShopMoney.setText("不含运费");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new CarAdapter(getActivity()));
        // Paging is off, so only pull-to-refresh is used.
        smartRefreshLayout.setEnableLoadMore(false);
        adapter.setShopCarCallBack(new AppCarAdapter.ShopCarCallBack() {
            @Override
            protected void onAccountingEnd() {
                // Runs after the adapter recomputes. An empty list hides both footers; otherwise
                // only the money footer is shown, and the edit footer stays as it was.
                if (adapter.getList().size() == 0) {
                    mCarShopLlMoney.setVisibility(View.GONE);
                    editRl.setVisibility(View.GONE);
                } else {
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onDeleteTypeChange(boolean isDelete) {
                Log.e(TAG, "onDeleteTypeChange: b" + isDelete);
                // Skips all UI work if the fragment is detached or its views are gone when the
                // adapter reports the mode change.
                if (isAdded()&&getContext()!=null&&edit!=null&&editRl!=null&&mCarShopLlMoney!=null) {
                // Entering delete mode makes the button read complete and swaps the money footer
                // for the edit footer.
                if (isDelete) {
                        edit.setText(getContext().getResources().getString(R.string.complete));
                        editRl.setVisibility(View.VISIBLE);
                        mCarShopLlMoney.setVisibility(View.GONE);
                } else {
                    edit.setText(activity.getResources().getString(R.string.edit));
                    editRl.setVisibility(View.GONE);
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                    // On leaving delete mode, the selection is read again so the button shows the
                    // checked count; for example, three checked items give "去结算(3)".
                    adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                        @Override
                        public void onSelected(List<GoodItem> checkedList, int totalPrices) {
                            mCarShopSettlement.setText("去结算(" + checkedList.size() + ")");
                        }
                    });
                }
            }}

            @Override
            protected void onTotalChange(float tota) {
                // Formats the adapter's float total through UtilFormat and prefixes the yuan sign.
                mCarShopAllmoney.setText("¥" + UtilFormat.getInstance().formatPrice(tota));
            }

            @Override
            protected void onSelectAllChange(boolean isSelectAll) {
                Log.e(TAG, "onSelectAllChange: ");
                // Both select-all boxes mirror the adapter, so the normal and edit footers stay in
                // step.
                mCarShopCheckall.setCheck(isSelectAll, false);
                mCarShopCheckallEdit.setCheck(isSelectAll, false);
            }
        });

        // First load when the view is set up, chosen by whether a token is stored.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            carListNoLoginPost.execute();
        }else {
            carListPost.execute();
        }

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With paging disabled, a load-more event only stops both animations.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is chosen at refresh time, so logging in or out between refreshes
                // switches endpoints; the request's onEnd stops the spinner.
                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                    carListNoLoginPost.execute(getContext(), false, 0);
                }else {
                    carListPost.execute(getContext(), false, 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.car_shop_colloection_edit,R.id.car_shop_delete_edit, R.id.car_right_name,
            R.id.car_shop_check_layout, R.id.car_shop_check_layout_edit, R.id.car_shop_settlement,
            R.id.title_back_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                getActivity().finish();
                break;
            case R.id.car_right_name:
                // Passes true while the label reads edit, which enters delete mode, and false
                // while it reads complete, which leaves it. The label itself is updated later in
                // onDeleteTypeChange.
                adapter.deleteType(edit.getText().toString().equals(getResources().getString(R.string.edit)));
                break;
            case R.id.car_shop_check_layout:
                // notFastClick debounces repeated taps; a rejected tap returns from onClick
                // entirely.
                if (!Utils.notFastClick())
                    return;
                // The box is flipped first, and its new state is what the adapter applies to every
                // item.
                mCarShopCheckall.setCheck(!mCarShopCheckall.isCheck());
                adapter.selectAll(mCarShopCheckall.isCheck());
                break;
            case R.id.car_shop_check_layout_edit:
                if (!Utils.notFastClick())
                    return;
                mCarShopCheckallEdit.setCheck(!mCarShopCheckallEdit.isCheck());
                adapter.selectAll(mCarShopCheckallEdit.isCheck());
                break;
            case R.id.car_shop_colloection_edit:
                if (!Utils.notFastClick())
                    return;
                // Builds parallel comma-joined lists; for example, selected goods 7 and 9 in carts
                // 21 and 22 give "7,9" and "21,22".
                adapter.getSelected((checkedList, totalPrices) -> {
                    String goods_id = "";
                    String cart_id = "";
                    for (int i = 0; i < checkedList.size(); i++) {
                        goods_id =goods_id + ((CarGoodItem) checkedList.get(i)).goods_id + ",";
                        cart_id =cart_id + ((CarGoodItem) checkedList.get(i)).cart_id + ",";
                    }
                    // The trailing comma is trimmed only when something was added; with nothing
                    // selected both stay empty and the toast is shown instead.
                    if (goods_id.length() > 1&&cart_id.length() > 1) {
                        goods_id = goods_id.substring(0, goods_id.length() - 1);
                        cart_id = cart_id.substring(0, cart_id.length() - 1);
                    }
                    String finalIds = goods_id;
                    String finalCart_id = cart_id;
                    if (TextUtils.isEmpty(finalIds)) {
                        ToastUtils.showShort("请选择商品");
                    } else {
                        Log.e(TAG, "onSelected: " + finalIds);
                        new AffirmDialog(getActivity(), "确认要移入收藏？") {
                            @Override
                            public void onAffirm() {
                                // After the login check passes, the callback's user_id is passed
                                // to refreshToken on the move request.
                                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                    @Override
                                    public void login(String user_id) {
                                        moveCollectPost.goods_id = finalIds;
                                        moveCollectPost.cart_id = finalCart_id;
                                        moveCollectPost.refreshToken(user_id);
                                        moveCollectPost.execute();
                                    }
                                }, 200);
                            }
                        }.show();
                    }
                });
                break;
            // Deletion sends only cart ids, joined and trimmed the same way as for moving.
            case R.id.car_shop_delete_edit:
                //删除
                if (!Utils.notFastClick())
                    return;

                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> checkedList, int totalPrices) {
                        String ids = "";
                        for (int i = 0; i < checkedList.size(); i++) {
                            ids +=  ((CarGoodItem) checkedList.get(i)).cart_id + ",";
                        }
                        if (ids.length() > 1) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        if (TextUtils.isEmpty(ids)) {
                            ToastUtils.showShort("请选择商品");
                        } else {
                            Log.e(TAG, "onSelected: " + ids);
                            String finalIds = ids;
                            new AffirmDialog(getActivity(), "确认要删除商品？") {
                                @Override
                                public void onAffirm() {
                                    // The guest or logged-in delete request is chosen when the
                                    // dialog is confirmed, not when the selection is read.
                                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                        deleteGoodNoLoginPost.login_cart_id=finalIds;
                                        deleteGoodNoLoginPost.execute();
                                    }else {
                                        deleteGoodPost.cart_id=finalIds;
                                        deleteGoodPost.execute();
                                    }
                                }
                            }.show();
                        }
                    }
                });
                break;
            case R.id.car_shop_settlement:
                if (!Utils.notFastClick())
                    return;

                // Settlement checks login before reading the selection, so a guest must log in
                // first.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                            @Override
                            public void onSelected(List<GoodItem> checkedList, int totalPrices) {
                                String ids = "";
                                for (int i = 0; i < checkedList.size(); i++) {
                                    ids +=  ((CarGoodItem) checkedList.get(i)).cart_id + ",";
                                }
                                if (ids.length() > 1) {
                                    ids = ids.substring(0, ids.length() - 1);
                                }
                                if (TextUtils.isEmpty(ids)) {
                                    ToastUtils.showShort("请选择要结算的商品");
                                } else {
                                    // The user_id from the login callback becomes the request's
                                    // token, and the joined cart ids go with it.
                                    confirmOrderCarPost.refreshToken(user_id);
                                    confirmOrderCarPost.cart_id = ids;
                                    confirmOrderCarPost.execute();
                                }
                            }
                        });
                    }
                }, 200);

                break;

        }
    }

    /**
     * 跳转到商品搜索结果页
     */
    @Subscribe
    public void onGotoGoodsEvent(GotoShoppingEvent event) {
        // Runs on the posting thread and opens the search results with empty classify and name
        // filters and both flags false.
        getActivity().startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("fromNew",false).putExtra("fromComment",false).putExtra("goods_classify_id","").putExtra("goods_name",""));
    }

    /**
     * Guest cart list. Only code 0 replaces the adapter list, and goodList emptiness decides
     * whether the edit button and footer appear.
     */
    private CarListNoLoginPost carListNoLoginPost = new CarListNoLoginPost(new AsyCallBack<CarListPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (info.code == 0) {
                adapter.setList(info.list);
                if (info.goodList.size() == 0) {
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Bottom padding is added only while the footer is visible; the empty-cart
                    // branch sets it to zero.
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs on both success and failure, stopping any pull-to-refresh animation.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Retries with the no-argument execute, not the variant used by onResume.
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carListNoLoginPost.execute();
                }
            });
        }
    });

    /**
     * Logged-in cart list, handled the same way as the guest list: code 0 fills the adapter, and
     * goodList sets footer visibility and padding.
     */
    private CarListPost carListPost = new CarListPost(new AsyCallBack<CarListPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (info.code == 0) {
                adapter.setList(info.list);
                if (info.goodList.size() == 0) {
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carListPost.execute();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }


    });


    /**
     * On code 0, leaves delete mode, posts CarRefresh(0), which also reloads through cartRefresh,
     * and reloads the guest list directly. The server message is shown as a toast whatever the
     * code.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost=new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code==0){
                adapter.deleteType(false);
                EventBus.getDefault().post(new CarRefresh(0));
                carListNoLoginPost.execute();
            }

        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    /**
     * Same as the guest delete, except the event is posted before delete mode is cleared, and it
     * reloads the logged-in list.
     */
    public DeleteGoodPost deleteGoodPost=new DeleteGoodPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code==0){
                EventBus.getDefault().post(new CarRefresh(0));
                adapter.deleteType(false);
                carListPost.execute();
            }

        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    /**
     * On code 0 the list is refreshed only through the posted CarRefresh(0); delete mode is not
     * cleared here.
     */
    private MoveCollectPost moveCollectPost=new MoveCollectPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code==0){
                EventBus.getDefault().post(new CarRefresh(0));
            }

        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });


    private ConfirmOrderCarPost confirmOrderCarPost=new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {

        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            if(info.code==0){
                // The cart ids are read back from the request's own field, which still holds the
                // value set just before execute. Any nonzero code is ignored with no message.
                getContext().startActivity(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("shop_goods",info).putExtra("cart_id",confirmOrderCarPost.cart_id));
            }


        }

        @Override
        public void onFail(String toast, int type) throws Exception {

            // Any request failure shows a generic network message.
            ToastUtils.showShort("请检查网络连接");
        }
    });

}
