/*
 * Binds each view field of the evaluate-good row holder to its view in the inflated row, looking
 * each one up by id, and clears those fields again on unbind. The constructor looks up six views
 * and fails if any is missing or has another type. unbind then nulls the same six fields and can
 * run only once per binding object.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.EvaluateStartSetView;
import com.zcx.helper.view.AppAdaptRecycler;

public class EvaluateGoodView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private EvaluateGoodView.ViewHolder target;

    /**
     * Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent under source
     * or the view is not of the given class. The quoted string names the field in that error.
     */
    public EvaluateGoodView$ViewHolder_ViewBinding(EvaluateGoodView.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_good_image, "field 'image'", ImageView.class);
        target.anonymity = Utils.findRequiredViewAsType(source, R.id.evaluate_good_anonymity, "field 'anonymity'", LinearLayout.class);
        target.evaluateStartSetView = Utils.findRequiredViewAsType(source, R.id.evaluate_good_star, "field 'evaluateStartSetView'", EvaluateStartSetView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.evaluate_good_state, "field 'star'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.evaluate_good_content, "field 'content'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_good_picarr, "field 'recyclerView'", AppAdaptRecycler.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before any field is nulled,
        // so a repeat call finds null and throws IllegalStateException.
        EvaluateGoodView.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.anonymity = null;
        target.evaluateStartSetView = null;
        target.star = null;
        target.content = null;
        target.recyclerView = null;
    }
}
