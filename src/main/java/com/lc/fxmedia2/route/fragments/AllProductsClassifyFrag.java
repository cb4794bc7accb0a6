/*
 * Shows a three-level product category browser in a ClassifyRecycleView, loaded by a single
 * ApiRequest.getProductClassify call in onInitFinish, with ProductClassifyBean at every level. For
 * each top-level entry, the listener keeps only its last child as the second-level header and
 * lists all of its children as third-level tiles, caching that children list between the two
 * calls. The top-level goods_classify_id recorded on click and the category type from the
 * arguments go to RouteModule.ALL_TWO_CLASSIFY from the header's more button, from a tile click or
 * from the search bar; no province or city is sent.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.ProductClassifyBean;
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
 * 全部产品分类
 */
public class AllProductsClassifyFrag extends BaseFragment {
    /**
     * All three levels use ProductClassifyBean, because children are of the same bean type as
     * their parent.
     */
    private ClassifyRecycleView<Holder, ProductClassifyBean, ProductClassifyBean, ProductClassifyBean> crvList;
    private AppBarLayout ablActionBar;
    private Serializable businessCenterClassifyOne;
    /**
     * Stays -1 until a top-level click records a goods_classify_id; the search bar always sends -1
     * instead.
     */
    private int oneClassifyId = -1;//一级分类id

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
        crvList.setOnListener(new ClassifyRecycleView.OnListener<Holder, ProductClassifyBean, ProductClassifyBean,
                ProductClassifyBean>() {
            // Children of the top-level entry last passed to getTwoClassifyData;
            // getThreeClassifyData returns this same list, so it is null before that call.
            private List<ProductClassifyBean> children;

            @Override
            public void onBindOneClassifyData(Holder holder, int position, ProductClassifyBean productClassifyBean) {
                holder.tvName.setText(productClassifyBean.getTitle());
            }

            @Override
            public void onOneClassifyItemClick(View headView, Holder holder, int position, ProductClassifyBean productClassifyBean) {
                oneClassifyId = productClassifyBean.getGoods_classify_id();
            }

            @Override
            public List<ProductClassifyBean> getTwoClassifyData(int firstPos,
                                                                ProductClassifyBean productClassifyBean) {
                children = productClassifyBean.getChildren();
                // Trimming works on a copy, leaving children whole for the third level.
                ArrayList<ProductClassifyBean> list = new ArrayList<>(children);
                // Keeps only the last child; e.g. [A, B, C] becomes [C], and an empty children
                // list yields no header.
                while (list.size() > 1) {
                    list.remove(0);
                }
                return list;
            }

            @Override
            public void onBindTwoClassifyData(View titleView, int position, ProductClassifyBean twoClassifyBean, int firstPos) {
                if (titleView == null)
                    return;
                TextView tvTitle = titleView.findViewById(R.id.tv_name);
                IconTextView itvMore = titleView.findViewById(R.id.itv_more);
                tvTitle.setText(twoClassifyBean.getTitle());
                // The lambda captures this header's bean; its map carries the top-level id, the
                // header child's id and title, and the category type.
                itvMore.setOnClickListener(v -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("oneClassifyId", oneClassifyId);
                    map.put("twoClassifyId", twoClassifyBean.getGoods_classify_id());
                    map.put("title", twoClassifyBean.getTitle());
                    map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                    HostActivity.gotoActivity(RouteModule.ALL_TWO_CLASSIFY, map);
                });
            }

            @Override
            public List<ProductClassifyBean> getThreeClassifyData(int secondPos, ProductClassifyBean childrenBean) {
                // Both arguments are unused; the header child also appears among these tiles.
                return children;
            }

            @Override
            public void onBindThreeClassifyData(Holder holder, int position,
                                                ProductClassifyBean childrenBean,
                                                int firstPos, int twoPos) {
                // Third-level rows reuse Holder: the cover and second name are shown, and the
                // top-level name and more icon are hidden.
                holder.icvCover.setVisibility(View.VISIBLE);
                holder.tvName2.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.GONE);
                holder.itvMore.setVisibility(View.GONE);
                ProjectUtil.loadImg(holder.icvCover, childrenBean.getFile());
                holder.tvName2.setText(childrenBean.getTitle());
            }

            @Override
            public void onThreeClassifyItemClick(Holder holder, int position,
                                                 ProductClassifyBean childrenBean, int firstPos,
                                                 ProductClassifyBean parentData,
                                                 int secondPos, ProductClassifyBean childrenBean2) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("oneClassifyId", oneClassifyId);
                // The tapped tile's own id goes under twoClassifyId, the key the header's more
                // button fills with the header child's id.
                map.put("twoClassifyId", childrenBean.getGoods_classify_id());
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
        // Only the category type is read; with no arguments it stays null and is forwarded as
        // null.
        if (getArguments() != null)
            businessCenterClassifyOne = getArguments().getSerializable("BusinessCenterClassifyOne");

        ApiRequest.getProductClassify(2, new ApiRequest.Callback<ArrayList<ProductClassifyBean>>() {
            @Override
            public void onSuccess(String json, ArrayList<ProductClassifyBean> productClassifyBeans) {
                crvList.setDataList(productClassifyBeans);
                // Called after setDataList so that position 0 refers to the new entries.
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
                // Search opens with no category chosen (both ids -1, empty title and keyword,
                // isShowSearch true), keeping only the category type.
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
