/*
 * Binds CollageActivity's two navigation text views and routes their clicks to its onClick through
 * debouncing listeners. The views are kept so unbind can remove the listeners and clear the
 * fields.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageActivity_ViewBinding implements Unbinder {
    private CollageActivity target;

    private View collageShopView;
    private View collageMyView;

    public CollageActivity_ViewBinding(CollageActivity target) {
        // The one-argument form searches the window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CollageActivity_ViewBinding(final CollageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; castView then checks that it is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.navigation_text1, "field 'collageShop' and method 'onClick'");
        target.collageShop = Utils.castView(view, R.id.navigation_text1, "field 'collageShop'", TextView.class);
        // Kept so unbind can detach the listener later.
        collageShopView = view;
        // DebouncingOnClickListener drops repeat clicks that come before the current one is
        // finished, so rapid taps do not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_text2, "field 'collageMy' and method 'onClick'");
        target.collageMy = Utils.castView(view, R.id.navigation_text2, "field 'collageMy'", TextView.class);
        collageMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollageActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.collageShop = null;
        target.collageMy = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        collageShopView.setOnClickListener(null);
        collageShopView = null;
        collageMyView.setOnClickListener(null);
        collageMyView = null;
    }
}
