/*
 * Looks up the integral-details list, refresh layout, three radio buttons and radio group in a
 * view tree and stores them in the activity's fields. unbind clears those fields so the activity
 * no longer holds the views.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
    private IntegralDetailsActivity target;

    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, stops binding with an
        // exception that names the quoted field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_details_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.integral_radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.integral_radio2, "field 'radio2'", RadioButton.class);
        target.radio3 = Utils.findRequiredViewAsType(source, R.id.integral_radio3, "field 'radio3'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.integral_radiogroup, "field 'radiogroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        IntegralDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently. The target reference is dropped
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.radiogroup = null;
    }
}
