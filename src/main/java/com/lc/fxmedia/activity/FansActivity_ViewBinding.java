/*
 * Connects FansActivity to its layout. ButterKnife.bind(activity) finds this class by the
 * activity's class name. The constructor looks up each required view by id, stores it in the
 * activity's field and wires the three column headers to FansActivity.onClick. unbind undoes all
 * of this and may run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a second unbind is detected.
     */
    private FansActivity target;

    /**
     * Header views kept here so unbind can detach their click listeners after the activity fields
     * are cleared.
     */
    private View fansOrderNumberView;
    private View fansAccumulatedIncomeView;
    private View fansRecommendedDateView;

    @UiThread
    public FansActivity_ViewBinding(FansActivity target) {
        // Binding from the window's decor view lets lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansActivity_ViewBinding(final FansActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has the wrong type, so the
        // layout must contain every one of these ids.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fans_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
        target.mFanstab = Utils.findRequiredViewAsType(source, R.id.fans_tab, "field 'mFanstab'", OrderFiveTabBar.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fans_order_number, "field 'mFansOrderNumber' and method 'onClick'");
        target.mFansOrderNumber = Utils.castView(view, R.id.fans_order_number, "field 'mFansOrderNumber'", LinearLayout.class);
        fansOrderNumberView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so one tap cannot run two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_accumulated_income, "field 'mFansAccumulatedIncome' and method 'onClick'");
        target.mFansAccumulatedIncome = Utils.castView(view, R.id.fans_accumulated_income, "field 'mFansAccumulatedIncome'", LinearLayout.class);
        fansAccumulatedIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_recommended_date, "field 'mFansRecommendedDate' and method 'onClick'");
        target.mFansRecommendedDate = Utils.castView(view, R.id.fans_recommended_date, "field 'mFansRecommendedDate'", LinearLayout.class);
        fansRecommendedDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFansNumber = Utils.findRequiredViewAsType(source, R.id.fans_number, "field 'mFansNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansActivity target = this.target;
        // Calling unbind twice throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.mFansRefreshLayout = null;
        target.mFanstab = null;
        target.mTitleName = null;
        target.mFansOrderNumber = null;
        target.mFansAccumulatedIncome = null;
        target.mFansRecommendedDate = null;
        target.mFansNumber = null;

        fansOrderNumberView.setOnClickListener(null);
        fansOrderNumberView = null;
        fansAccumulatedIncomeView.setOnClickListener(null);
        fansAccumulatedIncomeView = null;
        fansRecommendedDateView.setOnClickListener(null);
        fansRecommendedDateView = null;
    }
}
