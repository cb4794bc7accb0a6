/*
 * Shows a two-level limited-time sale screen. The category request runs first, and its result
 * fills the category strip: slidingTabLayout over vp1dp, with one LineFragment per category. That
 * result then starts the time-slot request, whose result builds the TabLayout over viewpager with
 * one RushGoodRecFragment per slot. Picking a category posts its limitClassifyId as a sticky
 * EventBus event, and a RushTimeOverEvent reloads the slot tabs. The activity registers with
 * EventBus in onAsyLayoutInit and unregisters in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RushClassfyPost;
import com.lc.fxmedia.conn.TimeLimitCategoryPost;
import com.lc.fxmedia.deleadapter.MyFragmentPagerAdapter;
import com.lc.fxmedia.entity.CategoryEntity;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.eventbus.RushTimeOverEvent;
import com.lc.fxmedia.fragment.LineFragment;
import com.lc.fxmedia.fragment.RushGoodRecFragment;
import com.lc.fxmedia.utils.CommonUtils;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RushActivity extends BaseActivity {
    ViewPager vp1dp;
    SlidingTabLayout slidingTabLayout;
    /**
     * Slot pages, replaced with a new list on each successful time-slot response.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter adapter;

    ViewPager viewpager;//秒杀
    TabLayout tabLayout;//秒杀


    /**
     * Categories from the first response. The time-slot callback reads tabs.get(0), so this must
     * be set and non-empty before slots are built.
     */
    private List<CategoryEntity.ParentCategoryEntity> tabs;

    /**
     * On success the categories are stored before the strip is built, because
     * initCategoryTabLayout ends by running rushClassfyPost, whose callback reads tabs. On failure
     * only the server's message is shown and no time-slot request is made.
     */
    private final TimeLimitCategoryPost post = new TimeLimitCategoryPost(new AsyCallBack<CategoryEntity>() {
        @Override
        public void onSuccess(String toast, int type, CategoryEntity categoryEntity) {
            tabs = categoryEntity.result;
            initCategoryTabLayout(categoryEntity.result);
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_rush);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration lets refresh receive RushTimeOverEvent until onDestroy unregisters.
        EventBus.getDefault().register(this);
        post.execute(true);
        // The search field is disabled here, and the visible search label opens SearchActivity
        // instead.
        searchEt.setEnabled(false);
        TextView tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSearch.setVisibility(View.VISIBLE);
        tvSearch.setOnClickListener(v -> startActivity(new Intent(context, SearchActivity.class)));
    }

    @Subscribe
    public void refresh(RushTimeOverEvent refreshEvent) {
        // Reloads only the time-slot tabs; the category strip and the stored tabs are left as they
        // are.
        rushClassfyPost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignored unless code is 0. ids and states are read by the same index, so states needs at
     * least as many entries as ids. Every slot fragment gets the first category's limitClassifyId
     * as "classify", whichever category is selected on the strip.
     */
    private final RushClassfyPost rushClassfyPost = new RushClassfyPost(new AsyCallBack<RushClassfyPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RushClassfyPost.Info info) throws Exception {
            if (info.code == 0) {
                fragments = new ArrayList();
                for (int i = 0; i < info.ids.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", info.ids.get(i));
                    bundle.putString("state", info.states.get(i));
                    bundle.putInt("classify", tabs.get(0).limitClassifyId);
                    RushGoodRecFragment rushGoodRecFragment = RushGoodRecFragment.newInstance(bundle);
                    fragments.add(rushGoodRecFragment);
                }
                // The adapter also gets the times and states, which getTabView uses to build each
                // tab's custom view.
                adapter = new MyFragmentPagerAdapter(RushActivity.this, getSupportFragmentManager(), fragments, info.time, info.states);
                viewpager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewpager);

                // Initial colours: tab 0 gets main_color and the rest get black3c, matching the
                // pager's starting page set at the end.
                for (int i = 0; i < adapter.getCount(); i++) {
                    //获取tab
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(adapter.getTabView(i));
                        if (i == 0) {
                            if (tab.getCustomView() != null) {
                                TextView time = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_time);
                                TextView state = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_state);
                                time.setTextColor(getResources().getColor(R.color.main_color));
                                state.setTextColor(getResources().getColor(R.color.main_color));
                            }
                        } else {
                            if (tab.getCustomView() != null) {
                                TextView time = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_time);
                                TextView state = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_state);
                                time.setTextColor(getResources().getColor(R.color.black3c));
                                state.setTextColor(getResources().getColor(R.color.black3c));
                            }
                        }
                    }
                }

                // Keeps the colouring in step with selection: the selected tab turns main_color,
                // the tab left turns black3c, and the pager follows the tab's position.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null) {
                            TextView time = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_time);
                            TextView state = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_state);
                            time.setTextColor(getResources().getColor(R.color.main_color));
                            state.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        //TabLayout选中项改变时候,ViewPager跟着改变
                        viewpager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null) {
                            TextView time = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_time);
                            TextView state = (TextView) tab.getCustomView().findViewById(R.id.rush_tab_state);
                            time.setTextColor(getResources().getColor(R.color.black3c));
                            state.setTextColor(getResources().getColor(R.color.black3c));
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                viewpager.setCurrentItem(0);
            }
        }
    });

    private void initCategoryTabLayout(List<CategoryEntity.ParentCategoryEntity> result) {

        CommonViewPagerAdapter viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());

        // Titles and pages are built in index order, so strip position i, page i and result.get(i)
        // refer to the same category. For example, three categories give three titles and three
        // LineFragments.
        int size = result.size();

        String[] array = new String[size];

        for (int i = 0; i < result.size(); i++) {
            array[i] = result.get(i).title;
        }

        for (int i = 0; i < size; i++) {
            viewPagerAdapter.addFragment(new LineFragment());
        }

        vp1dp.setAdapter(viewPagerAdapter);
        slidingTabLayout.setViewPager(vp1dp, array);
        vp1dp.setCurrentItem(0);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The event is sticky, so a subscriber that registers later still receives the
                // last chosen category id.
                EventBus.getDefault().postSticky(new DefaultEvent<Integer>(EventCode.CLASSIFY_ID, result.get(position).limitClassifyId));
                vp1dp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The time-slot request starts only after the categories are on screen, which keeps tabs
        // set before its callback reads them.
        rushClassfyPost.execute();
    }

    /**
     * These handlers ignore their View and only delegate to CommonUtils; toHomePage and toMinePage
     * differ only in the number passed to go2Home.
     */
    public void toHomePage(View view) {
        CommonUtils.go2Home(2);
    }

    public void toCategoryPage(View view) {
        CommonUtils.toCategoryPage();
    }

    public void toCollectionActivity(View view) {
        CommonUtils.toMyFavoriteGoodsActivity();
    }

    public void toShoppingCart(View view) {
        CommonUtils.goToShoppingCart();
    }

    public void toMinePage(View view) {
        CommonUtils.go2Home(4);
    }
}
