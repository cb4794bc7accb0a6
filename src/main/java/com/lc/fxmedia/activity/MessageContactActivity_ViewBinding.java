/*
 * ButterKnife binder that looks up the two row views in MessageContactActivity, stores them in its
 * fields and routes their clicks to its onClick(View). unbind undoes all of that.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MessageContactActivity_ViewBinding implements Unbinder {
    private MessageContactActivity target;

    private View view2131300409;
    private View view2131300410;

    public MessageContactActivity_ViewBinding(MessageContactActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageContactActivity_ViewBinding(final MessageContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // and castView does the same if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.message_contact_jywl, "field 'mMessageContactJywl' and method 'onClick'");
        target.mMessageContactJywl = Utils.castView(view, R.id.message_contact_jywl, "field 'mMessageContactJywl'", RelativeLayout.class);
        view2131300409 = view;
        // Both rows share one handler, and the activity tells them apart by view id.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_contact_message, "field 'mMessageContactMessage' and method 'onClick'");
        target.mMessageContactMessage = Utils.castView(view, R.id.message_contact_message, "field 'mMessageContactMessage'", RelativeLayout.class);
        view2131300410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageContactActivity target = this.target;
        // A second unbind throws. Clearing the fields and the listeners stops the views from
        // holding on to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageContactJywl = null;
        target.mMessageContactMessage = null;

        view2131300409.setOnClickListener(null);
        view2131300409 = null;
        view2131300410.setOnClickListener(null);
        view2131300410 = null;
    }
}
