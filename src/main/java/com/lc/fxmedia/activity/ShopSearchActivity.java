/*
 * Shows a product search page for one store: a keyword box with a clear button and a right-hand
 * action, above a cloud of hot search terms inside a pull-to-refresh container. hotSearchPost
 * fetches the terms into list, which also backs the tag adapter, and every request ends by closing
 * the refresh indicators. Tapping a tag or the right-hand action opens ShopGoodActivity with the
 * store_id this screen received, the chosen keyword as goods_name and an empty classify_id.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HotSearchPost;
import com.lc.fxmedia.utils.ChangeUtils;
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

public class ShopSearchActivity extends BaseActivity {
    /**
     * Hot search terms shown as tags; this same list object is handed to the tag adapter, so the
     * callback refills it in place instead of assigning a new list.
     */
    public List<String> list = new ArrayList<>();
    ImageView ivDelete;
    EditText title;
    MyTagFlowLayout mSearchHotList;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One request object, shared by the first load and every pull-to-refresh; its type field is
     * set once in onAsyLayoutInit before the first call.
     */
    private HotSearchPost hotSearchPost = new HotSearchPost(new AsyCallBack<HotSearchPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, HotSearchPost.Info info) throws Exception {
            // Only a zero code replaces the tags; any other code leaves the terms already on
            // screen.
            if (info.code == 0) {
                // Clearing before addAll keeps a refresh from appending a second copy of terms
                // already shown.
                list.clear();
                list.addAll(info.list);
                mSearchHotList.getAdapter().notifyDataChanged();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success and failure alike, so neither the refresh nor the load-more
            // indicator is left open after a request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view work happens here; the fields are bound and configured in onAsyLayoutInit.
        this.setContentViewAsy(R.layout.activity_shop_search);
    }

    @Override
    public void onSearchDelete(View view) {
        // The clear button empties the keyword box.
        title.setText("");
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first: every view field used below is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        setRightName("搜索");
        title.setHint(R.string.search_good);
        ivDelete.setVisibility(View.VISIBLE);

        mSearchHotList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int childViewIndex) {
                // Each tag is built in code instead of inflated: horizontal padding 18 and
                // vertical padding 9 and a text size of 24, all passed through
                // ScaleScreenHelperFactory, with the size applied in pixels.
                TextView textView = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9), ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                textView.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                textView.setTextColor(getResources().getColor(R.color.s20));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textView.setText(s);
                return textView;
            }
        });
        mSearchHotList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // A tapped tag searches for that term in the same store; position indexes list,
                // the data the adapter was built from.
                startActivity(new Intent(ShopSearchActivity.this, ShopGoodActivity.class).putExtra("store_id", getIntent().getStringExtra("store_id")).putExtra("goods_name", list.get(position)).putExtra("classify_id", ""));
                // Returning true marks the tap as handled.
                return true;
            }
        });

        // Only pull-down refresh is used; if a load-more still fires, its handler just closes both
        // indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns the same request with the type set below.
                hotSearchPost.execute(context, false);
            }
        });
        // type must be set before the first execute, and later refreshes keep sending the same
        // value.
        hotSearchPost.type = "1";
        hotSearchPost.execute(context, true);

    }

    /**
     * Expects parent to hold a TextView at child 0 and an underline view at child 1; selected
     * styling goes through ChangeUtils, otherwise the text turns blacke6 and the line white. Any
     * exception, such as a child of another type or a missing child, is caught and ignored.
     */
    private void setTab(ViewGroup parent, boolean selected) {
        try {
            TextView textView = (TextView) parent.getChildAt(0);
            View line = parent.getChildAt(1);
            if (selected) {
                ChangeUtils.setTextColor(textView);
                ChangeUtils.setViewBackground(line);
            } else {
                textView.setTextColor(getResources().getColor(R.color.blacke6));
                line.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {


        }
    }



    @Override
    public void onRightClick(View v) {
        // The typed keyword is trimmed before it is sent; an empty box still opens the goods
        // screen, with an empty goods_name.
        startActivity(new Intent(ShopSearchActivity.this, ShopGoodActivity.class).putExtra("store_id", getIntent().getStringExtra("store_id")).putExtra("goods_name", title.getText().toString().trim()).putExtra("classify_id", ""));


    }


    private void sethistory() {



    }

}
