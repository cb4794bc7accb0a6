/*
 * Shows the user's coupons under three status tabs with paged refresh and load-more, and deletes
 * coupons one at a time by long-press or in batches through an edit mode. CouponListPost holds the
 * status and page; its success rebuilds the tab titles from the server counts, replaces the rows
 * on type 0 and appends them otherwise. currentInfo keeps the last paging data. CouponDelPost
 * serves both delete paths: a batch delete passes the selected list to execute, while a single
 * delete sets position first. A Refresh event reloads page 1 of the current status, and the
 * EventBus registration is undone in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CouponDelPost;
import com.lc.fxmedia.conn.CouponListPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.CollageView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.dialog.BottomCouponDialog;
import com.lc.fxmedia.entity.CouponListInfo;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.listener.MessageItemLongClickListener;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.recycler.item.CollageItem;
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
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends BaseActivity {

    OrderFiveTabBar mCouponTab;
    MyRecyclerview recyclerview;
    TextView mCouponGetcoupon;
    TextView mCouponChangecoupon;
    RelativeLayout mCouponCoupon;
    ImageView mCouponMore;
    SmartRefreshLayout smartRefreshLayout;
    AllBarBottomView allBarBottomView;

    public CouponListInfo currentInfo;
    public CollageView couponAdapter;
    /**
     * Titles of the three tabs with their counts. It is seeded with zeros at init and rebuilt on
     * each successful list response; the onSelected parameter of the same name hides this field.
     */
    public List<String> list =new ArrayList<>();
    private BottomCouponDialog couponDialog;
    /**
     * Deletes a single coupon, or the ticked ones handed to execute as the list. position is set
     * before a single delete so that onSuccess removes the matching row.
     */
    public CouponDelPost couponDelPost = new CouponDelPost(new AsyCallBack<Boolean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Boolean integralDelPost) throws Exception {
            super.onSuccess(toast, type, integralDelPost);
            // The batch path passes the selected items as o, so those items are removed. The
            // long-press path passes no list and uses the position it stored.
            if (o != null) {
                couponAdapter.deleteGood((List<GoodItem>) o);
                return;
            }
            // notifyItemRemoved updates just that row, so the whole list is not redrawn.
            couponAdapter.getList().remove(couponDelPost.position);
            couponAdapter.notifyItemRemoved(couponDelPost.position);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    public CouponListPost couponListPost = new CouponListPost(new AsyCallBack<CouponListInfo>() {
        @Override
        public void onSuccess(String toast, int type, final CouponListInfo integralListInfo) throws Exception {
            if (integralListInfo.code == 0) {
                currentInfo = integralListInfo;
                // Cleared before the rebuild so the bar always gets exactly three titles.
                list.clear();
                list.add("未使用" +"("+ integralListInfo.unused + ")");
                list.add("已使用"+"("+ integralListInfo.been_used + ")");
                list.add("已过期"+"("+  integralListInfo.have_expired + ")");
                mCouponTab.refreshTab(list);
                // Example: total 12, current_page 1, per_page 10 gives 12 > 10, so load-more is
                // enabled for page 2.
                smartRefreshLayout.setEnableLoadMore(integralListInfo.total>integralListInfo.current_page*integralListInfo.per_page);
                smartRefreshLayout.setEnableRefresh(integralListInfo.total!=0);
                if (type == 0) {
                    setList(couponAdapter);
                    // Current rows are emptied before the new page is set, so the coupons of a
                    // previous tab cannot remain.
                    couponAdapter.getList().clear();
                    couponAdapter.setList(integralListInfo.list);
                    // An empty first page shows the no-coupon placeholder for this request.
                    if (integralListInfo.list.size() == 0) {
                        AsyViewLayout.AsyList asyList=new AsyViewLayout.AsyList();
                        asyList.comeType="1";
                        asyList.list.add(R.mipmap.coupon_no);
                        asyList.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context,CouponListPost.class,asyList);
                    }
                } else {
                    couponAdapter.addList(integralListInfo.list);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators stop after success or failure.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_coupon);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.coupun));
        EventBus.getDefault().register(this);

        // Zero counts give initTab at the end of this method titles to draw before the first
        // response arrives.
        list.add("未使用" +"("+ "0" + ")");
        list.add("已使用"+"("+ "0"+ ")");
        list.add("已过期"+"("+  "0" + ")");
        initRecyclerview(recyclerview);

        allBarBottomView.setOnCollectAllCallBack(new AllBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isAllCheck) {
                couponAdapter.selectAll(isAllCheck);
            }

            @Override
            public void onDelete() {
                couponAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> list, int id) {
                        // With nothing ticked, a toast is shown and no request is made.
                        if (list.size() == 0) {
                            ToastUtils.showShort("请选择优惠券");
                            return;
                        }
                        String s = "";
                        for (int i = 0; i < list.size(); i++) {
                            // Example: ids 3 and 7 give "3,7,"; the trailing comma is dropped on
                            // the next line, leaving "3,7".
                            s = s + ((CollageItem) list.get(i)).id + ",";
                        }

                        // drop the trailing comma
                        String finalTemp = s.length() > 1 ? s.substring(0, s.length() - 1) : s;

                        new AffirmDialog(context,"您要删除优惠券吗？") {
                            @Override
                            public void onAffirm() {
                                couponDelPost.member_coupon_id = finalTemp;
                                // list goes in as the extra argument, so onSuccess receives it as
                                // o and removes exactly these rows.
                                couponDelPost.execute(CouponActivity.this, true, list);
                            }
                        }.show();
                    }
                });

            }

            @Override
            public void onCancel() {
                // Cancelling on the bar leaves edit mode.
                couponAdapter.deleteType(false);
            }
        });
        // The bar callbacks above read couponAdapter only when they fire, so creating it here
        // works.
        couponAdapter = new CollageView(new ArrayList<>(), context, getVirtualLayoutManager());
        couponAdapter.setItemMessageItemLongClickListener(new MessageItemLongClickListener<CollageItem>() {
            @Override
            public void onItemLongClick(final int position, final CollageItem itemBean) {
                // Long-press delete does nothing while status is "0", the value the first tab
                // sets.
                if (couponListPost.status.equals("0")) return;
                new AffirmDialog(context, "您要删除优惠券吗？") {
                    @Override
                    public void onAffirm() {
                        couponDelPost.member_coupon_id = itemBean.id;
                        // position is stored before execute so that onSuccess, finding no list,
                        // removes this row.
                        couponDelPost.position = position;
                        couponDelPost.execute(CouponActivity.this, true);
                    }

                }.show();
            }
        });
        couponAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean b) {
                // The bottom bar is visible only in edit mode.
                allBarBottomView.setVisibility(b?View.VISIBLE:View.GONE);
            }

            @Override
            public void onSelectAllChange(boolean b) {
                allBarBottomView.setCheck(b);
            }
        });

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no page is left, the indicators are stopped here, because no request runs
                // to reach onEnd.
                if (currentInfo != null && currentInfo.total>currentInfo.current_page*currentInfo.per_page) {
                    couponListPost.page=currentInfo.current_page + 1;
                    // Type 1 makes onSuccess append the page instead of replacing the rows.
                    couponListPost.execute(context,false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                couponListPost.page = 1;
                // Type 0 makes onSuccess replace the rows with page 1.
                couponListPost.execute(context,false,0);

            }
        });
        mCouponTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                // The first three tabs map to status "0", "1" and "2". Each resets to page 1,
                // because a status change starts a new list.
                couponListPost.status="0";
                couponListPost.page = 1;
                couponListPost.execute(true);
            }

            @Override
            public void onClick2() {
                couponListPost.status="1";
                couponListPost.page = 1;
                couponListPost.execute(true);
            }

            @Override
            public void onClick3() {
                couponListPost.status="2";
                couponListPost.page = 1;
                couponListPost.execute(true);
            }

            // The bar supports six callbacks; only the first three tabs are used here.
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
        mCouponTab.initTab(list,2);

    }

    /**
     * Dispatches by view id: the exchange and get buttons open NewCouponListActivity with status
     * "1" and "0", and the more button opens a bottom menu.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.coupon_changecoupon: //兑换优惠券
                startActivity(new Intent(this, NewCouponListActivity.class).putExtra("status","1"));
                break;
            case R.id.coupon_getcoupon: //领取优惠券
                startActivity(new Intent(this, NewCouponListActivity.class).putExtra("status","0"));
                break;
            case R.id.coupon_more:
                couponDialog=new BottomCouponDialog(context) {
                    @Override
                    protected void onDelete() {
                        // The menu's delete entry turns batch edit mode on or off.
                        couponAdapter.deleteType(couponAdapter.isDeleteType()?false:true);
                    }

                    @Override
                    protected void onExplain() {
                        // Opens the usage notes in WebActivity with a page title.
                        WebActivity.startActivitys(CouponActivity.this,"使用说明","https://m.shop.example/v2.0/html/article_view?article_id=25");

                    }
                };
                couponDialog.show();
                break;
        }
    }
    /**
     * POSTING delivers the event on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void couponRef(Refresh refresh) {
        // Keeps the current status and reloads its first page.
        couponListPost.page = 1;
        couponListPost.execute(false);
    }
    @Override
    protected void onDestroy() {
        // Matches the register call in onAsyLayoutInit, so no events reach this activity after it
        // is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
