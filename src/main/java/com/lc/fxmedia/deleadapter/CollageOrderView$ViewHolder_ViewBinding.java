/*
 * Binds the eight child views of a CollageOrderView row holder to the inflated my_collage layout
 * and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws,
 * naming the field, when the id is absent or the view has another class. The holder's fields and
 * the layout must therefore change together. Unbind drops the target first and then nulls every
 * field.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageOrderView$ViewHolder_ViewBinding implements Unbinder {
    private CollageOrderView.ViewHolder target;

    @UiThread
    public CollageOrderView$ViewHolder_ViewBinding(CollageOrderView.ViewHolder target, View source) {
        this.target = target;

        // The quoted field descriptions only appear in the exception message when a lookup fails;
        // they do not affect which view is found.
        target.mMyCollagePic = Utils.findRequiredViewAsType(source, R.id.my_collage_pic, "field 'mMyCollagePic'", ImageView.class);
        target.mMyCollageGoodnname = Utils.findRequiredViewAsType(source, R.id.my_collage_goodnname, "field 'mMyCollageGoodnname'", TextView.class);
        target.mMyCollageRenname = Utils.findRequiredViewAsType(source, R.id.my_collage_renname, "field 'mMyCollageRenname'", TextView.class);
        target.mMyCollageRen = Utils.findRequiredViewAsType(source, R.id.my_collage_ren, "field 'mMyCollageRen'", LinearLayout.class);
        target.mMyCollagePrice = Utils.findRequiredViewAsType(source, R.id.my_collage_price, "field 'mMyCollagePrice'", TextView.class);
        target.mMyCollageStautsTv = Utils.findRequiredViewAsType(source, R.id.my_collage_status_tv, "field 'mMyCollageStautsTv'", TextView.class);
        target.mMyCollageDes = Utils.findRequiredViewAsType(source, R.id.my_collage_orderdes, "field 'mMyCollageDes'", TextView.class);
        target.mMyCollagePgxq = Utils.findRequiredViewAsType(source, R.id.my_collage_pgxq, "field 'mMyCollagePgxq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageOrderView.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding instance can
        // be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyCollagePic = null;
        target.mMyCollageGoodnname = null;
        target.mMyCollageRenname = null;
        target.mMyCollageRen = null;
        target.mMyCollagePrice = null;
        target.mMyCollageStautsTv = null;
        target.mMyCollageDes = null;
        target.mMyCollagePgxq = null;
    }
}
