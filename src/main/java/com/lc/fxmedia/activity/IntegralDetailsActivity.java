/*
 * Lists point records in a paged list with three radio buttons as filters. getListData copies the
 * filter post_type and the page into the shared IntegralDetailsPost and runs it; reply type 0
 * replaces the adapter and type 1 appends a page. Each reply with code 0 stores its paging data in
 * currentInfo, which onLoadMore reads to choose the next page, and turns load-more and refresh on
 * or off from the totals.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.IntegralDetailsPost;
import com.lc.fxmedia.deleadapter.InteDetailsAdapter;
import com.lc.fxmedia.entity.IntegralDetailBean;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

public class IntegralDetailsActivity extends BaseActivity {

    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioGroup radiogroup;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    public int type = 0;
    /**
     * The page getListData sends; a type 0 call resets it to 1.
     */
    private int page = 1;
    private String post_type = "";//明细列表的筛选类型
    /**
     * Replaced by each reply with code 0 and read by onLoadMore for paging.
     */
    public IntegralDetailBean currentInfo = new IntegralDetailBean();

    private InteDetailsAdapter integralAdapter; //我的积分


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.jfxq));

        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 35, current_page 3, per_page 10 gives 35 > 30, so page 4 is
                // requested with type 1 and appended.
                if (currentInfo != null && currentInfo.result.total > (currentInfo.result.current_page * currentInfo.result.per_page)) {
                    integralDetailsPost.page = currentInfo.result.current_page + 1;
                    integralDetailsPost.execute(context, false, 1);

                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh bypasses getListData and keeps the filter already stored in the request.
                integralDetailsPost.page = 1;
                integralDetailsPost.execute(context, false, 0);
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio reloads from page 1 only when the request's filter differs from its
                // own, so choosing the current filter again sends nothing.
                switch (checkedId) {
                    case R.id.integral_radio1:
                        if (!TextUtil.isNull(integralDetailsPost.type)) {
                            post_type = "";
                            getListData(true, 0);
                        }
                        break;
                    case R.id.integral_radio2:
                        if (!integralDetailsPost.type.equals("0")) {
                            post_type = "0";
                            getListData(true, 0);
                        }
                        break;
                    case R.id.integral_radio3:
                        if (!integralDetailsPost.type.equals("1")) {
                            post_type = "1";
                            getListData(true, 0);
                        }
                        break;
                }

            }
        });
        // The first load uses the empty filter, the same value radio1 sets.
        getListData(true, 0);
    }

    private void getListData(boolean isShow, int type) {
        if (type == 0) {
            page = 1;
        }
        // The request object is shared, so its filter and page must be set before every execute.
        integralDetailsPost.type = post_type;
        integralDetailsPost.page = page;
        integralDetailsPost.execute(context, isShow, type);
    }

    private IntegralDetailsPost integralDetailsPost = new IntegralDetailsPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on while records remain; refresh is enabled only when there is
                // at least one record.
                smartRefreshLayout.setEnableLoadMore(info.result.total > (info.result.current_page * info.result.per_page));
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                if (type == 0) {
                    integralAdapter = new InteDetailsAdapter(IntegralDetailsActivity.this, info.result.data);
                    setList(integralAdapter);
                    // An empty first page passes an image and a text to AsyActivityView.nothing
                    // for this request class.
                    if (integralAdapter.info.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(Integer.valueOf(R.mipmap.dhjl_no));
                        asyList.list.add(Integer.valueOf(R.string.no_recoverd));
                        AsyActivityView.nothing(context, IntegralDetailsPost.class, asyList);
                    }
                } else {
                    // Appending depends on the adapter created by an earlier type 0 reply.
                    integralAdapter.info.addAll(info.result.data);
                    integralAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both spinners after every reply.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


}
