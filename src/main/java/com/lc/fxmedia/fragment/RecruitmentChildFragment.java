/*
 * Shows one category of recruitment and trade listings, filtered by type and area, in a paged list
 * with pull-to-refresh and load-more. getData copies the current page, area and type into the
 * shared RecruitmentListPost and runs it. The success callback replaces or extends list, then
 * advances page. Pull-to-refresh and a matching RecruitmentType event restart from page 1.
 * changeAreaId also resets to page 1 but fetches only while the fragment is visible. Load-more
 * reuses the page left by the last successful response. Tapping a row opens
 * RecruitmentDetailsActivity with that row's item.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RecruitmentDetailsActivity;
import com.lc.fxmedia.conn.RecruitmentListPost;
import com.lc.fxmedia.entity.RecruitmentItemBean;
import com.lc.fxmedia.entity.RecruitmentListDataBean;
import com.lc.fxmedia.eventbus.RecruitmentType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RecruitmentChildFragment extends com.miretix.widget.BaseFragment {

    /**
     * Stores type and areaId directly on the new instance; no Bundle arguments are set.
     */
    public static RecruitmentChildFragment newInstance(int type, int areaId) {
        RecruitmentChildFragment frag = new RecruitmentChildFragment();
        frag.type=type;
        frag.areaId=areaId;
        return frag;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    public int type;
    /**
     * Stays -1 until newInstance or changeAreaId sets it, and is sent as area_id unchanged.
     */
    private int areaId=-1;
    RecycleViewAdapter recycleViewAdapter;
    /**
     * One list is shared by the adapter and the click handler, so a clicked position indexes
     * straight into it.
     */
    List<RecruitmentItemBean> list = new ArrayList<>();
    private String memberId;
    /**
     * The next page to request; it starts at 1 and rises after each successful response.
     */
    private int page = 1;
    public int totalPage=0;

    public void changeAreaId(int areaId) {
        this.areaId = areaId;
        // Clearing before the reload drops the old area's rows at once. The request is sent only
        // while visible; otherwise the next refresh or matching event loads the new area from page
        // 1.
        list.clear();
        if (recycleViewAdapter != null)
            recycleViewAdapter.notifyDataSetChanged();
        page = 1;
        if (isVisible())
            getData();
    }

    RecruitmentListPost recruitmentListPost = new RecruitmentListPost(new AsyCallBack<RecruitmentListDataBean>() {
        @Override
        public void onSuccess(String toast, int type, RecruitmentListDataBean recruitmentListDataBean) throws Exception {
            super.onSuccess(toast, type, recruitmentListDataBean);
            if (recruitmentListDataBean != null && recruitmentListDataBean.code == 0) {
                if (recruitmentListDataBean.data != null) {
                    if (recruitmentListDataBean.data.list != null) {
                        // On page 1 the old rows are dropped first, so a refresh replaces the
                        // list, while later pages append. For example, after pages 1 and 2 page is
                        // 3; a refresh resets it to 1, then clears, refills with at most 20 rows
                        // and leaves page at 2.
                        if (page == 1) {
                            list.clear();
                        }

                        list.addAll(recruitmentListDataBean.data.list);
                        recycleViewAdapter.setNewData(list);
                        // Incremented only after data arrived, so a failed or empty response makes
                        // the next request ask for the same page again.
                        page++;
                    }
                }
            }
            // On success the indicators stop 1000 ms later, even when the body held no list;
            // onFail stops them at once.
            refreshLayout.postDelayed(() -> {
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

    @Override
    protected int getContentId() {
        return R.layout.frag_recruitment_child;
    }

    @Override
    protected void onCreateUI(View view, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_frag_recruit);
        refreshLayout = view.findViewById(R.id.srl_frag_recruit);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(manager);
        recycleViewAdapter = new RecycleViewAdapter(R.layout.item_recruitment, list);
        recycleViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(requireContext(), RecruitmentDetailsActivity.class);
                // The item is put under the key "RecruitmentItemBean", which
                // RecruitmentDetailsActivity must read back with that same key.
                intent.putExtra("RecruitmentItemBean", list.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(recycleViewAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so that onSuccess clears the list before adding; load
                // more keeps the current page value.
                page = 1;
                getData();
            }
        });

        getData();
    }

    @Subscribe
    public void onEvent(RecruitmentType recruitmentType) {
        int type = recruitmentType.type;
        // Only the fragment whose type matches the event reloads, starting again from page 1.
        if (this.type == type) {
            page = 1;
            getData();
        }
    }

    public void getData() {
        memberId = BaseApplication.basePreferences.readMemberId();
        recruitmentListPost.area_id = areaId;
        recruitmentListPost.page = page;
        // Every request sends a page size of 20 and status 1, along with the type given to
        // newInstance.
        recruitmentListPost.pagesize = 20;
        recruitmentListPost.status = 1;
        recruitmentListPost.type = type;
        recruitmentListPost.execute();
    }

    @Override
    protected void onInitFinish(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onShowChanged(boolean isShow) {
    }

    static class RecycleViewAdapter extends BaseQuickAdapter<RecruitmentItemBean, BaseViewHolder> {
        public RecycleViewAdapter(int id, List<RecruitmentItemBean> list) {
            super(id, list);
        }


        @Override
        protected void convert(BaseViewHolder helper, RecruitmentItemBean item) {
            helper.setText(R.id.tv_item_recruit_title, item.getTitle())
                    .setText(R.id.tv_item_recruit_area, item.getArea_name())
                    .setText(R.id.tv_item_recruit_address, item.getAddress())
                    .setText(R.id.tv_item_recruit_details, item.getDetails())
                    .setText(R.id.tv_item_recruit_user, item.getContact())
                    .setText(R.id.tv_item_recruit_date, item.getDate())
                    .setText(R.id.tv_item_recruit_phone, item.getPhone());
            // Type codes 1 to 5 map to labels for buying, renting, job seeking, hiring and idle
            // goods transfer; any other code keeps the fallback label.
            int type = item.getType();
            String typeSt = "未知";
            switch (type) {
                case 1:
                    typeSt = "求购";
                    break;
                case 2:
                    typeSt = "出租";
                    break;
                case 3:
                    typeSt = "求职";
                    break;
                case 4:
                    typeSt = "招聘";
                    break;
                case 5:
                    typeSt = "闲置转让";
                    break;
            }
            helper.setText(R.id.tv_item_recruit_type, typeSt);
        }
    }

}
