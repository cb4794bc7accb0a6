/*
 * Hosts a search bar and a province picker above a child ContactCommerceBusinessDistrictFrag and
 * forwards the chosen province id and the trimmed search text to that child. onInitFinish reads
 * the type from the "type" argument, sets the title and search hint from it, and passes it on to
 * the child in its arguments. A search can start from the search button, the keyboard search
 * action, the clear icon or a province pick, and every one of these goes through applySearch. Each
 * time the page is shown again, the child is asked to refresh.
 */
package com.lc.fxmedia2.route.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.dialog.SystemDialog;
import com.miretix.utils.KeyboardUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ContactCommerceListPageFrag extends BaseFragment {

    private IconTextView itvLocation;
    private EditText etSearch;
    /**
     * Visible only while the search field holds text; the TextWatcher below toggles it.
     */
    private ImageView ivSearchClear;
    private String commerceType = "1";
    /**
     * An empty string means no province. The value is kept until a province is picked and is sent
     * with every search.
     */
    private String provinceId = "";
    /**
     * Created in onInitFinish and null before then, which is why applySearch and onShowChanged
     * check it.
     */
    private ContactCommerceBusinessDistrictFrag businessDistrictFragment;

    @Override
    protected int getContentId() {
        return R.layout.frag_contact_commerce_list_page;
    }

    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        AppBarLayout abl = findViewById(R.id.abl_action_bar);
        abl.isImmersiveStatusBar(false);
        abl.setAppBarType(RouteModule.COMMERCE_LIST);
        itvLocation = findViewById(R.id.itv_location);
        etSearch = findViewById(R.id.et_search);
        ivSearchClear = findViewById(R.id.iv_search_clear);

        itvLocation.setOnClickListener(v -> chooseProvince());
        findViewById(R.id.tv_search).setOnClickListener(v -> applySearch());
        // The text is cleared first so the search that follows runs with an empty key.
        ivSearchClear.setOnClickListener(v -> {
            etSearch.setText("");
            applySearch();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivSearchClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard's search action runs the same applySearch as the search button.
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, i, event) -> {
            applySearch();
            return false;
        });
    }

    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        // Missing arguments and a missing "type" key both fall back to "1", which picks the first
        // title and hint. Any other value picks the second pair.
        commerceType = getArguments() == null ? "1" : getArguments().getString("type", "1");
        boolean isMerchant = "1".equals(commerceType);
        AppBarLayout abl = findViewById(R.id.abl_action_bar);
        abl.setTitleText(isMerchant ? "商会协会" : "俱乐部");
        TextView tvSearch = findViewById(R.id.tv_search);
        tvSearch.setHint(isMerchant ? "搜索商会协会" : "搜索俱乐部");

        // The type is copied into the child's arguments under the same "type" key, and replace
        // swaps out any fragment already in the container.
        businessDistrictFragment = new ContactCommerceBusinessDistrictFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", commerceType);
        businessDistrictFragment.setArguments(bundle);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_business_district, businessDistrictFragment)
                .commit();
    }

    private void applySearch() {
        if (businessDistrictFragment != null) {
            // The text is trimmed, so a query of only spaces is sent as empty. Nothing happens
            // until the child fragment exists.
            businessDistrictFragment.updateFilters(provinceId, etSearch.getText().toString().trim());
        }
    }

    private void chooseProvince() {
        // Each tap fetches the province list again, and a null or empty result shows no dialog.
        ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String requestId, ProvinceDictBean bean) {
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                new SystemDialog<ProvinceDictBean.DataBean>(activity)
                        .setContent(new ArrayList<>(bean.getData()), "area_name", Color.BLACK, 14)
                        .create(new SystemDialog.OnDialogListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Rejects a position outside the fetched list before indexing into
                                // it.
                                if (position < 0 || position >= bean.getData().size()) {
                                    return;
                                }
                                ProvinceDictBean.DataBean data = bean.getData().get(position);
                                // A negative area id maps to "", meaning no province filter; for
                                // example, id -1 gives "" and id 12 gives "12". The label then
                                // shows the area name, and the search reruns with the new id and
                                // the current text.
                                provinceId = data.getArea_id() < 0 ? "" : String.valueOf(data.getArea_id());
                                itvLocation.setText(data.getArea_name());
                                applySearch();
                            }
                        }).show();
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Builds route parameters from the stored business-center location. provinceId is -1 when
     * nothing is stored, and type is the current commerce type.
     */
    private void openBusinessDistrictSearch() {
        CityDictBean cityDictBean = BaseApplication.basePreferences.readBusinessCenterLocal();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("provinceId", cityDictBean == null ? -1 : cityDictBean.getSelProvinceId());
        hashMap.put("type", commerceType);
        HostActivity.gotoActivity(RouteModule.COMMERCE_DISTRICT_LIST, hashMap);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onShowChanged(boolean isShow) {
        // Refreshes the child only when the page becomes visible, not when it is hidden.
        if (isShow && businessDistrictFragment != null) {
            businessDistrictFragment.refreshData();
        }
    }
}
