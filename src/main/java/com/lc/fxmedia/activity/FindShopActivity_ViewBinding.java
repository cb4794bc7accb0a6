/*
 * Finds the find-shop screen's title, tab bar, refresh layout, list and header root by id and
 * stores them in the activity's fields; unbind nulls them again. No click listeners are bound, so
 * only the activity itself is held.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindShopActivity_ViewBinding implements Unbinder {
    private FindShopActivity target;

    public FindShopActivity_ViewBinding(FindShopActivity target) {
        // The decor view is used as the root, so the content view must already be set, as
        // FindShopActivity does before it calls ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public FindShopActivity_ViewBinding(FindShopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // string names the field in that message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.findshop_classily_tab, "field 'classilyTabView'", ClassilyTabView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findshop_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.findshop_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindShopActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTitleName = null;
        target.classilyTabView = null;
        target.smartRefreshLayout = null;
        target.recyclerview = null;
        target.rl_title_root = null;
    }
}
