/*
 * Binds the feedback screen's views into the activity's fields, and sends clicks on the three
 * category rows and the submit button to the activity's onClick. The two-argument constructor
 * finds each view by id under the given root, casts it to the field's type and stores it. The
 * one-argument constructor uses the window's decor view as that root. The four clickable views are
 * also held here so that unbind can detach their listeners after it clears the activity's fields;
 * unbind can run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * These four fields exist only so that unbind can reach the clickable views again; the
     * constructor sets them.
     */
    private View viewFeedSubmit;
    private View viewFeedComplaint;
    private View viewFeedConsultation;
    private View viewFeedSuggestion;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the string names the field
        // and method so the error message says what needed the view.
        view = Utils.findRequiredView(source, R.id.feed_suggestion, "field 'mFeedSuggestion' and method 'onClick'");
        target.mFeedSuggestion = Utils.castView(view, R.id.feed_suggestion, "field 'mFeedSuggestion'", LinearLayout.class);
        viewFeedSuggestion = view;
        // The debouncing listener drops repeated clicks that arrive together. It passes the
        // clicked view itself, so the single target.onClick must tell the four sources apart by
        // the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_consultation, "field 'mFeedConsultation' and method 'onClick'");
        target.mFeedConsultation = Utils.castView(view, R.id.feed_consultation, "field 'mFeedConsultation'", LinearLayout.class);
        viewFeedConsultation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_complaint, "field 'mFeedComplaint' and method 'onClick'");
        target.mFeedComplaint = Utils.castView(view, R.id.feed_complaint, "field 'mFeedComplaint'", LinearLayout.class);
        viewFeedComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler view and the two text inputs get no listener, so no reference to them is
        // kept for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_rec, "field 'recyclerView'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, R.id.feed_submit, "field 'mFeedSubmit' and method 'onClick'");
        target.mFeedSubmit = Utils.castView(view, R.id.feed_submit, "field 'mFeedSubmit'", TextView.class);
        viewFeedSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit = Utils.findRequiredViewAsType(source, R.id.feed_ed, "field 'edit'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_and_msm, "field 'phone'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mFeedSuggestion = null;
        target.mFeedConsultation = null;
        target.mFeedComplaint = null;

        target.recyclerView = null;
        target.mFeedSubmit = null;
        target.edit = null;
        target.phone = null;

        // The anonymous listeners capture target, so they are removed here as well as the fields
        // being nulled.
        viewFeedSuggestion.setOnClickListener(null);
        viewFeedSuggestion = null;
        viewFeedConsultation.setOnClickListener(null);
        viewFeedConsultation = null;
        viewFeedComplaint.setOnClickListener(null);
        viewFeedComplaint = null;
        viewFeedSubmit.setOnClickListener(null);
        viewFeedSubmit = null;
    }
}
