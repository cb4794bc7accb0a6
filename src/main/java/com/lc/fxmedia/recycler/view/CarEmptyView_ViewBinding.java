/*
 * Connects CarEmptyView's two TextView fields to their layout ids and clears them again on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CarEmptyView_ViewBinding implements Unbinder {
    private CarEmptyView target;

    public CarEmptyView_ViewBinding(CarEmptyView target, View source) {
        this.target = target;
        target.ggms = Utils.findRequiredViewAsType(source,
                R.id.car_empty_ggms, "field 'ggms'", TextView.class);
        target.kkgz = Utils.findRequiredViewAsType(source,
                R.id.car_empty_kkgz, "field 'kkgz'", TextView.class);
    }

    @Override
    public void unbind() {
        CarEmptyView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ggms = null;
        target.kkgz = null;
    }
}
