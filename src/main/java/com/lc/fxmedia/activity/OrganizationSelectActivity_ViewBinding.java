/*
 * Fills OrganizationSelectActivity's recyclerView from the business_recyclerView id and clears it
 * in unbind; the one-argument constructor searches the window's decor view.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrganizationSelectActivity_ViewBinding implements Unbinder {
    private OrganizationSelectActivity target;

    @UiThread
    public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationSelectActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
