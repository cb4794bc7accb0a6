/*
 * Connects AccountDetailsActivity's view fields to the views in its layout. It routes clicks on
 * the six filter tabs and on the month selector to the activity's single onClick, which switches
 * on the view id. The constructor looks up each view from a root view and stores it in the
 * target's field, and it also keeps the clickable views in private fields. unbind later clears the
 * target's fields and detaches those listeners, and it may run only once, because a second call
 * throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here marks the binding as already released.
     */
    private AccountDetailsActivity target;

    /**
     * Clickable views are held here so unbind can still remove their listeners after the target's
     * fields have been nulled.
     */
    private View view2131296316;
    private View view2131296318;
    private View view2131296317;
    private View view2131296321;
    private View view2131296322;
    private View view2131296331;
    private View view2131296329;

    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
        // When an activity is bound, the lookups search its whole window, starting from the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message that names the field when the layout lacks the id
        // or holds a view of another type.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_details_all, "field 'all' and method 'onClick'");
        target.all = Utils.castView(view, R.id.account_details_all, "field 'all'", TextView.class);
        view2131296316 = view;
        // The debouncing listener drops clicks that arrive in quick succession, which keeps a
        // double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_details_income, "field 'income' and method 'onClick'");
        target.income = Utils.castView(view, R.id.account_details_income, "field 'income'", TextView.class);
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_details_expenditure, "field 'expenditure' and method 'onClick'");
        target.expenditure = Utils.castView(view, R.id.account_details_expenditure, "field 'expenditure'", TextView.class);
        view2131296317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_details_refund, "field 'refund' and method 'onClick'");
        target.refund = Utils.castView(view, R.id.account_details_refund, "field 'refund'", TextView.class);
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The month selector is a LinearLayout, and the activity writes its label into child 0 of
        // it.
        view = Utils.findRequiredView(source, R.id.account_details_rl, "field 'monthd' and method 'onClick'");
        target.monthd = Utils.castView(view, R.id.account_details_rl, "field 'monthd'", LinearLayout.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the refresh layout take no clicks, so they are bound without a listener.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.account_details_rec, "field 'recyclerview'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, R.id.account_tixian, "field 'tiXian' and method 'onClick'");
        target.tiXian = Utils.castView(view, R.id.account_tixian, "field 'tiXian'", TextView.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_red, "field 'accountRed' and method 'onClick'");
        target.accountRed = Utils.castView(view, R.id.account_red, "field 'accountRed'", TextView.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.account_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AccountDetailsActivity target = this.target;
        // A second unbind throws instead of quietly repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.all = null;
        target.income = null;
        target.expenditure = null;
        target.refund = null;
        target.monthd = null;
        target.recyclerview = null;
        target.tiXian = null;
        target.accountRed = null;
        target.smartRefreshLayout = null;

        // Removing the listeners means these views no longer hold references back to the activity.
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }
}
