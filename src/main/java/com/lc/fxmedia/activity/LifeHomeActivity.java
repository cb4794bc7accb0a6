/*
 * Lists life-service goods in a two-column grid, with a title from the intent and a keyword
 * search. Layout inflation is asynchronous: onCreate only requests the layout, and all view
 * binding and setup happen in onAsyLayoutInit, so no bound field is usable before then. Every load
 * goes through loadGoods, whose callback replaces the adapter data and toggles the empty view.
 * Search always re-queries with ID_ALL and the trimmed input text. Tapping a grid item opens the
 * package detail screen with the entity as an extra.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetLifeActivityIndexPost;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class LifeHomeActivity extends BaseActivity {

    /**
     * Optional intent extra; when it is absent or empty the layout's own title text stays.
     */
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * -1 代表"全部"
     */
    private static final int ID_ALL = -1;

    /**
     * Created in initList; the load callbacks write into it, so initList must run before the first
     * loadGoods.
     */
    LifeHomePackageAdapter mAdapter;

    @BindView(R.id.title_back_btn)
    View mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.search_input)
    EditText mSearchInput;
    @BindView(R.id.search_btn)
    View mSearchBtn;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_life_home);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Assigns the @BindView fields through LifeHomeActivity_ViewBinding; it has to come first
        // because every line below uses those views.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleName.setText(title);
        }

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySearch();
            }
        });
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query and is consumed; other
                // actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applySearch();
                    return true;
                }
                return false;
            }
        });

        initList();
        // The first load shows everything: all activities with no keyword filter.
        loadGoods(ID_ALL, "");
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LifeHomePackageAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LifeHomePackageEntity item = mAdapter.getData().get(position);
                Intent i = new Intent(LifeHomeActivity.this, LifeHomePackageDetailActivity.class);
                // The whole entity travels as an extra, so LifeHomePackageEntity must be a type
                // putExtra accepts, and the detail screen reads it under "extra_package".
                i.putExtra("extra_package", item);
                startActivity(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
            }
        });
    }

    /**
     * 按 activityId 拉取商品列表
     *
     * @param activityId 活动 id，传 {@link #ID_ALL} 表示全部
     * @param keyword    搜索关键词（传空字符串表示不按关键词过滤）
     */
    private void loadGoods(final int activityId, String keyword) {
        GetLifeActivityIndexPost post = new GetLifeActivityIndexPost(new AsyCallBack<GetLifeActivityIndexPost.ActivityIndexBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GetLifeActivityIndexPost.ActivityIndexBean eventEntity) throws Exception {

                // A null response or null list becomes an empty list, so the rest of the callback
                // never checks for null.
                List<LifeHomePackageEntity> data = (eventEntity != null && eventEntity.list != null) ? eventEntity.list : new ArrayList<>();

                // 商品图片字段拼接
                for (LifeHomePackageEntity e : data) {
                    String img = e.getImgUrl();
                    // Only non-empty paths not starting with "http" get the fixed host prefix;
                    // absolute URLs and null or empty values are left as they are.
                    if (img != null && !img.isEmpty() && !img.startsWith("http")) {
                        e.setImgUrl("https://assets.example/" + img);
                    }
                }

                // setNewData replaces the list rather than appending, so each search shows only
                // its own results.
                mAdapter.setNewData(data);
                mEmptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                Toast.makeText(LifeHomeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                // On failure any results already shown stay visible; the empty view appears only
                // if nothing has been loaded yet.
                if (mAdapter.getData().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Every request uses the same fixed store id; only the activity id and keyword vary.
        post.store_id = 26;
        post.id = activityId;
        // A null keyword is sent as an empty string, which means no keyword filter.
        post.keyword = (keyword == null) ? "" : keyword;
        post.execute(this);
    }

    private String currentKeyword() {
        // Trims surrounding spaces, so "  tea " is sent as "tea" and input of only spaces becomes
        // an empty keyword.
        return mSearchInput.getText() == null ? "" : mSearchInput.getText().toString().trim();
    }

    /** 触发搜索：用当前 keyword 在全部商品中重新请求 */
    private void applySearch() {
        loadGoods(ID_ALL, currentKeyword());
    }
}
