/*
 * Shows product categories as swipeable tabs, with each page a SpellGoodsListFragment for one
 * category, plus a search box that filters the visible page. onCreate reads the requested category
 * id, starts the category request and builds the pager adapter. It then hooks up the search and
 * tab listeners. The request callback later fills the adapter, attaches it to the pager and tab
 * strip, and jumps to the requested category. Search and tab changes reach the pages only through
 * onRefreshListData.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.SpellCassPost;
import com.lc.fxmedia.entity.SpellCassBean;
import com.lc.fxmedia.fragment.SpellGoodsListFragment;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SpellAllCassActivity extends BaseActivity {
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    EditText etSearch;

    public static final String FLAG = "FLAG";

    CommonViewPagerAdapter commonViewPagerAdapter;
    /**
     * Category id from the intent; 0 means no tab is preselected, so the first tab shows.
     */
    int cassId = 0;

    private List<SpellCassBean.ResultBean> cassDatas = new ArrayList<>();

    private SpellCassPost spellCassPost = new SpellCassPost(new AsyCallBack<SpellCassBean>() {
        @Override
        public void onSuccess(String toast, int type, SpellCassBean info) throws Exception {
            super.onSuccess(toast, type, info);
            // Only a code of 0 builds pages; any other response leaves the pager empty.
            if (info.getCode() == 0) {
                cassDatas.clear();
                if (null != info.getResult() && info.getResult().size() > 0) {
                    cassDatas.addAll(info.getResult());
                }
                String title[] = new String[cassDatas.size()];
                int position = 0;

                for (int i = 0; i < cassDatas.size(); i++) {
                    title[i] = cassDatas.get(i).getTitle();
                    // Ids are compared as strings, so the match works whatever type
                    // getMerge_classify_id returns. For example, cassId 7 with ids [3, 7, 9] gives
                    // position 1.
                    if (cassId > 0 && String.valueOf(cassId).equals(String.valueOf(cassDatas.get(i).getMerge_classify_id()))) {
                        position = i;
                    }

                }

                // There is one fragment per title, in the same order, so tab i and page i show the
                // same category.
                for (int i = 0; i < title.length; i++) {
                    commonViewPagerAdapter.addFragment(SpellGoodsListFragment.onNewInstance(cassDatas.get(i).getMerge_classify_id()));
                }

                viewPager.setAdapter(commonViewPagerAdapter);
                slidingTabLayout.setViewPager(viewPager, title);
                // This runs after setViewPager so the tab strip follows the jump.
                viewPager.setCurrentItem(position);
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    /**
     * Launches from whatever activity is on top, so the caller needs no Context of its own.
     */
    public static void start(int id) {
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity, SpellAllCassActivity.class);
        intent.putExtra(FLAG, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_all_cass);
        ButterKnife.bind(this);
        cassId = getIntent().getIntExtra(FLAG, 0);
        initView();

        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    List<Fragment> fragmentList = commonViewPagerAdapter.getFragments();
                    // Before the category response arrives the fragment list is empty, so a search
                    // is ignored instead of indexing into an empty list.
                    if (fragmentList.size() > 0) {
                        ((SpellGoodsListFragment) fragmentList.get(viewPager.getCurrentItem())).onRefreshListData(key);
                    }
                    // Returning true consumes the search action so the keyboard does not handle it
                    // again.
                    return true;
                }
                return false;
            }
        });

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Clearing the box and refreshing with an empty key stops a keyword typed on one
                // tab from carrying over to another.
                etSearch.setText("");
                List<Fragment> fragmentList = commonViewPagerAdapter.getFragments();
                if (fragmentList.size() > 0) {
                    ((SpellGoodsListFragment) fragmentList.get(position)).onRefreshListData("");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initView() {
        spellCassPost.execute();
    }
}
