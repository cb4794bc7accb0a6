/*
 * Binds the picture and play-icon fields of a media-thumbnail holder to their views by id, failing
 * if either is missing or of another type. It clears both on unbind, which may run only once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class EvalutaideoBaskView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, after which a second call throws IllegalStateException.
     */
    private EvalutaideoBaskView.ViewHolder target;

    public EvalutaideoBaskView$ViewHolder_ViewBinding(EvalutaideoBaskView.ViewHolder target, View source) {
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.conmment_avater_pic, "field 'pic'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.conmment_avater_play, "field 'play'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvalutaideoBaskView.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pic = null;
        target.play = null;
    }
}
