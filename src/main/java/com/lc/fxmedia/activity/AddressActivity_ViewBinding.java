/*
 * Binds the title, address list, add button, refresh layout and empty placeholder of an
 * AddressActivity layout into its fields, and sends debounced clicks on the add button to onClick.
 * Views are looked up under a root view, and a missing required view fails binding. unbind clears
 * all the fields and removes the click listener, and may be called only once.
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

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    private View view2131296392;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public AddressActivity_ViewBinding(AddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mAddressRec = Utils.findRequiredViewAsType(source, R.id.address_rec, "field 'mAddressRec'", MyRecyclerview.class);
        // The add button is looked up once and used both as a field and as the click source.
        view = Utils.findRequiredView(source, R.id.address_add, "field 'mAddressAdd' and method 'onClick'");
        target.mAddressAdd = Utils.castView(view, R.id.address_add, "field 'mAddressAdd'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field has been cleared.
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.address_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // Marks the binding spent; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mAddressRec = null;
        target.mAddressAdd = null;
        target.smartRefreshLayout = null;
        target.ll_empty = null;

        view2131296392.setOnClickListener(null);
        view2131296392 = null;

    }
}
