/*
 * Shows a shop search screen whose history tags come from BaseApplication.basePreferences.
 * setHistory reloads the stored nearby-search list into the shared list field, rebuilds the tag
 * adapter and shows the clear icon only when history is non-empty. Tapping a tag or the right-hand
 * title action opens SearchShopResultActivity with the chosen text in the "goods_name" extra. The
 * clear icon wipes the stored history and calls setHistory again, so the tags and icon follow the
 * preferences.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;
import com.lc.fxmedia.view.flowlayout.MyTagAdapter;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchNearbyActivity extends BaseActivity {


    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.search_history_list)
    MyTagFlowLayout mSearchHistoryList;
    @BindView(R.id.search_history_delete)
    ImageView mHistoryDelete;
    /**
     * Holds the most recently loaded history, and the tag click handler indexes into it, so it
     * must be replaced whenever the adapter is rebuilt; setHistory does both, in that order.
     */
    public List<String> list=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_shop_search);
        setRightName("搜索");
        ivDelete.setVisibility(View.VISIBLE);
        title.setHint("搜索店铺");

        // Runs after setContentView because it fills views from that layout.
        setHistory();
        mHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.basePreferences.clearNearbyHistory();
                setHistory();
            }
        });
    }

    @Override
    public void onSearchDelete(View v) {
        title.setText("");
    }

    private void setHistory() {
        list = BaseApplication.basePreferences.getNearbyHistory();
        // A new adapter is built on each call instead of updating the old one, so the tags shown
        // always match the list just read.
        mSearchHistoryList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int index) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv,
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                tv.setText(s);
                return tv;
            }
        });
        mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                startActivity(new Intent(context, SearchShopResultActivity.class).putExtra("goods_name",list.get(position)));
                return true;
            }
        });
        // Reads the preferences again instead of using list; after the history is cleared, the
        // empty result hides the icon.
        mHistoryDelete.setVisibility(BaseApplication.basePreferences.getNearbyHistory().size() == 0 ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public void onRightClick(View v) {
        // A keyword is saved only when its trimmed form is non-blank and fewer than 10 entries are
        // stored: with 10 already saved, a new term is searched but not added.
        if (!TextUtil.isNull(title.getText().toString().trim())) {
            list=BaseApplication.basePreferences.getNearbyHistory();
            if (list!=null){
                if (list.size()<10){
                    BaseApplication.basePreferences.putNearbyShopHistory(title.getText().toString().trim(), 100);
                    setHistory();
                }
            }
        }
        // Runs whether or not the term was saved, so a blank keyword still opens the result screen
        // with an empty "goods_name".
        startActivity(new Intent(context,SearchShopResultActivity.class).putExtra("goods_name",title.getText().toString().trim()));

    }
}
