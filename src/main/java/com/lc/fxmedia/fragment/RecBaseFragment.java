/*
 * Supplies shared helpers for fragments that show vlayout lists. It binds a RecyclerView to a
 * VirtualLayoutManager and a DelegateAdapter, replaces or appends sub-adapters, shows a cart count
 * badge and manages a back-to-top button. initRecyclerview must run before setList, addList or
 * notifyDate, because these work on the adapter it creates; getVirtualLayoutManager returns the
 * layout manager it creates. setLinearLayoutManager wires the click handlers and scroll listening.
 * Every scroll event then goes to onScroll, which animates the back-to-top button in or out and
 * records its state in isGoTopAlive.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CarActivity;
import com.lc.fxmedia.conn.LoginCarNumberPost;
import com.lc.fxmedia.conn.NoLoginCarNumberPost;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

public class RecBaseFragment extends AppV4Fragment {


    private MyRecyclerview recyclerView;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Becomes true when the fade-in animation ends and false when the fade-out ends; onScroll
     * reads it to decide which animation, if any, to start.
     */
    public boolean isGoTopAlive;
    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    /**
     * 返回购物车客户款数量
     * @param number
     */
    public void setNumber(final TextView number, final ViewGroup viewGroup) {
        // An empty stored token counts as logged out, so the count comes from
        // NoLoginCarNumberPost; otherwise LoginCarNumberPost is used. Both callbacks apply the
        // same display rule.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken()))
        {//未登录状态
            NoLoginCarNumberPost noLoginCarNumberPost=new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
                    // The badge container shows only for a count above 0. A count of 3 shows "3",
                    // while 0 hides the container even though its text still becomes "0".
                    viewGroup.setVisibility(info.number>0?View.VISIBLE:View.GONE);
                    number.setText(info.number+"");
                }
            });
            noLoginCarNumberPost.execute(false);
        }
        else {//登录状态
            LoginCarNumberPost loginCarNumberPost=new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
                    viewGroup.setVisibility(info.number>0?View.VISIBLE:View.GONE);
                    number.setText(info.number+"");
                }
            });
            loginCarNumberPost.execute(false);
        }
    }

    /**
     * 绑定recyclerview
     */
    public void initRecyclerview(MyRecyclerview recyclerView) {
        // Calling this again replaces the bound list with a fresh layout manager, pool and
        // adapter.
        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 全部设置每个选项
     * @param des
     */
    public void setList(DelegateAdapter.Adapter des){
        // Removes every existing sub-adapter so the given one becomes the only section.
        adapter.clear();
        adapter.addAdapter(des);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void notifyDate(){
        adapter.notifyDataSetChanged();
    }

    /**
     * 增加每个选项
     */
    public void addList(DelegateAdapter.Adapter des){
        // Appends after the existing sections, then refreshes the whole list.
        adapter.addAdapter(des);
        adapter.notifyDataSetChanged();
    }

    public VirtualLayoutManager getVirtualLayoutManager(){
        return virtualLayoutManager;
    }

    /**
     * The VirtualLayoutManager is passed on to onScroll as a LinearLayoutManager, which compiles
     * because it is a subtype; its first visible position drives the button. The RelativeLayout
     * becomes the cart entry that opens CarActivity.
     */
    public void setLinearLayoutManager(final RecyclerView recyclerView, final VirtualLayoutManager linearLayoutManager, final ImageView goTop,RelativeLayout add) {
        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),CarActivity.class));
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices use
        // RecyclerView's scroll listener instead; both call onScroll on each scroll.
        if (Build.VERSION.SDK_INT>=23) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll(linearLayoutManager,goTop);
                }
            });
        }else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll(linearLayoutManager,goTop);
                }
            });
        }
    }
    //滚动监听
    public void onScroll(LinearLayoutManager linearLayoutManager, final ImageView goTop){
        try {
            // Positions above 0 may show or hide the button; position 0 or below takes the else
            // branch and hides it directly.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                //回到顶部 按钮显示与隐藏
                if (!isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() > 1) {//用户下滑
                    // Fades in once the first visible item is past index 1 and the button is not
                    // showing, for example at position 3. isGoTopAlive and the visibility change
                    // only when the animation ends.
                    Animation fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                    goTop.startAnimation(fade_in);
                    fade_in.start();
                    fade_in.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isGoTopAlive = true;
                            goTop.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() < 2) {//用户上滑
                    // Fades out when the button is showing and the first visible item is back at
                    // index 1.
                    Animation fade_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    goTop.startAnimation(fade_out);
                    fade_out.start();
                    fade_out.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isGoTopAlive = false;
                            goTop.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }else if (linearLayoutManager.findFirstVisibleItemPosition() == 0){
                    goTop.setVisibility(View.GONE);
                }
            }else {
                // The first child's top is read only for the log. With no child laid out this
                // throws, and the catch below leaves the button as it was.
                Log.e("onScroll: ","linearLayoutManager.getChildAt(0).getTop()"+linearLayoutManager.getChildAt(0).getTop());
                goTop.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }
}
