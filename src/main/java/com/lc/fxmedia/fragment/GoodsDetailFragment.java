/*
 * Hosts a two-tab product detail view: a description web fragment and a configuration fragment,
 * swapped inside fl_content by the child FragmentManager. onCreateView binds views and registers
 * with EventBus, and onActivityCreated then creates both child fragments. A GoodDetailInfo event
 * passes the description and attr strings as arguments and shows the description tab. A FragmentB
 * event toggles the bg overlay and the go-top button. Clicks on the two tab headers call
 * switchFragment, which hides the current child and either adds or shows the target. The EventBus
 * registration is undone in onDestroy.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.eventbus.FragmentB;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.fragment.AppV4Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailFragment extends AppV4Fragment {

    public BaseActivity activity;
    public NewGoodsConfigFragment goodsConfigFragment;

    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    /**
     * 0 means the description tab is shown and 1 the config tab; it keeps repeated taps on the
     * active tab from doing anything.
     */
    private int nowIndex = 0;

    LinearLayout goods_detail;
    LinearLayout goods_config;


    private FragmentManager fragmentManager;
    public NewGoodsInfoWebFragment goodsInfoWebFragment;

    RelativeLayout bg;
    FrameLayout frameLayout;
    ImageView goTop;
    /**
     * The child currently visible; switchFragment compares the target against it.
     */
    private AppV4Fragment nowFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Last received GoodDetailInfo. It is null until the first event, and while it is null the
     * config tab cannot be opened.
     */
    public GoodDetailInfo info;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        goodsConfigFragment = new NewGoodsConfigFragment();
        goodsInfoWebFragment = new NewGoodsInfoWebFragment();
        fragmentList.add(goodsInfoWebFragment);
        fragmentList.add(goodsConfigFragment);
        nowFragment = goodsInfoWebFragment;
        fragmentManager = getChildFragmentManager();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (BaseActivity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentB fragmentB) {
        // The go-top button is checked only when the host is a GoodDetailsActivity: it is hidden
        // when that activity's mNormalGoodDetailContent is on item 1 and shown otherwise.
        if (fragmentB.isShow) {
            bg.setVisibility(View.VISIBLE);

            if (activity instanceof GoodDetailsActivity) {
                if (((GoodDetailsActivity) activity).mNormalGoodDetailContent.getCurrentItem() == 1) {
                    goTop.setVisibility(View.GONE);
                } else {
                    goTop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bg.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GoodDetailInfo info) {
        Log.e("onEvent: ", "GoodsDetailFragment");
        this.info = info;

        Bundle bundle = new Bundle();
        bundle.putString("str", info.Goods_introduce);
        goodsInfoWebFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("str", info.attr);
        goodsConfigFragment.setArguments(bundle1);
        // replace removes whatever is in fl_content and puts the description fragment there.
        // commitAllowingStateLoss lets this run even after state has been saved.
        fragmentManager.beginTransaction().replace(R.id.fl_content, goodsInfoWebFragment).commitAllowingStateLoss();
        // Highlights the label inside the description header.
        ChangeUtils.setTextColor((TextView) goods_detail.getChildAt(0));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.include_item_tab;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_detail:
                if (nowIndex != 0) {
                    nowIndex = 0;
                    ChangeUtils.setTextColor((TextView) goods_detail.getChildAt(0));

                    ((TextView) goods_config.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                    switchFragment(nowFragment, goodsInfoWebFragment);
                    nowFragment = goodsInfoWebFragment;
                }
                break;
            case R.id.ll_goods_config:
                // The config tab needs info because switchFragment reads info.attr when it adds
                // that fragment for the first time.
                if (nowIndex != 1 && info != null) {
                    nowIndex = 1;
                    ((TextView) goods_detail.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                    ChangeUtils.setTextColor((TextView) goods_config.getChildAt(0));

                    // Example: on the first config tap, nowFragment is the description fragment
                    // and the config fragment is not yet added, so it gets info.attr and is added
                    // while the description is hidden. A later description tap takes the hide/show
                    // branch.
                    switchFragment(nowFragment, goodsConfigFragment);
                    nowFragment = goodsConfigFragment;
                }
                break;

        }
    }

    private void switchFragment(AppV4Fragment from, AppV4Fragment to) {
        // A switch to the fragment already shown makes no transaction.
        if (nowFragment != to) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                // The description fragment already got its arguments in onEvent, so only the
                // config fragment has them set here.
                if (to.equals(goodsInfoWebFragment)) {
                    fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("str", info.attr);
                    to.setArguments(bundle1);
                    fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
                }
                // 隐藏当前fragment,并显示并添加目标fragment
            } else {
                // Fragments that are already added are only hidden and shown, so they keep their
                // state and loaded pages.
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }



    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
