/*
 * Shows the user's paged browsing history of goods in a pull-to-refresh list, with an edit mode
 * for deleting selected records and a title button that clears them all. Each response from
 * browsRecoverPost either replaces the adapter's list or appends to it. It also updates
 * currentInfo, the page metadata that gates load-more and the edit label, and lastPageLast, which
 * stops a date header from repeating across a page boundary. A successful browseDeletePost reloads
 * from page 1. Views become usable only in onAsyLayoutInit, which also registers for EventBus
 * cart-animation events that onDestroy unregisters.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BrowsRecoverPost;
import com.lc.fxmedia.conn.BrowseDeletePost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.BrowsingHistoryGoodView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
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

public class BrowseHistoryActivity extends BaseActivity {
    MyRecyclerview recyclerview;//商品内容
    CollectionBarBottomView allBarBottomView;//底部全选栏
    SmartRefreshLayout smartRefreshLayout;//刷新加载
    ImageView gotop;//回到顶部
    RelativeLayout addcar;//购物车数量布局
    ImageView addcarImage;//购物车图片
    TextView carNumber;//购物车数量
    BezierAnim vg;//动画

    //适配器
    public BrowsingHistoryGoodView goodView;
    /**
     * Title-bar buttons for edit and clear-all; they are hidden while the history is empty so
     * neither action can run on nothing.
     */
    TextView tv_right;
    TextView tv_right2;
