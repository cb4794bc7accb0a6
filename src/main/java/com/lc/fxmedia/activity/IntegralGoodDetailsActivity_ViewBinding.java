/*
 * Attaches the goods-detail activity's title, list, refresh layout and redeem button, and sends
 * taps on that button to the activity's onClick. The button view is also kept here so that unbind
 * can remove its listener.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralGoodDetailsActivity_ViewBinding implements Unbinder {
    private IntegralGoodDetailsActivity target;

    /**
     * Held only so that unbind can detach the click listener. The activity's own field for the
     * button is cleared separately.
     */
    private View integralGooddetailsDhView;

    public IntegralGoodDetailsActivity_ViewBinding(IntegralGoodDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralGoodDetailsActivity_ViewBinding(final IntegralGoodDetailsActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_gooddetails_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_gooddetails_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // The button is found once as a plain View. The same instance is then cast into the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.integral_gooddetails_dh, "field 'mIntegralGooddetailsDh' and method 'onClick'");
        target.mIntegralGooddetailsDh = Utils.castView(view, R.id.integral_gooddetails_dh, "field 'mIntegralGooddetailsDh'", TextView.class);
        integralGooddetailsDhView = view;
        // DebouncingOnClickListener ignores a second tap that comes right after the first, so a
        // quick double tap starts one login and wallet check, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        IntegralGoodDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.mIntegralGooddetailsDh = null;

        // The listener is removed before the reference is dropped, so the button stops calling
        // into an activity whose fields are now null.
        integralGooddetailsDhView.setOnClickListener(null);
        integralGooddetailsDhView = null;
    }
}
