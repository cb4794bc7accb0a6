/*
 * Connects a GoodTabAdapter.ViewHolder to its list row layout. The constructor finds seven child
 * views by id and stores them in the holder, and unbind() nulls them along with the target. The
 * constructor must run before the adapter touches the holder's fields, and unbind() can run only
 * once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodTabAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null means the binding was already removed.
     */
    private GoodTabAdapter.ViewHolder target;

    @UiThread
    public GoodTabAdapter$ViewHolder_ViewBinding(GoodTabAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mPic = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_pic, "field 'mPic'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_title, "field 'mTitle'", TextView.class);
        // line is bound as a TextView and mGoodTabGoodlistTv as a RelativeLayout. A view of
        // another class makes the lookup throw IllegalStateException naming the field.
        target.line = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_line, "field 'line'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_price, "field 'mPrice'", TextView.class);
        target.mGoodTabGoodlistTop = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_top, "field 'mGoodTabGoodlistTop'", ImageView.class);
        target.mGoodTabGoodlistTv = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_tv, "field 'mGoodTabGoodlistTv'", RelativeLayout.class);
        target.good = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist, "field 'good'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodTabAdapter.ViewHolder target = this.target;
        // Guards against a second unbind(), which throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPic = null;
        target.mTitle = null;
        target.line = null;
        target.mPrice = null;
        target.mGoodTabGoodlistTop = null;
        target.mGoodTabGoodlistTv = null;
        target.good = null;
    }
}
