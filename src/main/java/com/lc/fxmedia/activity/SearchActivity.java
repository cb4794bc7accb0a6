/*
 * Shows a product search screen with two tag lists: hot search terms fetched from the server and
 * past searches stored in BaseApplication.basePreferences. onCreate wires the hot-term adapter to
 * the shared list field, starts the first fetch and renders history. A successful response refills
 * that list in place and redraws history. Tapping a tag or the right-hand title action opens
 * NewSearchResultActivity with the term as search_name, and stores the term in history only while
 * fewer than ten entries are stored.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HotSearchPost;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;
import com.lc.fxmedia.view.flowlayout.MyTagAdapter;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    TextView tvEmpty;
    EditText title;
    ImageView ivDelete;
    MyTagFlowLayout mSearchHotList;
    MyTagFlowLayout mSearchHistoryList;
    SmartRefreshLayout smartRefreshLayout;

    private int type = 0;
    /**
     * Backing list of the hot-term adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter set in onCreate keeps seeing the current terms after
     * notifyDataChanged.
     */
    public List<String> list = new ArrayList<>();
    public String history_title = "order_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before any use of the view fields below, since they stay null until
        // SearchActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        setRightName("搜索");
        title.setHint("搜索商品");
        ivDelete.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        mSearchHotList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int i) {
                TextView view = new TextView(context);
                // Padding is 18 scaled units left and right and 9 top and bottom, and the text
                // size is a pixel value scaled from 24, so the tag keeps its proportions across
                // screen sizes.
                ScaleScreenHelperFactory.getInstance().loadViewPadding(view, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                view.setBackgroundResource(R.drawable.shape_f8_corners20_stroke1dp);
                view.setTextColor(getResources().getColor(R.color.s20));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                view.setText(s.trim());
                return view;
            }

        });
        mSearchHotList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                List<String> strings = BaseApplication.basePreferences.getHistory();
                // A term is stored only when the history has fewer than ten entries; with ten or
                // more, or a null list, the tap still opens the results but records nothing.
                if (strings != null && strings.size() < 10) {
                    BaseApplication.basePreferences.putHistory(list.get(position), 100);
                }
                context.startActivity(new Intent(context, NewSearchResultActivity.class)
                        .putExtra("search_name",list.get(position)));
                // Redraws the history list so a newly stored term shows when the user comes back.
                sethistory();
                return true;
            }
        });
        // Only pull-to-refresh is used; the load-more callback below just closes any pending
        // indicator.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses the same request object, so the type set to "1" below also applies to
                // every refresh.
                hotSearchPost.execute(context, false);
            }
        });
        hotSearchPost.type = "1";
        hotSearchPost.execute(context, true);
        sethistory();
    }

    @Override
    public void onSearchDelete(View view) {
        title.setText("");
    }

    /**
     * As a field initializer this runs when the activity is constructed, before onCreate, so
     * hotSearchPost already exists when onCreate executes it.
     */
    private HotSearchPost hotSearchPost = new HotSearchPost(new AsyCallBack<HotSearchPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, HotSearchPost.Info info) throws Exception {
            // Only a code of 0 replaces the hot terms; any other code leaves the previous list on
            // screen.
            if (info.code == 0) {
                list.clear();
                list.addAll(info.list);
                mSearchHotList.getAdapter().notifyDataChanged();
                sethistory();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the refresh and load-more indicators started by pull-to-refresh, without
            // depending on the response code checked in onSuccess.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Rebuilds the history adapter from a fresh read of stored history on every call, so it
     * reflects entries added since the last render; an empty history hides the list and shows
     * tvEmpty instead.
     */
    private void sethistory() {
        if (BaseApplication.basePreferences.getHistory().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mSearchHistoryList.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            mSearchHistoryList.setVisibility(View.VISIBLE);
            mSearchHistoryList.setAdapter(new MyTagAdapter<String>(BaseApplication.basePreferences.getHistory()) {
                @Override
                public View getView(MyFlowLayout parent, int position, String s, int i) {
                    TextView view = new TextView(context);
                    ScaleScreenHelperFactory.getInstance().loadViewPadding(view, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                            ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                    view.setBackgroundResource(R.drawable.shape_gray_solid_corners);
                    view.setTextColor(getResources().getColor(R.color.s20));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                    view.setText(s.trim());
                    return view;
                }

            });
            mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                    // The term is looked up by position in the stored history at tap time and is
                    // not stored again.
                    context.startActivity(new Intent(context, NewSearchResultActivity.class)
                            .putExtra("search_name",BaseApplication.basePreferences.getHistory().get(position) ));
                    return true;
                }
            });
            ivDelete.setVisibility( BaseApplication.basePreferences.getHistory().size()==0?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(View view) {
        // A blank trimmed keyword is not stored, but the results screen is still opened below with
        // that blank term.
        if (!TextUtil.isNull(title.getText().toString().trim())) {
            List<String> strings = BaseApplication.basePreferences.getHistory();
            if (strings != null && strings.size() < 10) {
                BaseApplication.basePreferences.putHistory(title.getText().toString().trim(), 100);
                // History is redrawn only when an entry was actually added.
                sethistory();
            }
        }
        context.startActivity(new Intent(context, NewSearchResultActivity.class)
                .putExtra("search_name", title.getText().toString().trim()));
    }
}
