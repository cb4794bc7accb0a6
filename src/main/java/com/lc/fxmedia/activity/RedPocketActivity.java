/*
 * Shows the user's red packets in a paged list that can be refreshed, with tabs for unused, used
 * and expired packets whose labels carry live counts from the server. The tabs, pull-to-refresh
 * and load-more all work by setting the page and status on the shared pocketListPost request and
 * running it. Its callback either replaces or appends the adapter's items. A menu dialog can
 * switch the adapter into delete mode, which shows a select-all and delete bar at the bottom.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.PocketListPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.RedPocketView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.dialog.CoupomMoreDialog;
import com.lc.fxmedia.entity.PocketInfo;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AllBarBottomView;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPocketActivity extends BaseActivity {
    ImageView mCouponMore;
    OrderFiveTabBar mCouponTab;
    MyRecyclerview recyclerview;
    AllBarBottomView allBarBottomView;
    SmartRefreshLayout smartRefreshLayout;
    public RedPocketView couponAdapter;
    public List<String> list = new ArrayList<>();
    public CoupomMoreDialog coupomMoreDialog;
    public PocketInfo currentInfo;
    /**
     * Responses with a type of 0 replace the list and may show the empty view. Any other type
     * appends a further page.
     */
    public PocketListPost pocketListPost = new PocketListPost(new AsyCallBack<PocketInfo>() {
        @Override
        public void onSuccess(String toast, int type, PocketInfo t) throws Exception {
            if (t.code == 0) {
                currentInfo = t;
                list.clear();
                // Tab labels are rebuilt from each response so the three counts stay current.
                list.add("未使用(" + t.unused + ")");
                list.add("已使用(" + t.been_used + ")");
                list.add("已过期(" + t.have_expired + ")");
                mCouponTab.refreshTab(list);
                // More pages exist while total exceeds the rows already shown. For example, total
                // 25 with per_page 10 allows loading at page 2 (25 > 20) but not at page 3 (25 >
                // 30 is false).
                smartRefreshLayout.setEnableLoadMore(t.total > t.current_page * t.per_page);
                // Pull-to-refresh is turned off once the server reports no packets at all.
                smartRefreshLayout.setEnableRefresh(t.total != 0);
                if (type == 0) {
                    setList(couponAdapter);
                    couponAdapter.setList(t.list);
                    // The empty-state view appears only when a first-page load returns no items.
                    if (t.list.size() == 0) {
                        AsyViewLayout.AsyList asyViewLayout = new AsyViewLayout.AsyList();
                        asyViewLayout.comeType = "1";
                        asyViewLayout.list.add(R.mipmap.no_redpocket);
                        asyViewLayout.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, PocketListPost.class, asyViewLayout);
                    }
                } else {
                    couponAdapter.addList(t.list);

                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after every request, so both spinners stop even when the response code is not
            // 0.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_redpocket);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views are bound here rather than in onCreate, after the layout has been set through
        // setContentViewAsy.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.redpocket));
        // Placeholder labels with zero counts are shown until the first response supplies real
        // ones.
        list.add("未使用(0)");
        list.add("已使用(0)");
        list.add("已过期(0)");
        allBarBottomView.setOnCollectAllCallBack(new AllBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isSelectAll) {
                // These callbacks use couponAdapter, which is created further down. They can only
                // fire after the user interacts with the bar.
                couponAdapter.selectAll(isSelectAll);
            }

            @Override
            public void onCancel() {
                couponAdapter.deleteType(false);
            }

            @Override
            public void onDelete() {
                couponAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> list, int indexb) {
                        // Deleting with nothing selected only shows a prompt and stops.
                        if (list.size() == 0) {
                            ToastUtils.showShort("请选择红包");
                            return;
                        }

                        for (int i = 0; i < list.size(); i++) {
                        }

                        new AffirmDialog(context, "您要删除红包？") {

                            @Override
                            public void onAffirm() {
                                Log.e("onAffirm: ", "");
                            }
                        }.show();
                    }
                });
            }
        });
        initRecyclerview(recyclerview);
        // The adapter starts empty and gets its items from the first successful response.
        couponAdapter = new RedPocketView(new ArrayList<GoodItem>(), context, getVirtualLayoutManager());
        couponAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean isDeleteType) {
                // In delete mode the bottom bar appears and the list fills the parent with bottom
                // padding of a scaled 99 units. This keeps the last rows from sitting under the
                // bar. Leaving delete mode restores wrap-content height and zero padding.
                allBarBottomView.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
                if (isDeleteType) {
                    recyclerview.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
                    recyclerview.setPadding(0, 0, 0, (ScaleScreenHelperFactory.getInstance().getWidthHeight(99)));
                } else {
                    recyclerview.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT));
                    recyclerview.setPadding(0, 0, 0, 0);
                }
            }

            @Override
            public void onSelectAllChange(boolean isAll) {
                // Keeps the bar's select-all check in step with the adapter's selection.
                allBarBottomView.setCheck(isAll);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the page check from onSuccess and asks for current_page + 1 with type 1
                // so the results are appended. Without a prior response or further pages, it just
                // stops the spinners.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    pocketListPost.page = currentInfo.current_page + 1;
                    pocketListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 with type 0, which replaces the list.
                pocketListPost.page = 1;
                pocketListPost.execute(context, false, 0);
            }
        });
        mCouponTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                // Each tab sets its own status string ("0", "1", "2") and restarts from page 1
                // before running the request.
                pocketListPost.status = "0";
                pocketListPost.page = 1;
                pocketListPost.execute(true);
            }

            @Override
            public void onClick2() {
                pocketListPost.status = "1";
                pocketListPost.page = 1;
                pocketListPost.execute(true);
            }

            @Override
            public void onClick3() {
                pocketListPost.status = "2";
                pocketListPost.page = 1;
                pocketListPost.execute(true);
            }

            // The tab bar has six click slots, and only the first three are used here.
            @Override
            public void onClick4() {
            }

            @Override
            public void onClick5() {
            }

            @Override
            public void onClick6() {
            }
        });
        mCouponTab.initTab(list, 2);
    }

    /**
     * Reached through the binding's click listener on the more icon. The dialog is built on first
     * use and reused afterwards.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.redpocket_more) {
            if (coupomMoreDialog == null) {
                coupomMoreDialog = new CoupomMoreDialog(context) {
                    @Override
                    public void goHome() {
                        // Going home posts a MainItem(0) event and keeps only MainActivity in the
                        // application's activity stack.
                        EventBus.getDefault().post(new MainItem(0));
                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                    }

                    @Override
                    public void message() {
                        MessageActivity.start(null, "2");
                    }

                    @Override
                    public void delete() {
                        // Toggles delete mode. The adapter's ShopCarCallBack then shows or hides
                        // the bottom bar.
                        couponAdapter.deleteType(!couponAdapter.isDeleteType());
                    }

                    @Override
                    public void UseInstructions() {
                        WebActivity.startActivitys(RedPocketActivity.this, "红包使用说明", "https://m.shop.example/v2.0/member_packet/instructions");
                    }
                };
            }
            coupomMoreDialog.show();
        }
    }

}
