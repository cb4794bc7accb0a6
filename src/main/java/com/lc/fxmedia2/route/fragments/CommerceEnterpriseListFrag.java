/*
 * Shows a searchable list of enterprise stores for one organization. onInitFinish reads the title,
 * organization and business enterprise type from the arguments, sets up row binding and makes the
 * first request. Pull-to-refresh, the search button, the keyboard search key, the clear button and
 * a province picked from a dialog all lead to loadData; all but pull-to-refresh go through search,
 * which first resets the adapter to page 1. loadData sends the type, organization, chosen province
 * and trimmed keyword. showList passes the result, or an empty list on failure, to the adapter and
 * toggles the empty view.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.OrganizationStoreListBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.dialog.SystemDialog;
import com.miretix.utils.KeyboardUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommerceEnterpriseListFrag extends BaseFragment {
	private IconTextView itvLocation;
	private EditText etSearch;
	private ImageView ivSearchClear;
	private MenuRecycleView<Holder, OrganizationStoreListBean.DataBean> mrvList;
	private TextView tvEmpty;
	/**
	 * Used when the arguments carry no value; onInitFinish may replace it.
	 */
	private int businessEnterpriseType = 3;
	/**
	 * Stays 0 unless the arguments supply an organizationId; it is sent unchanged with every list
	 * request.
	 */
	private int organizationId;
	/**
	 * Empty until a province is picked in chooseProvince, and sent as-is as the province filter of
	 * every list request.
	 */
	private String provinceId = "";

	@Override
	protected int getContentId() {
		return R.layout.frag_commerce_enterprise_list;
	}

	@Override
	protected void onCreateUI(View mainView, ViewGroup parent, Bundle savedInstanceState) {
		AppBarLayout abl = findViewById(R.id.abl_action_bar);
		abl.isImmersiveStatusBar(true);
		abl.setLeftPadding(15, 0, 0, 0);
		abl.setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
		abl.setTitleSize(16);
		abl.setOnClickCallback(index -> {
			if (index == 100) {
				activity.finish();
			}
		});

		itvLocation = findViewById(R.id.itv_location);
		etSearch = findViewById(R.id.et_search);
		ivSearchClear = findViewById(R.id.iv_search_clear);
		mrvList = findViewById(R.id.mrv_list);
		tvEmpty = findViewById(cj.mobile.R.id.tv_empty);
		SmartRefreshLayout srlList = findViewById(R.id.srl_list);
		// Load-more is off and onLoadMore is empty, so the list grows only through whatever a
		// single loadData response returns.
		srlList.setEnableLoadMore(false);
		mrvList.setListAdapter(Holder.class);
		mrvList.registerSmartRefreshLayout(srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadData();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
			}
		});

		itvLocation.setOnClickListener(v -> chooseProvince());
		findViewById(R.id.tv_search).setOnClickListener(v -> search());
		// Clearing the text before search means the reload runs without a keyword; the TextWatcher
		// below then hides this icon because the field is empty.
		ivSearchClear.setOnClickListener(v -> {
			etSearch.setText("");
			search();
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the clear icon visible only while the field holds text, including text set
				// in code.
				ivSearchClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
			search();
			return false;
		});
	}

	@Override
	protected void onShowChanged(boolean isShow) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onInitFinish(View mainView, Bundle savedInstanceState) {
		// Default title when the arguments carry none or lack a "title" entry.
		String title = "企业";
		if (getArguments() != null) {
			title = getArguments().getString("title", title);
			organizationId = getArguments().getInt("organizationId", 0);
			businessEnterpriseType = getArguments().getInt("businessEnterpriseType", 3);
		}
		((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
		// Set before the first loadData below, so the first response already binds through this
		// listener.
		mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, OrganizationStoreListBean.DataBean>() {
			@Override
			public void onBindListData(Holder viewHolder, int index, OrganizationStoreListBean.DataBean data) {
				viewHolder.name.setText(data.getStore_name());
				ProjectUtil.loadImg(viewHolder.cover, data.getLogo());
				// bindText hides each of these rows when its value is empty rather than showing a
				// blank line.
				bindText(viewHolder.userName, data.getFull_name());
				bindText(viewHolder.phone, data.getPhone());
				bindText(viewHolder.location, data.getAddress());
				// Null or empty content becomes "" before HTML parsing, so the view is cleared
				// rather than given a null source.
				viewHolder.content.setText(HtmlCompat.fromHtml(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
			}

			@Override
			public void onItemClick(Holder viewHolder, int index, OrganizationStoreListBean.DataBean data) {
				// Rows without a positive store id are not clickable targets.
				if (data == null || data.getStore_id() <= 0) {
					return;
				}
				// Type 1 opens the merchant main page with the store id as a String under
				// "integral_order_id"; any other type opens the enterprise introduction with the
				// id as an int under "id".
				if (data.getBusiness_enterprise_type() == 1) {
					HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(data.getStore_id()));
				} else {
					HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", data.getStore_id());
				}
			}
		});
		loadData();
	}

	private void chooseProvince() {
		// The province list is fetched again on every tap; on error nothing is shown.
		ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
			@Override
			public void onSuccess(String response, ProvinceDictBean data) {
				if (data == null || data.getData() == null) {
					return;
				}
				SystemDialog<ProvinceDictBean.DataBean> dialog = new SystemDialog<>(activity);
				// The dialog gets a copy of the province list in the same order, so its item index
				// maps directly back into data.getData().
				dialog.setContent(new ArrayList<>(data.getData()), "area_name", 0xFF000000, 14)
						.create(new SystemDialog.OnDialogListener() {
							@Override
							public void onItemClick(int index) {
								if (index < 0 || index >= data.getData().size()) {
									return;
								}
								ProvinceDictBean.DataBean item = data.getData().get(index);
								// A negative area id clears the province filter by storing "",
								// while any other id is stored as its decimal string.
								provinceId = item.getArea_id() < 0 ? "" : String.valueOf(item.getArea_id());
								itvLocation.setText(item.getArea_name());
								search();
							}
						}).show();
			}

			@Override
			public void onError(Call call, Exception e) {
			}
		});
	}

	private void search() {
		// Resetting to page 1 makes the adapter treat the coming result as a fresh list rather
		// than a further page.
		mrvList.getMenuAdapter().setPage(1);
		loadData();
	}

	private void loadData() {
		// The two empty strings are passed as fixed arguments; only the type, organization,
		// province and keyword change between calls.
		ApiRequest.getOrganizationStoreList(businessEnterpriseType, organizationId, provinceId, "", "",
				etSearch.getText().toString().trim(), new ApiRequest.Callback<OrganizationStoreListBean>() {
					@Override
					public void onSuccess(String response, OrganizationStoreListBean data) {
						showList(data == null ? null : data.getResult());
					}

					@Override
					public void onError(Call call, Exception e) {
						showList(null);
					}
				});
	}

	private void showList(List<OrganizationStoreListBean.DataBean> data) {
		// The list is always copied and null becomes empty, so the adapter never receives null or
		// the response's own list.
		List<OrganizationStoreListBean.DataBean> list = data == null ? new ArrayList<>() : new ArrayList<>(data);
		mrvList.getMenuAdapter().refreshOrInsertData(list);
		// The empty view follows the list just handed over, so a failed request also shows it.
		tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private void bindText(IconTextView view, String text) {
		// Hides the row for null or "" text; old text is left in place while the row is hidden.
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(text)) {
			view.setText(text);
		}
	}

	/**
	 * View references for one store row, bound in onBindListData; content holds the HTML-rendered
	 * description.
	 */
	public static class Holder extends RecyclerView.ViewHolder {
		final ImageFilterView cover;
		final TextView name;
		final IconTextView userName;
		final IconTextView phone;
		final IconTextView location;
		final StyleTextView content;

		public Holder(View itemView) {
			super(itemView);
			cover = itemView.findViewById(R.id.ifv_cover);
			name = itemView.findViewById(R.id.tv_merchant_name);
			userName = itemView.findViewById(R.id.itv_user_name);
			phone = itemView.findViewById(R.id.itv_phone);
			location = itemView.findViewById(R.id.itv_location);
			content = itemView.findViewById(R.id.stv_main_products);
		}
	}
}
