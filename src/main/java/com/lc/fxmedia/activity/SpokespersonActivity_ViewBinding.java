/*
 * Connects the views of a SpokespersonActivity layout to the activity's fields and routes clicks
 * from four of them to the activity's onClick. The constructor looks up each view by id under a
 * source view, casts it to the field's type and assigns it. For the four clickable views it also
 * keeps the view in a private field, so that unbind can later detach its listener. unbind reverses
 * all of this once: it clears the activity's fields and the listeners, and a second call fails.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SpokespersonActivity_ViewBinding implements Unbinder {
    private SpokespersonActivity target;

    /**
     * These four fields hold the clickable views (sqdy1, dist, sqdy2 and sqdy3, in that order)
     * only so that unbind can remove their listeners. They are null after unbind.
     */
    private View view2131302407;
    private View view2131302401;
    private View view2131302408;
    private View view2131302409;

    /**
     * Uses the activity's decor view as the search root, so the whole window is searched and the
     * content view must already be set when this runs.
     */
    public SpokespersonActivity_ViewBinding(SpokespersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpokespersonActivity_ViewBinding(final SpokespersonActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent under source. The quoted text names the
        // field in that error message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.rulr = Utils.findRequiredViewAsType(source, R.id.spoke_person_rulr, "field 'rulr'", TextView.class);
        target.mSpokePersonRule1 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule1, "field 'mSpokePersonRule1'", LinearLayout.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.spoke_person_sqdy1, "field 'mSpokePersonSqdy1' and method 'onClick'");
        target.mSpokePersonSqdy1 = Utils.castView(view, R.id.spoke_person_sqdy1, "field 'mSpokePersonSqdy1'", RelativeLayout.class);
        view2131302407 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap reaches onClick once. All four listeners pass the clicked view to the single
        // target.onClick, which can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSpokePersonTitle2 = Utils.findRequiredViewAsType(source, R.id.spoke_person_title2, "field 'mSpokePersonTitle2'", LinearLayout.class);
        target.mSpokerule = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule, "field 'mSpokerule'", LinearLayout.class);
        target.mSpokeNorule = Utils.findRequiredViewAsType(source, R.id.spoke_norule, "field 'mSpokeNorule'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.spoke_norule_dist, "field 'dist' and method 'onClick'");
        target.dist = Utils.castView(view, R.id.spoke_norule_dist, "field 'dist'", TextView.class);
        view2131302401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSpokePersonRule2 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule2, "field 'mSpokePersonRule2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.spoke_person_sqdy2, "field 'mSpokePersonSqdy2' and method 'onClick'");
        target.mSpokePersonSqdy2 = Utils.castView(view, R.id.spoke_person_sqdy2, "field 'mSpokePersonSqdy2'", RelativeLayout.class);
        view2131302408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSpokePersonRule3 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule3, "field 'mSpokePersonRule3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.spoke_person_sqdy3, "field 'mSpokePersonSqdy3' and method 'onClick'");
        target.mSpokePersonSqdy3 = Utils.castView(view, R.id.spoke_person_sqdy3, "field 'mSpokePersonSqdy3'", RelativeLayout.class);
        view2131302409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpokespersonActivity target = this.target;
        // target is cleared before anything else, so any later call to unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds the views after unbinding.
        target.mTitleName = null;
        target.rulr = null;
        target.mSpokePersonRule1 = null;
        target.mSpokePersonSqdy1 = null;
        target.mSpokePersonTitle2 = null;
        target.mSpokerule = null;
        target.mSpokeNorule = null;
        target.dist = null;
        target.mSpokePersonRule2 = null;
        target.mSpokePersonSqdy2 = null;
        target.mSpokePersonRule3 = null;
        target.mSpokePersonSqdy3 = null;

        // Each listener is removed before its stored view is forgotten, because the view reference
        // is needed to call setOnClickListener(null).
        view2131302407.setOnClickListener(null);
        view2131302407 = null;
        view2131302401.setOnClickListener(null);
        view2131302401 = null;
        view2131302408.setOnClickListener(null);
        view2131302408 = null;
        view2131302409.setOnClickListener(null);
        view2131302409 = null;
    }
}
