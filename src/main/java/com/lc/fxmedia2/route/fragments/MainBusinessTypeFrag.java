/*
 * Shows a two-level classification picker loaded from ApiRequest.getBusinessEnterpriseClassify,
 * where each first-level entry expands to its children list. The "enterType" argument, or -1 when
 * it is absent, is passed to the request along with the constant 2. Picking a child writes the
 * combined title and both ids into public static fields and then finishes the activity, so whoever
 * reads those fields afterwards sees the latest pick.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.BusinessEnterpriseClassifyBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.miretix.widget.SecondaryRecycleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainBusinessTypeFrag extends BaseFragment {
    /**
     * These are static, so the three values outlive this fragment and hold the last selection.
     * They start as "" and -1.
     */
    public static String title = "";
    public static int oneClassifyId = -1;
    public static int twoClassifyId = -1;

    private SecondaryRecycleView<Holder, BusinessEnterpriseClassifyBean, BusinessEnterpriseClassifyBean.ChildrenBean> srvList;

    @Override
    protected int getContentId() {
        return R.layout.frag_main_business_type;
    }

    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        AppBarLayout abl = findViewById(R.id.abl_action_bar);
        abl.setAppBarType(RouteModule.MAIN_BUSINESS_TYPE);
        srvList = findViewById(R.id.srv_list);
        srvList.setListAdapter(Holder.class);
        srvList.setOnListener(new SecondaryRecycleView.OnListener<Holder, BusinessEnterpriseClassifyBean, BusinessEnterpriseClassifyBean.ChildrenBean>() {
            @Override
            public void onBindFirstListData(Holder holder, int position, BusinessEnterpriseClassifyBean data) {
                holder.itvText.setText(data.getTitle());
            }

            @Override
            public List<BusinessEnterpriseClassifyBean.ChildrenBean> onBindSecondData(int firstPos, BusinessEnterpriseClassifyBean firstData) {
                // The rows under a first-level entry come straight from its children list.
                return firstData.getChildren();
            }

            @Override
            public void onBindSecondListData(Holder holder, int position, BusinessEnterpriseClassifyBean.ChildrenBean data, int firstPos) {
                holder.itvText.setText(data.getTitle());
                // Second-level rows use the same holder type as first-level rows but are given the
                // R.color.color_999999 text color.
                holder.itvText.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            }

            @Override
            public void onItemClick(Holder holder, int firstPos, BusinessEnterpriseClassifyBean firstData, int position, BusinessEnterpriseClassifyBean.ChildrenBean data) {
                // The title joins both levels with no separator; for example, "A" and "B" give
                // "AB". The first-level id comes from the child's parent_id, not from firstData.
                title = firstData.getTitle() + data.getTitle();

                oneClassifyId = data.getParent_id();
                twoClassifyId = data.getId();

                // Finishing the activity closes the picker right after the statics are written.
                activity.finish();
            }
        });
    }

    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        int enterType = getArguments() != null ? getArguments().getInt("enterType", -1) : -1;
        ApiRequest.getBusinessEnterpriseClassify(2, enterType, new ApiRequest.Callback<ArrayList<BusinessEnterpriseClassifyBean>>() {
            @Override
            public void onSuccess(String requestId, ArrayList<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyBeans) {
                // The fetched list becomes the widget's data, and errors are ignored.
                srvList.setDataList(businessEnterpriseClassifyBeans);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }

    /**
     * A holder with a single text view, used for rows at both levels.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private final IconTextView itvText;

        public Holder(View itemView) {
            super(itemView);
            itvText = itemView.findViewById(R.id.itv_text);
        }
    }
}
