/*
 * Lists the user's collected articles with paged pull-to-refresh and load-more, plus an edit mode
 * for removing selected items. MyCollectArticleListGet fills the adapter: type 0 replaces the rows
 * and any other type appends them. currentInfo keeps the last page's paging data, which decides
 * whether another page exists. In edit mode the bottom bar's delete joins the selected ids, asks
 * for confirmation, and runs CollectDeletePost, whose success drops those items from the adapter.
 * The activity registers with EventBus during layout init and unregisters in onDestroy; a
 * ContenArticleEvent reloads page 1.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CollectDeletePost;
import com.lc.fxmedia.conn.MyCollectArticleListGet;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.deleadapter.ContentView;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.CollectArticleListInfo;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.ContenArticleEvent;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.recycler.item.ContentItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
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
import org.greenrobot.eventbus.Subscribe;

public class ContentActivity extends BaseActivity {
    public ContentView contentAdapter;
    MyRecyclerview recyclerview;
    CollectionBarBottomView allBarBottomView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tv_right;
    public CollectArticleListInfo currentInfo;

    private MyCollectArticleListGet articleListGet=new MyCollectArticleListGet(new AsyCallBack<CollectArticleListInfo>() {
        @Override
        public void onSuccess(String toast, int type, CollectArticleListInfo s) throws Exception {
            if (s.code==0) {
                currentInfo=s;
                // Example: total 25, current_page 2, per_page 10 gives 25 > 20, so load-more stays
                // on; after page 3, 25 > 30 is false and it turns off.
                smartRefreshLayout.setEnableLoadMore(s.total>s.current_page*s.per_page);
                // Pull-to-refresh is turned off when the server reports no collected items at all.
                smartRefreshLayout.setEnableRefresh(s.total!=0);
                if (type == 0) {
                    setList(contentAdapter);
                    contentAdapter.setList(s.list);
                    tv_right.setVisibility(View.VISIBLE);
                    // An empty first page shows the no-collection placeholder for this request and
                    // hides the Edit button, since there is nothing to select.
                    if (s.list.size() == 0) {
                        AsyViewLayout.AsyList asyList=new AsyViewLayout.AsyList();
                        asyList.comeType="1";
                        asyList.list.add(R.mipmap.no_collect);
                        asyList.list.add(R.string.zhmysc);
                        asyList.list.add(R.string.qggshop);
                        AsyActivityView.nothing(context,MyCollectArticleListGet.class,asyList);
                        tv_right.setVisibility(View.GONE);
                    }
                } else {
                    contentAdapter.addList(s.list);
                    tv_right.setVisibility(View.VISIBLE);
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure alike, so both spinners stop whatever the outcome.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private CollectDeletePost collectDeletePost = new CollectDeletePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object list, Info s) throws Exception {
            ToastUtils.showShort(s.message);
            // The removed items come from the list passed as the third argument to execute in
            // onAffirm, so the rows dropped are exactly the ones that were confirmed.
            if (s.code==0) {
                setBroad(1);
                contentAdapter.deleteGood((List<GoodItem>)list);
            }
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_content_collaction);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.content));
        setRightName(getResources().getString(R.string.edit));
        allBarBottomView.setBottomText(getResources().getString(R.string.cancel_collect));
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        allBarBottomView.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean b) {
                // Ticks or clears every row to match the bar's select-all box.
                contentAdapter.selectAll(b);
            }

            @Override
            public void onDelete() {

                contentAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(final List<GoodItem> list, int indexb) {
                        // With nothing selected, a toast is shown and no request is made.
                        if (list.size() == 0) {
                            ToastUtils.showShort("请选择内容");
                            return;
                        }
                        String s = "";
                        String ss = "";
                        // Both id strings are built in the same order, so the nth article_id pairs
                        // with the nth collect_article_id. Example: ids 5 and 8 give "5,8,", which
                        // is trimmed to "5,8".
                        for (int i = 0; i < list.size(); i++) {
                            s = s + ((ContentItem) list.get(i)).article_id + ",";
                            ss = ss + ((ContentItem) list.get(i)).collect_article_id + ",";

                        }
                        // drop the trailing comma
                        if (s.length() > 1) {
                            s = s.substring(0, s.length() - 1);
                            ss = ss.substring(0, ss.length() - 1);
                        }
                        // Copied into locals so the anonymous dialog class can capture them.
                        String finalTemp=s;
                        String finalids=ss;
                        new AffirmDialog(context,"您要删除收藏内容？") {
                            @Override
                            public void onAffirm() {
                                Log.e("onAffirm: finalTemp",finalTemp );
                                Log.e("onAffirm: finalids",finalids );
                                collectDeletePost.article_id = finalTemp;
                                collectDeletePost.collect_article_id = finalids;
                                collectDeletePost.execute(context,true,list);
                            }
                        }.show();

                    }
                });
            }
        });
        // The bar callback above reads contentAdapter only when it fires, so building the adapter
        // here works as long as the bar fires nothing before this line.
        contentAdapter = new ContentView(new ArrayList<>(), context, getVirtualLayoutManager());
        contentAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean b) {
                allBarBottomView.setVisibility(b ? View.VISIBLE : View.GONE);
                if (b) {
                    // In edit mode the list fills the parent and gets bottom padding of 99 scaled
                    // units, leaving room for the bottom bar; leaving edit mode restores
                    // wrap-content and zero padding.
                    recyclerview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
                    recyclerview.setPadding(0,0,0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                }else {
                    recyclerview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                    recyclerview.setPadding(0,0,0,0);
                }
                // The title button switches between Complete and Edit only when the last loaded
                // page had items.
                if (currentInfo.list.size()!=0) {
                    setRightName(b ? getResources().getString(R.string.complete) : getResources().getString(R.string.edit));
                }
            }

            @Override
            public void onSelectAllChange(boolean b) {
                allBarBottomView.setCheck(b);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same page test as in onSuccess. When no page is left, the indicators are stopped
                // here, because no request runs to reach onEnd.
                if (currentInfo != null && currentInfo.total>currentInfo.current_page*currentInfo.per_page) {
                    articleListGet.page=currentInfo.current_page + 1;
                    // Type 1 makes onSuccess append the page instead of replacing the list.
                    articleListGet.execute(context,false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                articleListGet.page = 1;
                // Type 0 makes onSuccess replace the list with page 1.
                articleListGet.execute(context,false,0);

            }
        });
        // First load, starting at page 1.
        articleListGet.page=1;
        articleListGet.execute();


    }

    @Override
    public void onRightClick(View v) {
        // Edit mode toggles only after a response has arrived and the adapter holds rows.
        if (currentInfo!=null&&contentAdapter.getList().size()>0) {
            contentAdapter.deleteType(contentAdapter.isDeleteType()?false:true);
        }
    }

    @Subscribe
    public void onRefreshData(ContenArticleEvent event){
        // Resets to page 1 so the reload starts the list again.
        articleListGet.page = 1;
        articleListGet.execute(false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
