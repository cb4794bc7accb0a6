/*
 * Builds the distribution "my level" page as a vertical list of section views, all filled from one
 * DistributionMyLevelPost response. Once the layout is ready, onAsyLayoutInit binds the views,
 * turns off both pull gestures, stores the saved distribution id on the request and sends it. On a
 * code 0 reply, the callback turns refresh and load-more back on from the paging numbers. For type
 * 0 it then rebuilds the list: the user's own item, the upgrade section, the item list, the
 * must-read section, and a rules block only when rules exist. onEnd stops both refresh indicators.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionMyLevelPost;
import com.lc.fxmedia.deleadapter.MyLevelBottomRView;
import com.lc.fxmedia.deleadapter.MyLevelDytjView;
import com.lc.fxmedia.deleadapter.MyLevelMyView;
import com.lc.fxmedia.deleadapter.MyLevelRuleView;
import com.lc.fxmedia.deleadapter.MyLevelRulesTitleView;
import com.lc.fxmedia.deleadapter.MyLevelSjbdView;
import com.lc.fxmedia.deleadapter.MyLevelTopRView;
import com.lc.fxmedia.deleadapter.MyLevelUpView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

//我的等级首页
public class DistributionMyLevelActivity extends BaseActivity {

    /**
     * Filled by the generated view binder during ButterKnife.bind, so these are null until
     * onAsyLayoutInit runs.
     */
    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_distribution_mylevel);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before any of the bound fields below are touched.
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.mylevel));
        initRecyclerview(recyclerview);
        // Both gestures stay off until the first successful reply decides whether they make sense.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // A pull reloads the page; type 0 redraws it from the top.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> distributionMyLevelPost.execute());
        // Set before the first execute because the success callback copies this id into several
        // list items.
        distributionMyLevelPost.distribution_id = BaseApplication.basePreferences.getDistributionId();
        distributionMyLevelPost.execute();
    }

    /**
     * The onSuccess callback has its own type parameter, which hides this field inside it.
     */
    public int type= 0;
    private DistributionMyLevelPost distributionMyLevelPost = new DistributionMyLevelPost(new AsyCallBack<DistributionMyLevelPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionMyLevelPost.Info info) throws Exception {
            if (info.code == 0){

                // Example: total 25, page 1 of 10 per page gives 25 > 10, so load-more is on; on
                // page 3, 25 > 30 is false, so it is off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // An empty result (total 0) leaves pull-to-refresh disabled.
                smartRefreshLayout.setEnableRefresh(info.total != 0);

                if (type == 0){


                    // If myLevelMyItem is null this assignment throws and the exception is
                    // dropped; the null check below then skips the header.
                    try {
                        info.myLevelMyItem.distribution_id = distributionMyLevelPost.distribution_id;
                    }catch (Exception e){}


                    if (info.myLevelMyItem!=null){
                        // The header uses setList and every later section uses addList, so
                        // sections keep the order written here.
                        setList(new MyLevelMyView(context,info.myLevelMyItem));
                    } //我的
                    // Top and bottom round views are added in pairs around a section.
                    addList(new MyLevelTopRView(context));
                    addList(new MyLevelUpView(context,distributionMyLevelPost.distribution_id));

                    addList(new MyLevelDytjView(context,info.list));

                    addList(new MyLevelBottomRView(context));
                    addList(new MyLevelSjbdView(context,distributionMyLevelPost.distribution_id));//升级必读


                    // The rules block, with its own top, title and bottom pieces, is added only
                    // for a non-empty rule list.
                    if (info.rulelist.size()>0){
                        addList(new MyLevelTopRView(context));
                        addList(new MyLevelRulesTitleView(context));
                        addList(new MyLevelRuleView(context,info.rulelist));
                        addList(new MyLevelBottomRView(context));
                    }
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs when the request ends, so the spinners stop whatever the reply code was.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
}
