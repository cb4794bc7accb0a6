/*
 * Binds the single status TextView of a CollageLineView row holder to its inflated layout and
 * releases it again. The constructor looks the view up by id and throws if the id is missing or
 * the view is not a TextView.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageLineView$ViewHolder_ViewBinding implements Unbinder {
    private CollageLineView.ViewHolder target;

    @UiThread
    public CollageLineView$ViewHolder_ViewBinding(CollageLineView.ViewHolder target, View source) {
        this.target = target;

        target.state = Utils.findRequiredViewAsType(source, R.id.order_detail_collage_state, "field 'state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageLineView.ViewHolder target = this.target;
        // Unbind works only once: the target is dropped before the field is nulled, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.state = null;
    }
}
