/*
 * Shows a paged grid of products from ApiRequest.getFinlandIndex, with a title bar that can switch
 * into a search bar. onCreate sets up the window, the title, the search input and the list with
 * pull-to-refresh, then loads the first page. Two pieces of state drive every request: the keyword
 * field, which only doSearch changes, and the page number held by the list adapter. loadData reads
 * both at call time. Each response or error ends in updateEmptyView, which toggles the empty-state
 * text from the adapter's current data.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia2.beans.ProductsListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.utils.DisplayMetricsUtil;
import com.miretix.widget.IconView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BenefitsProductsActivity extends AppCompatActivity {

    /**
     * The same value goes to the refresh registration and to every request, so the list's paging
     * and the server's page size stay in step.
     */
    private static final int PAGE_SIZE = 20;

    private LinearLayout llTitleMode;
    private LinearLayout llSearchMode;
    private EditText etSearch;
    private ImageView ivClear;

    private MenuRecycleView<Holder, ProductsListBean.DataBean> mrvList;
    private SmartRefreshLayout srlList;
    private TextView tvEmpty;

    /**
     * Sent with every load, including refresh and load-more, so a search keeps filtering later
     * pages until doSearch sets a new value.
     */
    private String keyword = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态栏：白底深色字
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFFFFFFFF);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, which is why the title
        // gets a top margin further down. Dark status-bar icons are only requested on API 23 and
        // above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        int systemUiFlags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUiFlags);

        setContentView(R.layout.activity_benefits_products);

        View titleContent = findViewById(R.id.title_content);
        int statusBarHeight = Utils.getStatusBarHeight(this);
        // The title's layout params are cast to MarginLayoutParams, so the parent layout must
        // supply margin params. The status-bar height is then used as the top margin.
        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) titleContent.getLayoutParams();
        titleLp.topMargin = statusBarHeight;
        titleContent.setLayoutParams(titleLp);

        ImageView btnBack = (ImageView) findViewById(R.id.base_title_left_img);
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> {
                // 搜索模式下：点击返回先退出搜索模式；否则退出 Activity
                if (llSearchMode != null && llSearchMode.getVisibility() == View.VISIBLE) {
                    switchToTitleMode();
                    return;
                }
                finish();
            });
        }

        // 标题/搜索模式切换
        llTitleMode = (LinearLayout) findViewById(R.id.ll_title_mode);
        llSearchMode = (LinearLayout) findViewById(R.id.ll_search_mode);

        ImageView ivSearchEntry = (ImageView) findViewById(R.id.iv_search_entry);
        if (ivSearchEntry != null) {
            ivSearchEntry.setOnClickListener(v -> switchToSearchMode());
        }

        // 搜索输入框
        etSearch = (EditText) findViewById(R.id.et_search);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the clear icon visible only while the field holds at least one
                    // character. It also reacts to the empty text that the clear button sets.
                    if (ivClear != null) {
                        ivClear.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etSearch.setOnEditorActionListener((v, actionId, event) -> {
                // Both the IME search action and a hardware Enter key-down start a search and
                // consume the event. Any other action returns false so default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
                    return true;
                }
                return false;
            });
        }

        if (ivClear != null) {
            ivClear.setOnClickListener(v -> {
                if (etSearch != null) {
                    // Clearing the text does not reload the list; keyword keeps its old value
                    // until the next doSearch.
                    etSearch.setText("");
                }
            });
        }

        TextView tvSearchBtn = (TextView) findViewById(R.id.tv_search_btn);
        if (tvSearchBtn != null) {
            tvSearchBtn.setOnClickListener(v -> doSearch());
        }

        mrvList = (MenuRecycleView<Holder, ProductsListBean.DataBean>) findViewById(R.id.mrv_list);
        mrvList.setRefreshNotFlash(true);
        mrvList.setListAdapter(Holder.class);

        srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);

        // 网格列表：点击进入商品详情
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, ProductsListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, ProductsListBean.DataBean entity) {
                // The raw file value is normalised by cleanFileUrl before it is handed to the
                // image loader.
                String file = cleanFileUrl(entity.getFile());
                ProjectUtil.loadImg(holder.ifvGridCover, file);
                holder.tvProductName.setText(entity.getGoods_name());
                holder.stvProductPrice.setStvTextFormatFill(entity.getShop_price());
            }

            @Override
            public void onItemClick(Holder holder, int position, ProductsListBean.DataBean item) {
                if (item == null) {
                    return;
                }
                // goods_id 以字符串形式作为 integral_order_id 传入
                HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL,
                        "integral_order_id", String.valueOf(item.getGoods_id()));
            }
        });

        // Refresh and load-more both call loadData, which takes the page number from the adapter
        // rather than from these callbacks. Whatever page the adapter holds at that moment is the
        // one requested.
        mrvList.registerSmartRefreshLayout(srlList, 1, PAGE_SIZE, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // The first load uses the adapter's page together with the empty initial keyword.
        loadData();
    }

    /**
     * Only visibility and the keyboard change here; keyword is left as it was, so the list stays
     * filtered by the last search.
     */
    private void switchToTitleMode() {
        if (llTitleMode != null) {
            llTitleMode.setVisibility(View.VISIBLE);
        }
        if (llSearchMode != null) {
            llSearchMode.setVisibility(View.GONE);
        }
        Utils.hideSoftInput(this, etSearch);
    }

    private void switchToSearchMode() {
        if (llTitleMode != null) {
            llTitleMode.setVisibility(View.GONE);
        }
        if (llSearchMode != null) {
            llSearchMode.setVisibility(View.VISIBLE);
        }
        if (etSearch != null) {
            etSearch.requestFocus();
            // Focus is requested again inside post so that it runs after the visibility change has
            // been processed. By then the field can take focus and the keyboard can be shown for
            // it.
            etSearch.post(() -> {
                etSearch.requestFocus();
                Utils.showSoftInput(this, etSearch);
            });
        }
    }

    private void doSearch() {
        // The keyword is trimmed, so input of only spaces searches with an empty keyword; a
        // missing field also yields "".
        keyword = etSearch != null && etSearch.getText() != null ? etSearch.getText().toString().trim() : "";
        // 切换关键词先回到第 1 页，避免从第 N 页继续加载
        mrvList.getMenuAdapter().setPage(1);
        loadData();
        Utils.hideSoftInput(this, etSearch);
    }

    private void loadData() {
        int page = mrvList.getMenuAdapter().getPage();
        ApiRequest.getFinlandIndex(page, PAGE_SIZE, keyword, new ApiRequest.Callback<ProductsListBean>() {
            @Override
            public void onSuccess(String msg, ProductsListBean data) {
                // A null response or a null list becomes an empty list. Data is copied into a new
                // ArrayList before it reaches the adapter.
                List<ProductsListBean.DataBean> dataList = (data == null || data.getData() == null)
                        ? new ArrayList<>()
                        : new ArrayList<>(data.getData());
                mrvList.getMenuAdapter().refreshOrInsertData(dataList);
                updateEmptyView();
            }

            @Override
            public void onError(Call call, Exception e) {
                // On page 1 a failure clears the list so results from an earlier keyword do not
                // remain; a failed later page keeps what was already loaded. Both refresh and
                // load-more indicators are stopped either way.
                if (mrvList.getMenuAdapter().getPage() == 1) {
                    mrvList.getMenuAdapter().refreshAllData(new ArrayList<>());
                }
                srlList.finishRefresh();
                srlList.finishLoadMore();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        boolean empty = mrvList.getMenuAdapter().getDataList() == null
                || mrvList.getMenuAdapter().getDataList().isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims once, then strips any run of backtick, single-quote or double-quote characters from
     * both ends, and finally restores the slash missing between the shop host and
     * goods_image_file. Example: "`'a/b.jpg'`" becomes "a/b.jpg". Spaces inside the quotes
     * survive, because the trim runs before the quotes are removed. Null returns "".
     */
    private static String cleanFileUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url.trim();
        while (path.startsWith("`") || path.startsWith("'") || path.startsWith("\"")) {
            path = path.substring(1);
        }
        while (path.endsWith("`") || path.endsWith("'") || path.endsWith("\"")) {
            path = path.substring(0, path.length() - 1);
        }
        // 修正主机名与路径之间缺失的斜杠
        if (path.contains("shop-host.examplegoods_image_file")) {
            path = path.replace("shop-host.examplegoods_image_file", "shop-host.example/goods_image_file");
        }
        return path;
    }

    /**
     * Looks up the cover, name and price views once per item view; the holder is handed to the
     * list as a class through setListAdapter.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private final IconView ifvGridCover;
        private final TextView tvProductName;
        private final StyleTextView stvProductPrice;

        public Holder(View itemView) {
            super(itemView);
            ifvGridCover = (IconView) itemView.findViewById(R.id.ifv_grid_cover);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            stvProductPrice = (StyleTextView) itemView.findViewById(R.id.stv_product_price);
        }
    }
}
