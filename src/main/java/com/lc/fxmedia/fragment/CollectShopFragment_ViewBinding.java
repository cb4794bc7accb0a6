/*
 * Connects CollectShopFragment's fields to views in a layout and sends clicks on four tab views to
 * its onClick. The constructor looks up each view by id in source, checks its type, stores it on
 * the target and, for the four tabs, attaches a debouncing listener that forwards to
 * target.onClick. Those four views are also kept here so unbind can detach their listeners. unbind
 * nulls every bound field on the target and can run once.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectShopFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private CollectShopFragment target;

    /**
     * The four clickable views, kept only so unbind can remove their listeners.
     */
    private View mCollectDefaultView;
    private View mCollectReductionView;
    private View mCollectPromotionView;
    private View mCollectStockView;

    /**
     * Must run on the UI thread; source is the root view that contains every required id.
     */
    @UiThread
    public CollectShopFragment_ViewBinding(final CollectShopFragment target, View source) {
        this.target = target;

        // This local shadows the field and is copied into it just below, after the lookup
        // succeeds.
        View mCollectDefaultView;
        // A missing id makes the lookup throw; the text names the field and method in that error.
        mCollectDefaultView = Utils.findRequiredView(source, R.id.collect_shop_default, "field 'mCollectDefault' and method 'onClick'");
        // Throws if the view found is not a TextView instead of leaving a wrong type in the field.
        target.mCollectDefault = Utils.castView(mCollectDefaultView, R.id.collect_shop_default, "field 'mCollectDefault'", TextView.class);
        this.mCollectDefaultView = mCollectDefaultView;
        // Forwards the tap to target.onClick, which tells the tabs apart by the view's id.
        mCollectDefaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View mCollectReductionView;
        mCollectReductionView = Utils.findRequiredView(source, R.id.collect_shop_promotionfirst, "field 'mCollectReduction' and method 'onClick'");
        target.mCollectReduction = Utils.castView(mCollectReductionView, R.id.collect_shop_promotionfirst, "field 'mCollectReduction'", TextView.class);
        this.mCollectReductionView = mCollectReductionView;
        mCollectReductionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View mCollectPromotionView;
        mCollectPromotionView = Utils.findRequiredView(source, R.id.collect_shop_coupon, "field 'mCollectPromotion' and method 'onClick'");
        target.mCollectPromotion = Utils.castView(mCollectPromotionView, R.id.collect_shop_coupon, "field 'mCollectPromotion'", TextView.class);
        this.mCollectPromotionView = mCollectPromotionView;
        mCollectPromotionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View mCollectStockView;
        mCollectStockView = Utils.findRequiredView(source, R.id.collect_shop_stock, "field 'mCollectStock' and method 'onClick'");
        target.mCollectStock = Utils.castView(mCollectStockView, R.id.collect_shop_stock, "field 'mCollectStock'", LinearLayout.class);
        this.mCollectStockView = mCollectStockView;
        // The stock tab forwards to the same onClick, which opens the drawer for this id.
        mCollectStockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in one call and are not kept
        // here.
        target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.collect_shop_addcar, "field 'bezierAnim'", BezierAnim.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_shop_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.addCar = Utils.findRequiredViewAsType(source, R.id.collect_shop_addcarimagview, "field 'addCar'", ImageView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.collect_shop_add, "field 'add'", RelativeLayout.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.collect_shop_carnumber, "field 'number'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_shop_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
        target.collectAllBarView = Utils.findRequiredViewAsType(source, R.id.collect_shop_all_bar, "field 'collectAllBarView'", CollectionBarBottomView.class);
        target.finish = Utils.findRequiredViewAsType(source, R.id.collect_right_finish, "field 'finish'", LinearLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.collect_shop_confirm, "field 'confirm'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.collect_shop_list, "field 'listView'", ListView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.collect_shop_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Every binding is required, so a layout missing any of these ids fails during
        // construction.
        target.rightView = Utils.findRequiredViewAsType(source, R.id.collect_shop_right, "field 'rightView'", LinearLayout.class);
    }

    /**
     * Subclasses overriding this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollectShopFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a later call sees the bindings as gone.
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a layout that is gone.
        target.mCollectDefault = null;
        target.mCollectReduction = null;
        target.mCollectPromotion = null;
        target.mCollectStock = null;
        target.bezierAnim = null;
        target.smartRefreshLayout = null;
        target.addCar = null;
        target.add = null;
        target.number = null;
        target.recyclerView = null;
        target.collectAllBarView = null;
        target.finish = null;
        target.confirm = null;
        target.listView = null;
        target.drawerLayout = null;
        target.rightView = null;

        // Removing the listeners drops each view's reference back to the target.
        mCollectDefaultView.setOnClickListener(null);
        mCollectDefaultView = null;
        mCollectReductionView.setOnClickListener(null);
        mCollectReductionView = null;
        mCollectPromotionView.setOnClickListener(null);
        mCollectPromotionView = null;
        mCollectStockView.setOnClickListener(null);
        mCollectStockView = null;
    }
}
