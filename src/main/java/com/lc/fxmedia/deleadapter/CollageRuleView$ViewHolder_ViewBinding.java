/*
 * Binds the rules row container and three circle TextViews of a CollageRuleView holder to the
 * inflated layout, and nulls them on unbind. Each lookup throws if its id is missing or the view
 * has another class. The rule field must be a LinearLayout here, matching the holder's declared
 * type.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageRuleView$ViewHolder_ViewBinding implements Unbinder {
    private CollageRuleView.ViewHolder target;

    @UiThread
    public CollageRuleView$ViewHolder_ViewBinding(CollageRuleView.ViewHolder target, View source) {
        this.target = target;

        target.rule = Utils.findRequiredViewAsType(source, R.id.collage_rule_ll, "field 'rule'", LinearLayout.class);
        target.circleTv1 = Utils.findRequiredViewAsType(source, R.id.circle_tv1, "field 'circleTv1'", TextView.class);
        target.circleTv2 = Utils.findRequiredViewAsType(source, R.id.circle_tv2, "field 'circleTv2'", TextView.class);
        target.circleTv3 = Utils.findRequiredViewAsType(source, R.id.circle_tv3, "field 'circleTv3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageRuleView.ViewHolder target = this.target;
        // Unbind clears the target before the fields, so calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rule = null;
        target.circleTv1 = null;
        target.circleTv2 = null;
        target.circleTv3 = null;
    }
}
