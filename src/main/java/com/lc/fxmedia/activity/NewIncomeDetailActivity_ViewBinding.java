/*
 * Wires the income-detail screen's views into the activity's fields and sends taps on the month
 * and type filters to the activity's onClick. The constructor fails if a view id is missing or has
 * the wrong type, and keeps the two clickable views so unbind can remove their listeners. unbind
 * clears all fields and listeners, and a second call throws.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewIncomeDetailActivity_ViewBinding implements Unbinder {
    private NewIncomeDetailActivity target;

    private View view7f09075a;
    private View view7f09075c;

    /**
     * The decor view is the search root, so this must run after the content view is set, as the
     * activity does in onAsyLayoutInit.
     */
    public NewIncomeDetailActivity_ViewBinding(NewIncomeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewIncomeDetailActivity_ViewBinding(final NewIncomeDetailActivity target, View source) {
        this.target = target;

        target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.income_total, "field 'incomeTotal'", TextView.class);
        // The local is reused for each clickable view, which is stored in a field and given its
        // listener before reassignment.
        View view;
        view = Utils.findRequiredView(source, R.id.filter_month, "field 'filterMonth' and method 'onClick'");
        target.filterMonth = Utils.castView(view, R.id.filter_month, "field 'filterMonth'", TextView.class);
        view7f09075a = view;
        // Both filters call the same onClick, which picks the month or type picker by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_type, "field 'filterType' and method 'onClick'");
        target.filterType = Utils.castView(view, R.id.filter_type, "field 'filterType'", TextView.class);
        view7f09075c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener here; the activity sets up the refresh layout and list
        // itself.
        target.filterTotal = Utils.findRequiredViewAsType(source, R.id.filter_total, "field 'filterTotal'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.income_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.income_rec, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.income_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        NewIncomeDetailActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here rather than touch views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incomeTotal = null;
        target.filterMonth = null;
        target.filterType = null;
        target.filterTotal = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;

        // Detaching the listeners drops their hold on the activity.
        view7f09075a.setOnClickListener(null);
        view7f09075a = null;
        view7f09075c.setOnClickListener(null);
        view7f09075c = null;
    }
}
