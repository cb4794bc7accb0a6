/*
 * Supplies a single-row section to a vlayout DelegateAdapter, showing two switchable tabs above a
 * horizontal list of goods. Each bind selects tabPhb (type 1), installs a GoodTabAdapter on the
 * shared shopGoods list and starts at most one store-goods request. The request's callback refills
 * that list and refreshes the adapter only while type is still 1. Clicking tabShop switches the
 * adapter to tabItem.recommend (type 0). A touch listener on the inner list decides whether the
 * parent may intercept a drag, and the look-more row opens NewShopActivity for the shop.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.ShopAllGoodPost;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.recycler.item.GoodTabItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class GoodTabView extends DelegateAdapter.Adapter<GoodTabView.ViewHolder> {
    /**
     * Selected tab: -1 before the first bind, 1 while tabPhb shows shopGoods, 0 while tabShop
     * shows tabItem.recommend; the request callback reads it too.
     */
    public int     type      = -1;
    private Activity        activity;
    private LayoutHelper    layoutHelper;
    private GoodTabItem     tabItem;
    private GoodTabAdapter  goodTabAdapter;
    /**
     * Set once a request is sent and never reset, so each instance sends at most one request
     * however often it is bound.
     */
    private boolean         shopGoodsRequested;
    /**
     * One final list is refilled in place, so any adapter already holding it as its list sees new
     * contents after a notify.
     */
    private final List<GoodItem> shopGoods = new ArrayList<>();
    private final ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onEnd(String toast, int what) throws Exception {
        }

        @Override
        public void onSuccess(String toast, int what, GoodListInfo info) throws Exception {
            // A null reply or a nonzero code leaves the current goods untouched.
            if (info == null || info.code != 0) {
                return;
            }
            shopGoods.clear();
            shopGoods.addAll(info.singlelist);
            for (GoodItem item : shopGoods) {
                item.tabShop = true;
            }
            // If the user is on type 0, the adapter keeps showing recommend; the refilled
            // shopGoods appear on the next tabPhb click, which reassigns the list.
            if (goodTabAdapter != null && type == 1) {
                goodTabAdapter.list = shopGoods;
                goodTabAdapter.notifyDataSetChanged();
            }
        }
    });
    public GoodTabView(Activity activity, GoodTabItem tabItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.tabItem = tabItem;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }
    @Override
    public int getItemCount() {
        // The whole tab block is one item, so the position is always 0.
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.good_detail_tab, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new layout manager is set on every bind, replacing the previous one.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The flag lives in the holder, so binding a recycled holder again does not stack a second
        // listener.
        if (!holder.touchLockAdded) {
            holder.touchLockAdded = true;
            final int touchSlop = ViewConfiguration.get(this.activity).getScaledTouchSlop();
            holder.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    int action = e.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            holder.touchDownX = e.getX();
                            holder.touchDownY = e.getY();
                            // scrollDirection is 0 while undecided, 1 for horizontal and 2 for
                            // vertical. A new gesture resets it to 0 and blocks the parent from
                            // intercepting until a direction is known.
                            holder.scrollDirection = 0;
                            if (rv.getParent() != null) {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (holder.scrollDirection == 0) {
                                float deltaX = Math.abs(e.getX() - holder.touchDownX);
                                float deltaY = Math.abs(e.getY() - holder.touchDownY);
                                // With touchSlop 8, a move of dx 12, dy 5 locks horizontal and dx
                                // 5, dy 12 locks vertical. A move of dx 6, dy 3 stays undecided,
                                // and the next move is measured again from the down point.
                                if (deltaX > touchSlop && deltaX > deltaY) {
                                    holder.scrollDirection = 1;
                                } else if (deltaY > touchSlop && deltaY > deltaX) {
                                    holder.scrollDirection = 2;
                                }
                            }
                            if (rv.getParent() != null) {
                                // The parent may intercept only once the gesture is locked
                                // vertical, so the outer list can scroll while horizontal drags
                                // stay with this list.
                                rv.getParent().requestDisallowInterceptTouchEvent(holder.scrollDirection != 2);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (rv.getParent() != null) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            holder.scrollDirection = 0;
                            break;
                    }
                    // Returning false leaves normal event handling to the inner list; the listener
                    // only steers the parent.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            });
        }
        holder.tabPhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected changes nothing.
                if (type != 1) {
                    holder.lookmoreTv.setText("查看全部");
                    type = 1;
                    setTab(holder.tabPhb, true);
                    setTab(holder.tabShop, false);
                    goodTabAdapter.list = shopGoods;
                    goodTabAdapter.notifyDataSetChanged();
                    holder.ivNoGood.setVisibility(goodTabAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
                    //是否显示查看更多
                    if (BaseApplication.swichInfo.is_ranking.equals("0")) {
                        // Only this branch changes the look-more row's visibility, when the
                        // is_ranking switch is "0"; nothing in this class sets it visible again.
                        holder.lookmore.setVisibility(View.GONE);
                    }
                }
            }
        });
        holder.tabShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    holder.lookmoreTv.setText("查看全部");
                    type = 0;
                    setTab(holder.tabPhb, false);
                    setTab(holder.tabShop, true);
                    // The recommend list is handed to the adapter directly, so its size decides
                    // whether the empty image shows.
                    goodTabAdapter.list = tabItem.recommend;
                    goodTabAdapter.notifyDataSetChanged();
                    holder.ivNoGood.setVisibility(goodTabAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Every bind resets the selection to tabPhb and type 1, whatever tab was chosen before.
        setTab(holder.tabPhb, true);
        setTab(holder.tabShop, false);
        holder.rl_multiple_tab.setVisibility(View.VISIBLE);
        holder.rl_single_tab.setVisibility(View.GONE);
        type = 1;
        // A new adapter per bind wraps the shared shopGoods, so goods fetched before this bind
        // appear immediately.
        goodTabAdapter = new GoodTabAdapter(activity, shopGoods);
        holder.recyclerView.setAdapter(goodTabAdapter);
        // The request is sent only on the first bind that has a non-empty shop id.
        requestShopGoods();
        holder.lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    activity.startActivity(new Intent(activity, NewShopActivity.class)
                            .putExtra("integral_order_id", tabItem.shop_id)
                            .putExtra("status", 1));
                } else {
                    activity.startActivity(new Intent(activity, NewShopActivity.class)
                            .putExtra("integral_order_id", tabItem.shop_id)
                            .putExtra("status", 1));
                }
            }
        });
    }

    private void requestShopGoods() {
        // A null or empty shop id returns without setting the flag, so a later bind retries once
        // the id is present.
        if (shopGoodsRequested || tabItem.shop_id == null || tabItem.shop_id.length() == 0) {
            return;
        }
        shopGoodsRequested = true;
        shopAllGoodPost.store_id = tabItem.shop_id;
        shopAllGoodPost.page = 1;
        shopAllGoodPost.isForm = true;
        shopAllGoodPost.recommend = "";
        shopAllGoodPost.parameter = "sales_volume";
        shopAllGoodPost.rank = "";
        // The request fields are filled before execute, asking for page 1 with parameter
        // sales_volume; results arrive in onSuccess above.
        shopAllGoodPost.execute(activity);
    }

    /**
     * Expects child 0 of the tab to be a TextView and child 1 to be its indicator view. A selected
     * tab gets colors from ChangeUtils and bold 16 text; an unselected tab gets fixed colors and
     * normal 14 text.
     */
    private void setTab(RelativeLayout tab, boolean isSelect) {
        TextView textView = (TextView) tab.getChildAt(0);
        if (isSelect) {
            ChangeUtils.setTextColor(textView);
            ChangeUtils.setViewBackground(tab.getChildAt(1));
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setTextSize(16);
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.color_333333));
            tab.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.white));
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            textView.setTextSize(14);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        RelativeLayout tabShop, tabPhb, lookmore;
        TextView lookmoreTv;
        boolean touchLockAdded;
        /**
         * The down position and the direction lock are kept per holder, so a gesture's state
         * survives across its MOVE events.
         */
        float touchDownX;
        float touchDownY;
        int scrollDirection;
        View rl_multiple_tab, rl_single_tab;
        ImageView ivNoGood;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
