/*
 * Connects the seven view fields of a picture-slot holder to views in its inflated layout, looking
 * each one up by id, and releases them on unbind. The constructor's lookups fail if an id is
 * missing or the view has a different class. unbind clears the same fields and throws if called
 * twice.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class EvaluatePictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is caught.
     */
    private EvaluatePictureAdapter.ViewHolder target;

    public EvaluatePictureAdapter$ViewHolder_ViewBinding(EvaluatePictureAdapter.ViewHolder target, View source) {
        this.target = target;

        // viewGroup, nophone and yesphone are the alternative panes the adapter shows or hides for
        // each slot.
        target.phone = Utils.findRequiredViewAsType(source, R.id.bottom_phone, "field 'phone'", ImageView.class);
        target.ss = Utils.findRequiredViewAsType(source, R.id.bottom_phone_ss, "field 'ss'", ImageView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.item_evaluate_video, "field 'viewGroup'", ViewGroup.class);
        target.nophone = Utils.findRequiredViewAsType(source, R.id.item_evaluate_nophone, "field 'nophone'", ViewGroup.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'image'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.evaluate_delete, "field 'delete'", ImageView.class);
        target.yesphone = Utils.findRequiredViewAsType(source, R.id.item_evaluate_yesphone, "field 'yesphone'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a later call throws instead of clearing
        // again.
        EvaluatePictureAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phone = null;
        target.ss = null;
        target.viewGroup = null;
        target.nophone = null;
        target.image = null;
        target.delete = null;
        target.yesphone = null;
    }
}
