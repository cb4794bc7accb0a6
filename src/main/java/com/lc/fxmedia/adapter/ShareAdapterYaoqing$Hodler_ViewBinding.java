/*
 * Binds a ShareAdapterYaoqing.Hodler's image and name fields to the share_image and share_name
 * views of a given item view, and nulls them on unbind. Calling unbind a second time throws
 * IllegalStateException because the stored target was already cleared by the first call.
 */
package com.lc.fxmedia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShareAdapterYaoqing$Hodler_ViewBinding implements Unbinder {
    private ShareAdapterYaoqing.Hodler target;

    public ShareAdapterYaoqing$Hodler_ViewBinding(ShareAdapterYaoqing.Hodler target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareAdapterYaoqing.Hodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
    }
}
