/*
 * Shows the points screen as a stack of adapters inside one RecyclerView, filled by a chain of
 * requests: the home request builds the top sections and asks for categories, the category reply
 * adds the tab list and asks for goods, and the goods reply adds or refills the goods grid. Each
 * request's int type argument comes back in its callback and picks the branch that runs, so one
 * request object serves first load, refresh, page append and category switch. Paging state lives
 * in currentInfo and in the goods request's page, type and integral_classify_id fields, which
 * later calls reuse. EventBus events from other screens trigger a sign-in or a reload.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.IntegralGoodListPost;
import com.lc.fxmedia.conn.IntegralHomePost;
import com.lc.fxmedia.conn.SignInPost;
import com.lc.fxmedia.conn.SigninClassfyPost;
import com.lc.fxmedia.deleadapter.GoodTypeListAdapter;
import com.lc.fxmedia.deleadapter.InteDuTypeAdapter;
import com.lc.fxmedia.deleadapter.InteFuunAdapter;
import com.lc.fxmedia.deleadapter.InteGlideGoodAdapter;
import com.lc.fxmedia.deleadapter.InteOneItemAdapter;
import com.lc.fxmedia.deleadapter.InteSignNoLoginAdapter;
import com.lc.fxmedia.deleadapter.InteYesSignAdapter;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.IntegralHomeInfo;
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.ClassilyTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseActivity {
    TextView mTitleName;
    ImageView mTitleRightImage;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;


    public VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter delegateAdapter;
    private InteOneItemAdapter inteOneItemAdapter;
    private InteYesSignAdapter yesSignAdapter;
    private InteFuunAdapter inteFuunAdapter;
    private InteDuTypeAdapter inteDuTypeAdapter;
    private InteGlideGoodAdapter inteGlideGoodAdapter;
    private GoodTypeListAdapter goodTypeListAdapter;
    private AffirmDialog affirmDialog;
    /**
     * Consecutive sign-in days, copied from every successful home reply and shown in the dialog
     * after a sign-in (home type 1).
     */
    private int continuous_days;

    /**
     * Paging data from the latest goods reply, stored even when its code is nonzero; onLoadMore
     * compares total with current_page * per_page to decide whether another page exists.
     */
    public IntegralGoodListPost.Info currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral);
    }

    /**
     * Binds views, registers with EventBus (undone in onDestroy), builds the adapter stack and
     * starts the first home request with type 0.
     */
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Binding has to come first, because every later line uses the bound view fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTitleName.setText(getResources().getString(R.string.integral));

        virtualLayoutManager = new VirtualLayoutManager(context);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool that the RecyclerView now uses.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerview.setAdapter(delegateAdapter);

        // Pull-to-refresh is turned off, so only load-more reaches this listener in practice,
        // although onRefresh is still wired.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 25, current_page 2, per_page 10 gives 25 > 20, so page 3 is
                // requested with type 3 and appended to the grid; at current_page 3 the test 25 >
                // 30 fails and the spinners are just stopped.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    integralGoodListPost.page++;
                    integralGoodListPost.execute(context, false, 3);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                integralHomePost.execute(context, false, 2);
            }
        });
        // The stored token is passed to the home request before its first call; the same object is
        // reused for every later home call.
        integralHomePost.refreshToken(BaseApplication.basePreferences.getToken());
        integralHomePost.execute(context, true, 0);
    }


    /**
     * Sign-in request: shows the server message, and on code 0 reloads the home data with type 1
     * so the consecutive-day dialog appears with the new count.
     */
    private SignInPost signInPost = new SignInPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                integralHomePost.execute(context, false, 1);
            }
        }
    });

    /**
     * Home request: on code 0, type 0 rebuilds the top sections and asks for categories with type
     * 5, type 1 shows the sign-in dialog, type 2 asks for categories with type 1, and type 3
     * updates the sign section in place.
     */
    private IntegralHomePost integralHomePost = new IntegralHomePost(new AsyCallBack<IntegralHomeInfo>() {
        @Override
        public void onSuccess(String toast, int type, IntegralHomeInfo info) throws Exception {
            if (info.code == 0) {
                continuous_days = info.memberInfo.continuous_days;
                if (type == 0) {//第一次进来
                    // Clearing first stops a repeated first load (event type 3) from stacking a
                    // second set of sections.
                    delegateAdapter.clear();
                    delegateAdapter.addAdapter(yesSignAdapter = new InteYesSignAdapter(context, info));
                    delegateAdapter.addAdapter(inteFuunAdapter = new InteFuunAdapter(context));
                    delegateAdapter.addAdapter(inteDuTypeAdapter = new InteDuTypeAdapter(context, 0));
                    // Type 5 makes the category reply append the tab list below these sections
                    // instead of clearing them.
                    signinClassfyPost.execute(context,false, 5);
                } else if (type == 1) {
                    affirmDialog = new AffirmDialog(context, "已经连续签到" + continuous_days + "天") {
                        @Override
                        public void onAffirm() {

                        }
                    };
                    affirmDialog.show();
                } else if (type == 2) {
                    signinClassfyPost.execute(context,false, 1);
                } else if (type == 3) {
                    // Updates the sign section in place; this depends on an earlier type 0 reply
                    // having created yesSignAdapter.
                    yesSignAdapter.info = info;
                    yesSignAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both spinners whatever the reply was.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Category request: its reply gets a tab click callback and then, by type, builds or keeps the
     * sections and starts the goods request.
     */
    private SigninClassfyPost signinClassfyPost = new SigninClassfyPost(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ClassilyTabItem info) throws Exception {
            // The callback is set on the reply before any branch, so the tab adapter built below
            // receives data that already carries it.
            info.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    // A tab click restarts paging at page 1 for that category and marks it on the
                    // tab adapter; goods type 2 then refills the grid and redraws the tabs.
                    if (item != null) {
                        integralGoodListPost.page = 1;
                        integralGoodListPost.integral_classify_id = item.id;
                        goodTypeListAdapter.classfy_id = item.id;
                        integralGoodListPost.execute(context, true, 2);
                    }
                }
            };
            // Type 0 clears everything and builds the full stack with InteSignNoLoginAdapter in
            // place of the sign section, then loads the first goods page of category "0".
            if (type == 0) {
                delegateAdapter.clear();
                delegateAdapter.addAdapter(new InteSignNoLoginAdapter(context));
                delegateAdapter.addAdapter(new InteFuunAdapter(context));
                delegateAdapter.addAdapter(inteDuTypeAdapter = new InteDuTypeAdapter(context, 0));
                delegateAdapter.addAdapter(goodTypeListAdapter = new GoodTypeListAdapter(context, info, "0"));
                integralGoodListPost.integral_classify_id = "0";
                integralGoodListPost.type = "0";
                integralGoodListPost.execute(context, true, 0);

            } else if (type == 5) {
                // Removing the old tab adapter stops a repeated type 5 reply from leaving two tab
                // lists.
                if (goodTypeListAdapter != null) {
                    delegateAdapter.removeAdapter(goodTypeListAdapter);
                }
                delegateAdapter.addAdapter(goodTypeListAdapter = new GoodTypeListAdapter(context, info, "0"));
                integralGoodListPost.integral_classify_id = "0";
                integralGoodListPost.type = "0";
                integralGoodListPost.execute(context, true, 0);

            } else {
                // Any other type, such as the 1 sent after a home refresh, keeps the sections and
                // reloads goods with type 1, which refills the existing grid.
                integralGoodListPost.execute(context, true, 1);
            }


        }


    });


    /**
     * Goods request: type 0 replaces the grid adapter, types 1 and 2 refill its list, and type 3
     * appends a page.
     */
    private IntegralGoodListPost integralGoodListPost = new IntegralGoodListPost(new AsyCallBack<IntegralGoodListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, IntegralGoodListPost.Info info) throws Exception {
            currentInfo = info;
            if (info.code == 0) {
                // Load-more stays on only while more items remain; e.g. total 8, current_page 1,
                // per_page 10 gives 8 > 10, which is false, so it is switched off.
                smartRefreshLayout.setEnableLoadMore(currentInfo.total > (currentInfo.current_page * currentInfo.per_page));
                if (type == 0) {
                    if (inteGlideGoodAdapter != null) {
                        delegateAdapter.removeAdapter(inteGlideGoodAdapter);
                    }
                    delegateAdapter.addAdapter(inteGlideGoodAdapter = new InteGlideGoodAdapter(context, info.arrayList));

                } else if (type == 1) {
                    inteGlideGoodAdapter.list.clear();
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    if (inteGlideGoodAdapter.list.size() == 0) {
                        // An empty reply is replaced by one item whose id is "-1", so the list
                        // holds at least one entry after a refill.
                        GoodItem item = new GoodItem();
                        item.id = "-1";
                        inteGlideGoodAdapter.list.add(item);
                    }
                    inteGlideGoodAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    inteGlideGoodAdapter.list.clear();
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    if (inteGlideGoodAdapter.list.size() == 0) {
                        GoodItem item = new GoodItem();
                        item.id = "-1";
                        inteGlideGoodAdapter.list.add(item);
                    }
                    // Type 2 comes from a tab click, so the tab list is redrawn too, to show the
                    // new classfy_id.
                    goodTypeListAdapter.notifyDataSetChanged();
                    inteGlideGoodAdapter.notifyDataSetChanged();

                } else if (type == 3) {
                    // A page append keeps the earlier items and adds no "-1" item.
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    inteGlideGoodAdapter.notifyDataSetChanged();
                    goodTypeListAdapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Calls dismiss on the shared Http instance before stopping both spinners.
            Http.getInstance().dismiss();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Runs on the main thread: event type 2 signs in, 0 and 1 restart the goods list at page 1
     * with request type "0" or "1", 3 repeats the first home load, and 4 updates the sign section
     * through home type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(IntegralBean bean) {
        Log.e("onEvent: ", "刷新了？+" + bean.type);
        if (bean.type == 2) { //签到
            signInPost.execute(false, 1);
        } else if (bean.type == 0) {
            integralGoodListPost.page = 1;
            integralGoodListPost.type = "0";
            integralGoodListPost.execute(context, 2, false);
        } else if (bean.type == 1) {
            integralGoodListPost.page = 1;
            integralGoodListPost.type = "1";
            integralGoodListPost.execute(context, 2, false);
        } else if (bean.type == 3) {
            integralHomePost.execute(context, true, 0);
        } else if (bean.type == 4) {
            integralHomePost.execute(context, false, 3);
        }
    }


    /**
     * Bound to the title's right image; opens the points explanation page in WebActivity.
     */
    public void onClick() {
        WebActivity.startActivitys(context, "积分说明", "https://m.points-help.example/v2.0/html/article_view?article_id=27");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onAsyLayoutInit, so the bus stops delivering events
        // to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
