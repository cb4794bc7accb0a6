/*
 * Shows a three-level category browser for business enterprise classifications in a
 * ClassifyRecycleView, filled by one ApiRequest call made in onInitFinish. For each top-level
 * entry, the listener keeps only its last child as the second-level header and lists all of its
 * children as third-level tiles, caching the top-level bean between those two calls. The fragment
 * arguments supply the category type, province and city. These values, with the top-level id
 * recorded on click, are passed to RouteModule.ALL_TWO_CLASSIFY from the header's more button,
 * from a tile click or from the search bar.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.BusinessEnterpriseClassifyBean;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.ClassifyRecycleView;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 全部分类
 */
public class AllClassifyFrag extends BaseFragment {
    /**
     * One Holder type serves every row; top-level rows are BusinessEnterpriseClassifyBean, while
     * second and third levels are its ChildrenBean.
     */
    private ClassifyRecycleView<Holder, BusinessEnterpriseClassifyBean, BusinessEnterpriseClassifyBean.ChildrenBean, BusinessEnterpriseClassifyBean.ChildrenBean> crvList;
    private AppBarLayout ablActionBar;
    /**
     * Category type read from the arguments; it is forwarded unchanged in every navigation map and
     * compared with BusinessCenterClassifyOne.MERCHANT to pick the request parameter.
     */
    private Serializable businessCenterClassifyOne;
    private int oneClassifyId = -1;//一级分类id
    /**
     * Stays -1 when the arguments are null or lack the key, and -1 is then forwarded as is.
     */
    private int provinceId = -1;
    private int cityId = -1;

    @Override
    protected int getContentId() {
        return R.layout.frag_all_classify;
    }