//当前集合请求数据
    public BrowsRecoverPost.Info currentInfo;
    //上一页最后一条数据的时间
    public String lastPageLast = "0";
    //浏览记录
    private BrowsRecoverPost browsRecoverPost = new BrowsRecoverPost(new AsyCallBack<BrowsRecoverPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BrowsRecoverPost.Info info) throws Exception {
            // Only code 0 touches the list; other codes leave it as it was, while onEnd still
            // stops the spinners.
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on while records remain beyond the pages fetched, e.g. total 25,
                // page 2, per_page 10 gives 25 > 20, so it is on, and on page 3 25 > 30 fails, so
                // it is off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // onRefresh passes type 0 and onLoadMore passes 1; type 0 replaces the adapter's
                // list, and any other type appends to it.
                if (type == 0) {
                    setList(goodView);
                    goodView.setList(info.list);
                    // Keeps the date key of this page's last record so the next page's first
                    // record can be compared with it.
                    lastPageLast = info.currentPageLastData;
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right2.setVisibility(View.VISIBLE);
                    // An empty first page shows the placeholder image and two messages through
                    // AsyActivityView instead of a blank list.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_browse);
                        asyList.list.add(R.string.qggscb);
                        AsyActivityView.nothing(context, BrowsRecoverPost.class, asyList);
                        tv_right.setVisibility(View.GONE);
                        tv_right2.setVisibility(View.GONE);
                    }
                } else {
                    // An empty page leaves lastPageLast unchanged, so the next non-empty page is
                    // still compared with the last record actually shown.
                    if (info.list.size() > 0) {
                        if (lastPageLast.equals(info.currentPageFiestData)) {
//                        このページの最初のデータが前のページの最後のデータと同じである場合、日付を表示しないでください。
                            info.list.get(0).isdate = false;
                        }
                        //有数据更新
                        lastPageLast = info.currentPageLastData;
                    }
                    goodView.addList(info.list);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right2.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped whichever gesture started the request, since only one of
            // them can be running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    //删除浏览记录
    private BrowseDeletePost browseDeletePost = new BrowseDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is toasted whether or not the delete succeeded.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Deleted records vanish only after this reload from page 1, which goes through
                // the replace branch of the fetch callback.
                browsRecoverPost.page = 1;
                browsRecoverPost.execute(BrowseHistoryActivity.this);
                setBroad(1);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_browse_history);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.history));

        setRightName(getResources().getString(R.string.edit));
        setRightName2(getResources().getString(R.string.empty));
        // Needed for addCar to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        allBarBottomView.setBottomText(getResources().getString(R.string.delete));
        ChangeUtils.setViewColor(carNumber);

        initRecyclerview(recyclerview);
        allBarBottomView.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isCheck) {
                goodView.selectAll(isCheck);
            }

            @Override
            public void onDelete() {
                goodView.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> list, int indexb) {
                        // An empty selection stops here with a prompt, so no empty id list can
                        // reach the delete dialog.
                        if (list.size() == 0) {
                            ToastUtils.showShort("请选择记录");
                            return;
                        }

                        // Joins the selected ids with commas, e.g. ids 3 and 7 give "3,7," and the
                        // trim below gives "3,7"; every selected item must be a CollectGoodItem or
                        // the cast throws.
                        String temp = "";
                        for (int i = 0; i < list.size(); i++) {
                            temp += ((CollectGoodItem) list.get(i)).collect_goods_id + ",";
                        }
                        if (temp.length() > 1) {
                            temp = temp.substring(0, temp.length() - 1);
                        }
                        // An effectively final copy is required for the anonymous dialog class to
                        // capture it.
                        String finalTemp = temp;
                        new AffirmDialog(context, "您要删除浏览记录？") {
                            @Override
                            public void onAffirm() {
                                Log.e("onAffirm: ",finalTemp );
                                // The delete request is sent only after the user confirms in the
                                // dialog.
                                browseDeletePost.record_goods_id = finalTemp;
                                browseDeletePost.execute();
                            }
                        }.show();
                    }
                });
            }
        });
        // Created after the callbacks above but before the first fetch; those callbacks run only
        // on user action, and the fetch callback writes to goodView.
        goodView = new BrowsingHistoryGoodView(new ArrayList<>(), context, getVirtualLayoutManager());
        setCarNumber(carNumber, addcar);
        setRecyclerView(recyclerview, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        goodView.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean isDelete) {
                // In edit mode the list fills its parent and gets bottom padding of 99 scaled
                // units so the last rows aren't hidden behind the bottom bar; leaving edit mode
                // restores wrap_content and zero padding.
                allBarBottomView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                if (isDelete) {
                    recyclerview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    recyclerview.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                } else {
                    recyclerview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    recyclerview.setPadding(0, 0, 0, 0);
                }
                // Only the most recently loaded page is checked; with no records the button is
                // already hidden, so its label is left alone.
                if (currentInfo != null && currentInfo.list.size()!=0)setRightName(getResources().getString(isDelete ? R.string.complete : R.string.edit));

            }

            @Override
            public void onSelectAllChange(boolean isSelectAll) {
                allBarBottomView.setCheck(isSelectAll);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //如果记录总数大于(页码*每页条数)
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    //page加1
                    browsRecoverPost.page = currentInfo.current_page + 1;
                    browsRecoverPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Indicators are dismissed at once rather than waiting for the response.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                browsRecoverPost.page = 1;
                browsRecoverPost.execute(context, false, 0);
            }
        });

        // First fetch; it runs only once goodView and every listener exist, because its callback
        // uses them.
        browsRecoverPost.execute();
    }

    //购物车动画
    @Subscribe
    public void addCar(AddCarAnim addCarAnim) {
        // Animates only while this activity is on top, so events posted while another screen is in
        // front are ignored here.
        if (ActivityStack.getTopActivity().equals(this)) {
            vg.startCartAnim(addCarAnim.view, addcarImage, (ImageView) addCarAnim.view, carNumber, addcar, "1");
        }
    }

    @Override
    public void onRightClick(View view) {
        // The adapter reports the new mode back through onDeleteTypeChange, which swaps the bottom
        // bar and the label.
        goodView.deleteType(!goodView.isDeleteType());//切换删除状态

    }

    @Override
    public void onRightClick2(View view) {
        new AffirmDialog(context, "确定要清空全部浏览记录？") {
            @Override
            public void onAffirm() {
                // Clear-all sends an empty id list rather than the selected ids.
                browseDeletePost.record_goods_id = "";
                browseDeletePost.execute();
            }
        }.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onAsyLayoutInit so the destroyed activity no longer receives
        // cart events.
        EventBus.getDefault().unregister(this);
    }
}
