/*
 * Lists the logged-in member's postings page by page inside a pull-to-refresh layout, opens a
 * tapped row in RecruitmentDetailsActivity, and closes a posting by sending it status 2. getData
 * sends the stored member id and the page counter, and the list callback clears the shared list
 * when page is 1, appends the results, then advances page. A refresh and a successful close both
 * reset page to 1 before reloading, while load-more reuses the counter. The three views come from
 * RecruitmentManagerActivity_ViewBinding.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RecruitmentListPost;
import com.lc.fxmedia.conn.RecruitmentSetPost;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.RecruitmentItemBean;
import com.lc.fxmedia.entity.RecruitmentListDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentManagerActivity extends BaseActivity {

    ImageView back;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RecycleViewAdapter recycleViewAdapter;

    /**
     * The adapter and both click handlers use this same list object, so positions always refer to
     * it.
     */
    List<RecruitmentItemBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_manage);

        // back, recyclerView and refreshLayout are assigned by the binding class, which must have
        // run before this line.
        back.setOnClickListener(view->finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recycleViewAdapter = new RecycleViewAdapter(R.layout.item_recruit_manager,list);
        recycleViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(RecruitmentManagerActivity.this,RecruitmentDetailsActivity.class);
            // The key matches the one RecruitmentDetailsActivity reads.
            intent.putExtra("RecruitmentItemBean",list.get(position));
            startActivity(intent);
        });
        // Child clicks arrive only from views registered through addOnClickListener in convert,
        // which here is only the close button.
        recycleViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.tv_item_recruit_manager_close){
                ToastUtil.Toast(this,"关闭");
                closeSingleRecruitment(list.get(position));

            }
        });
        recyclerView.setAdapter(recycleViewAdapter);

        // Load-more requests whatever page the last successful load advanced to, while refresh
        // starts again from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        getData();
    }


    /**
     * Marks the posting as status 2, which the adapter shows as closed. On success it reloads from
     * page 1, so the row is redrawn without its close button. On failure the list is left as it
     * is.
     */
    public void closeSingleRecruitment(RecruitmentItemBean itemBean){
        RecruitmentSetPost post = new RecruitmentSetPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
                super.onSuccess(toast, type, baseModel);
                page = 1;
                getData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        post.intermediary_id = itemBean.getIntermediary_id();
        post.status = 2;
        post.execute();
    }


    /**
     * The next page to request, which grows only after a successful response that carries a list.
     */
    private int page = 1;
    public int totalPage = 0;
    /**
     * One request object serves every load, and getData overwrites its fields before each execute.
     * The callbacks touch the views and the adapter only after onCreate has set them up.
     */
    RecruitmentListPost recruitmentListPost = new RecruitmentListPost(new AsyCallBack<RecruitmentListDataBean>() {
        @Override
        public void onSuccess(String toast, int type, RecruitmentListDataBean recruitmentListDataBean) throws Exception {
            super.onSuccess(toast, type, recruitmentListDataBean);
            // A null body, a nonzero code or a missing list leaves both the list and page
            // unchanged, but the spinners still stop.
            if(recruitmentListDataBean!=null&&recruitmentListDataBean.code==0){
                if(recruitmentListDataBean.data!=null&&recruitmentListDataBean.data.list!=null){
                    // For example, a refresh sets page to 1, a 20-item reply replaces the list,
                    // and page becomes 2. The next load-more then asks for page 2 and appends.
                    if(page==1){
                        list.clear();
                    }
                    list.addAll(recruitmentListDataBean.data.list);
                    recycleViewAdapter.setNewData(list);
                    page = page + 1;
                }

            }
            // After success the spinners stop 1000 ms later, while onFail stops them at once.
            refreshLayout.postDelayed(()->{
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            },1000);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });
    /**
     * Requests 20 items per page with status 0 for the stored member id and the current page.
     */
    public void getData(){
        String memberId = BaseApplication.basePreferences.readMemberId();
        recruitmentListPost.member_id = memberId;
        recruitmentListPost.page = page;
        recruitmentListPost.pagesize = 20;
        recruitmentListPost.status = 0;
        recruitmentListPost.execute();
    }


    /**
     * Static, so it holds no reference to the activity, and it draws one row per posting.
     */
    static class RecycleViewAdapter extends BaseQuickAdapter<RecruitmentItemBean, BaseViewHolder>{

        public RecycleViewAdapter(int layoutResId, List<RecruitmentItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecruitmentItemBean item) {
            helper.setText(R.id.tv_item_recruit_manager_time, "" + item.getDate());
            helper.setText(R.id.tv_item_recruit_manager_title, "" + item.getTitle());
            // The same code-to-label table as RecruitmentDetailsActivity.
            int type = item.getType();
            String typeStr = "未知";
            switch (type) {
                case 1:
                    typeStr = "求购";
                    break;
                case 2:
                    typeStr = "出租";
                    break;
                case 3:
                    typeStr = "求职";
                    break;
                case 4:
                    typeStr = "招聘";
                    break;
                case 5:
                    typeStr = "闲置转让";
                    break;
            }
            helper.setText(R.id.tv_item_recruit_manager_type, ""+typeStr);
            // Only status 1 shows the close button and the first status label, and any other
            // status, including 2, shows the second label.
            helper.setVisible(R.id.tv_item_recruit_manager_close,item.getStatus()==1);
            helper.setText(R.id.tv_item_recruit_manger_status,item.getStatus()==1?"展示中": "已关闭");

            /**
             * 1:展示中
             * 2:已关闭
             */

            helper.addOnClickListener(R.id.tv_item_recruit_manager_close);
        }
    }
}
