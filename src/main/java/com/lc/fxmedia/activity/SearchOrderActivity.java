/*
 * Lets the user search orders by keyword and keeps past keywords in
 * BaseApplication.basePreferences under the key held in order. setHistory attaches a tag adapter
 * over the stored list. A typed search or a tag tap stores the keyword, then opens
 * OrderSearchResaultActivity with it and with the "status" extra copied from the intent that
 * started this screen. The delete button clears the stored list and rebuilds the tags.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;
import com.lc.fxmedia.view.flowlayout.MyTagAdapter;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class SearchOrderActivity extends BaseActivity {


    @BindView(R.id.search_order_ed)
    EditText mSearchOrderEd;
    @BindView(R.id.search_order_search)
    TextView mSearchOrderSearch;
    @BindView(R.id.search_order_delete)
    TextView mSearchOrderDelete;
    @BindView(R.id.search_order_list)
    MyTagFlowLayout mSearchOrderList;
    /**
     * Key passed to every getHistory, putHistory and clearHistory call here, so all three act on
     * the same stored list.
     */
    public String order="order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        setHistory();
    }

    private void setHistory() {
        // The adapter gets the list as read at this moment, and later changes show only after
        // setHistory runs again.
        mSearchOrderList.setAdapter(new MyTagAdapter<String>(BaseApplication.basePreferences.getHistory(order)) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int index) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv,
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.btn_maincolor_corners25);
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                // Only the shown text is trimmed; the stored entry keeps any surrounding spaces.
                tv.setText(s.trim());
                return tv;
            }
        });
        mSearchOrderList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // Re-reads the history instead of using the adapter's list, so this relies on the
                // stored order being unchanged since the tags were built for position to match the
                // tapped tag.
                String tag = BaseApplication.basePreferences.getHistory(order).get(position);
                // Stores the tapped tag again with the same limit argument as a typed search;
                // setHistory is not called here, so the tags on screen stay as they were.
                BaseApplication.basePreferences.putHistory(tag,
                        order, 20);
                startActivity(new Intent(SearchOrderActivity.this, OrderSearchResaultActivity.class)
                        .putExtra("status", getIntent().getStringExtra("status"))
                        .putExtra("keyword", tag));
                return true;
            }
        });
    }

    @OnClick({R.id.search_order_search, R.id.search_order_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_order_delete:
                BaseApplication.basePreferences.clearHistory(order);
                setHistory();
                break;
            case R.id.search_order_search:
                // The untrimmed text is stored and sent, so "  shoe " is saved as typed, while the
                // blank check uses the trimmed form; input of only spaces is therefore sent but
                // not stored.
                String keyword = mSearchOrderEd.getText().toString();
                if (!TextUtil.isNull(mSearchOrderEd.getText().toString().trim())) {
                    BaseApplication.basePreferences.putHistory(keyword, order, 20);
                    setHistory();
                }
                // Runs even when the keyword was not stored.
                startActivity(new Intent(this, OrderSearchResaultActivity.class)
                        .putExtra("status", getIntent().getStringExtra("status"))
                        .putExtra("keyword", keyword));
                break;
            default:
                break;
        }
    }


}