    @Override
    protected void onCreateUI(View view, ViewGroup container, Bundle savedInstanceState) {
        ablActionBar = (AppBarLayout) findViewById(R.id.abl_action_bar);
        ablActionBar.setAppBarType(RouteModule.ALL_CLASSIFY);
        crvList = (ClassifyRecycleView) findViewById(R.id.crv_list);
        crvList.setListAdapter(Holder.class);
        crvList.setOnListener(new ClassifyRecycleView.OnListener<Holder, BusinessEnterpriseClassifyBean, BusinessEnterpriseClassifyBean.ChildrenBean,
                BusinessEnterpriseClassifyBean.ChildrenBean>() {
            // Assigned only by getTwoClassifyData and read by getThreeClassifyData, so the third
            // level shows the children of the top-level entry last passed to getTwoClassifyData;
            // it is null before that first call.
            private BusinessEnterpriseClassifyBean businessEnterpriseClassifyBean;

            @Override
            public void onBindOneClassifyData(Holder holder, int position, BusinessEnterpriseClassifyBean businessEnterpriseClassifyBean) {
                holder.tvName.setText(businessEnterpriseClassifyBean.getTitle());
            }

            @Override
            public void onOneClassifyItemClick(View headView, Holder holder, int position, BusinessEnterpriseClassifyBean businessEnterpriseClassifyBean) {
                // Recorded so that later navigation maps carry the chosen top-level id; before any
                // click it stays -1.
                oneClassifyId = businessEnterpriseClassifyBean.getId();
            }

            @Override
            public List<BusinessEnterpriseClassifyBean.ChildrenBean> getTwoClassifyData(int firstPos,
                                                                                        BusinessEnterpriseClassifyBean businessEnterpriseClassifyBean) {
                this.businessEnterpriseClassifyBean = businessEnterpriseClassifyBean;
                // Trimming happens on a copy, so the children list that getThreeClassifyData
                // returns later keeps every element.
                ArrayList<BusinessEnterpriseClassifyBean.ChildrenBean> list = new ArrayList<>(
                        this.businessEnterpriseClassifyBean.getChildren());
                // Removes from the front until one element remains, so only the last child becomes
                // the header; e.g. children [A, B, C] give [C], and an empty list stays empty with
                // no header.
                while (list.size() > 1) {
                    list.remove(0);
                }
                return list;
            }

            @Override
            public void onBindTwoClassifyData(View titleView, int position, BusinessEnterpriseClassifyBean.ChildrenBean twoClassifyBean, int firstPos) {
                // A null title view leaves nothing to bind.
                if (titleView == null)
                    return;
                TextView tvTitle = titleView.findViewById(R.id.tv_name);
                IconTextView itvMore = titleView.findViewById(R.id.itv_more);
                tvTitle.setText(twoClassifyBean.getTitle());
                // The lambda captures this header's bean, so each rebind replaces the listener
                // with one for the current child.
                itvMore.setOnClickListener(v -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("provinceId", provinceId);
                    map.put("cityId", cityId);
                    map.put("oneClassifyId", oneClassifyId);
                    map.put("twoClassifyId", twoClassifyBean.getId());
                    map.put("title", twoClassifyBean.getTitle());
                    map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                    HostActivity.gotoActivity(RouteModule.ALL_TWO_CLASSIFY, map);
                });
            }

            @Override
            public List<BusinessEnterpriseClassifyBean.ChildrenBean> getThreeClassifyData(int secondPos, BusinessEnterpriseClassifyBean.ChildrenBean childrenBean) {
                // Both arguments are ignored; the full children list is returned, so the child
                // used as the header also appears among the tiles.
                return businessEnterpriseClassifyBean.getChildren();
            }

            @Override
            public void onBindThreeClassifyData(Holder holder, int position,
                                                BusinessEnterpriseClassifyBean.ChildrenBean childrenBean, int firstPos, int twoPos) {
                // Third-level rows reuse Holder: the cover and second name are shown, and the
                // top-level name and more icon are hidden.
                holder.icvCover.setVisibility(View.VISIBLE);
                holder.tvName2.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.GONE);
                holder.itvMore.setVisibility(View.GONE);
                ProjectUtil.loadImg(holder.icvCover, childrenBean.getWeb_file());
                holder.tvName2.setText(childrenBean.getTitle());
            }

            @Override
            public void onThreeClassifyItemClick(Holder holder, int position,
                                                 BusinessEnterpriseClassifyBean.ChildrenBean childrenBean, int firstPos,
                                                 BusinessEnterpriseClassifyBean firstData, int twoPos,
                                                 BusinessEnterpriseClassifyBean.ChildrenBean twoData) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("provinceId", provinceId);
                map.put("cityId", cityId);
                map.put("oneClassifyId", oneClassifyId);
                // The tapped tile's own id goes under twoClassifyId, the same key the header's
                // more button fills with the header child's id.
                map.put("twoClassifyId", childrenBean.getId());
                map.put("title", childrenBean.getTitle());
                map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                HostActivity.gotoActivity(RouteModule.ALL_TWO_CLASSIFY, map);
            }
        });
        // Taps on the search bar are routed to onClick.
        setOnClickListener(R.id.lly_search);
    }

    @Override
    protected void onInitFinish(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            businessCenterClassifyOne = getArguments().getSerializable("BusinessCenterClassifyOne");
            provinceId = getArguments().getInt("provinceId", -1);
            cityId = getArguments().getInt("cityId", -1);
        }
        // Request parameter is 4 by default and 3 when the category type is the MERCHANT constant;
        // the check compares references, so a missing argument keeps 4.
        int i = 4;
        if (businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT) {
            i = 3;
        }
        ApiRequest.getBusinessEnterpriseClassify(2, i, new ApiRequest.Callback<ArrayList<BusinessEnterpriseClassifyBean>>() {
            @Override
            public void onSuccess(String json, ArrayList<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyBeans) {
                crvList.setDataList(businessEnterpriseClassifyBeans);
                // Runs after setDataList so that position 0 refers to the freshly loaded entries.
                crvList.performOneClassifyItemClick(0);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }

    /**
     * View holder shared by top-level and third-level rows; it looks up all four views once at
     * construction.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private IconView icvCover;
        private TextView tvName2;
        private IconTextView itvMore;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            icvCover = itemView.findViewById(R.id.icv_cover);
            tvName2 = itemView.findViewById(R.id.tv_name2);
            itvMore = itemView.findViewById(R.id.itv_more);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search bar id is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.lly_search:
                HashMap<String, Object> map = new HashMap<>();
                map.put("provinceId", provinceId);
                map.put("cityId", cityId);
                // Search opens with no category chosen (both ids -1, empty title and keyword,
                // isShowSearch true), while province, city and category type are kept.
                map.put("oneClassifyId", -1);
                map.put("twoClassifyId", -1);
                map.put("title", "");
                map.put("searchKey", "");
                map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                map.put("isShowSearch", true);
                HostActivity.gotoActivity(RouteModule.ALL_TWO_CLASSIFY, map);
                break;
        }
    }
}
