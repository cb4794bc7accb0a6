/*
 * Wires the direct-referral screen's views into the activity's fields and sends clicks on the
 * search submit button and the two sort buttons to the activity's single onClick. The constructor
 * looks up each view by id under the given root, failing if one is missing or has the wrong type.
 * It keeps the three clickable views in fields so unbind can detach their listeners afterwards.
 * unbind clears every field and listener, and a second call throws.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewDirectReferralActivity_ViewBinding implements Unbinder {
    private NewDirectReferralActivity target;

    private View view7f0917f4;
    private View view7f0917f3;
    private View view7f0916f2;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public NewDirectReferralActivity_ViewBinding(NewDirectReferralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewDirectReferralActivity_ViewBinding(final NewDirectReferralActivity target, View source) {
        this.target = target;

        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageView.class);
        // One local is reused for each clickable lookup. Each found view is stored in its own
        // field and given a listener before the local is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.search_submit, "field 'searchSubmit' and method 'onClick'");
        target.searchSubmit = Utils.castView(view, R.id.search_submit, "field 'searchSubmit'", TextView.class);
        view7f0916f2 = view;
        // The debouncing listener forwards to the activity's shared onClick, which tells the
        // buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_time, "field 'sortTimeBtn' and method 'onClick'");
        target.sortTimeBtn = Utils.castView(view, R.id.sort_time, "field 'sortTimeBtn'", TextView.class);
        view7f0917f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_count, "field 'sortCountBtn' and method 'onClick'");
        target.sortCountBtn = Utils.castView(view, R.id.sort_count, "field 'sortCountBtn'", TextView.class);
        view7f0917f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups with no listener; the activity wires these views itself.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fans_rec, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.fans_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        NewDirectReferralActivity target = this.target;
        // target is nulled first, so a repeated unbind fails here instead of touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.searchClear = null;
        target.searchSubmit = null;
        target.sortTimeBtn = null;
        target.sortCountBtn = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view7f0916f2.setOnClickListener(null);
        view7f0916f2 = null;
        view7f0917f4.setOnClickListener(null);
        view7f0917f4 = null;
        view7f0917f3.setOnClickListener(null);
        view7f0917f3 = null;
    }
}
