/*
 * Connects a GoodShopView.ViewHolder to the shop card layout. The constructor finds eight child
 * views by id and assigns them to the holder, and unbind() clears all eight so the holder no
 * longer references the views.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.miretix.widget.IconTextView;

public class GoodShopView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind() nulls it and treats an already null value as an earlier
     * unbind.
     */
    private GoodShopView.ViewHolder target;

    @UiThread
    public GoodShopView$ViewHolder_ViewBinding(GoodShopView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is absent or the view is not of the given class.
        target.logo = Utils.findRequiredViewAsType(source, R.id.good_shop_logo, "field 'logo'", ImageView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.good_shop_shopname, "field 'shopname'", TextView.class);
        target.goodnumber = Utils.findRequiredViewAsType(source, R.id.good_shop_goodnumber, "field 'goodnumber'", TextView.class);
        target.classfy = Utils.findRequiredViewAsType(source, R.id.good_shop_classfy, "field 'classfy'", LinearLayout.class);
        target.goshop = Utils.findRequiredViewAsType(source, R.id.good_shop_goshop, "field 'goshop'", LinearLayout.class);
        target.itvUserName = Utils.findRequiredViewAsType(source, R.id.itv_user_name, "field 'itvUserName'", IconTextView.class);
        target.itvPhone = Utils.findRequiredViewAsType(source, R.id.itv_phone, "field 'itvPhone'", IconTextView.class);
        // view_enter is typed as a plain View, so only its presence is checked, not its class.
        target.view_enter = Utils.findRequiredView(source, R.id.view_enter, "field 'view_enter'");
    }

    @Override
    public void unbind() {
        GoodShopView.ViewHolder target = this.target;
        // Calling unbind() a second time throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.shopname = null;
        target.goodnumber = null;
        target.classfy = null;
        target.goshop = null;
        target.itvUserName = null;
        target.itvPhone = null;
        target.view_enter = null;

    }
}
