/*
 * Shows a paged, pull-to-refresh list of commerce entries fetched by ApiRequest.getCommerceList
 * and filtered by a search key, a commerce type and a province id. These three filter fields are
 * state shared across the class. onCreateUI may replace the type from the arguments. The public
 * setters change one filter and restart from page 1. loadData reads all three, plus the adapter's
 * current page, on every request. onInitFinish installs the row binding and click handler before
 * firing the first load, and tapping a row opens the enterprise introduction route with that
 * entry's store id.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;

import okhttp3.Call;

public class ContactCommerceListFrag extends BaseFragment {

    private MenuRecycleView<Holder, MerchantEnterpriseListBean.DataBean> mrvList;
    /**
     * An empty string means no search filter; the value is sent as-is with each request.
     */
    private String searchKey = "";
    /**
     * Stays "1" when the arguments omit "commerceType"; setCommerceType compares against this
     * value to skip a reload when nothing changed.
     */
    private String commerceType = "1";
    /**
     * Never null, because setProvinceId turns null into "", so every request carries a string
     * here.
     */
    private String provinceId = "";

    @Override
    protected int getContentId() {
        return R.layout.frag_merchant_enterprise_list_child;
    }

    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            commerceType = getArguments().getString("commerceType", "1");
        }

        SmartRefreshLayout srlList = findViewById(R.id.srl_list);
        mrvList = findViewById(R.id.mrv_list);
        mrvList.setListAdapter(Holder.class);

        // Refresh and load-more both call the same loadData; which page is requested depends only
        // on the page counter the widget keeps in its adapter.
        mrvList.registerSmartRefreshLayout(srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, MerchantEnterpriseListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, MerchantEnterpriseListBean.DataBean data) {
                holder.tvMerchantName.setText(data.getStore_name());
                ProjectUtil.loadImg(holder.ifvCover, data.getLogo());
                bindText(holder.itvUserName, data.getFull_name());
                bindText(holder.itvPhone, data.getPhone());
                bindText(holder.itvLocation, data.getAddress());
                // Content is parsed as HTML in legacy mode, and null content becomes "" so
                // fromHtml always receives a string.
                holder.stvMainProducts.setText(HtmlCompat.fromHtml(data.getContent() == null ? "" : data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onItemClick(Holder holder, int position, MerchantEnterpriseListBean.DataBean data) {
                HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", data.getStore_id());
            }
        });

        loadData();
    }

    /**
     * Resets the adapter to page 1 before reloading so results for the new key start from the
     * first page. If mrvList is still null, only the field is stored, and the first load in
     * onInitFinish uses it.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        if (mrvList != null) {
            mrvList.getMenuAdapter().setPage(1);
            loadData();
        }
    }

    public void setCommerceType(String commerceType) {
        // Setting the same type again, including null onto null, returns early without sending a
        // request.
        if (TextUtils.equals(this.commerceType, commerceType)) {
            return;
        }
        this.commerceType = commerceType;
        if (mrvList != null) {
            mrvList.getMenuAdapter().setPage(1);
            loadData();
        }
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId == null ? "" : provinceId;
        if (mrvList != null) {
            mrvList.getMenuAdapter().setPage(1);
            loadData();
        }
    }

    /**
     * Hides the view when the text is null or empty, so a recycled row never shows an earlier
     * entry's text; setText runs only for non-empty text.
     */
    private void bindText(IconTextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private void loadData() {
        // The page is read from the adapter at call time, so callers must set the page first. A
        // null response or null data list is ignored. Otherwise the list is copied into a new
        // ArrayList before going to refreshOrInsertData. Errors are dropped and the list keeps its
        // current rows.
        ApiRequest.getCommerceList(mrvList.getMenuAdapter().getPage(), searchKey, commerceType, provinceId, new ApiRequest.Callback<MerchantEnterpriseListBean>() {
            @Override
            public void onSuccess(String requestId, MerchantEnterpriseListBean listBean) {
                if (listBean != null && listBean.getData() != null) {
                    mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(listBean.getData()));
                }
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
     * Looks up the six views of one row once, in the constructor, so binding does no view
     * searches.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private final ImageFilterView ifvCover;
        private final TextView tvMerchantName;
        private final IconTextView itvUserName;
        private final IconTextView itvPhone;
        private final IconTextView itvLocation;
        private final StyleTextView stvMainProducts;

        public Holder(View itemView) {
            super(itemView);
            ifvCover = itemView.findViewById(R.id.ifv_cover);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            itvUserName = itemView.findViewById(R.id.itv_user_name);
            itvPhone = itemView.findViewById(R.id.itv_phone);
            itvLocation = itemView.findViewById(R.id.itv_location);
            stvMainProducts = itemView.findViewById(R.id.stv_main_products);
        }
    }
}
