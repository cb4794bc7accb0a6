/*
 * Finds the title, right-hand title view, review list and refresh layout under the given root and
 * assigns them to SpellGoodsEvalActivity's fields. No listeners are set, so unbind only nulls
 * these fields.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellGoodsEvalActivity_ViewBinding implements Unbinder {
    private SpellGoodsEvalActivity target;

    public SpellGoodsEvalActivity_ViewBinding(SpellGoodsEvalActivity target) {
        // The decor view is the window's root, so setContentView must run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public SpellGoodsEvalActivity_ViewBinding(SpellGoodsEvalActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvRight'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_rec, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SpellGoodsEvalActivity target = this.target;
        // A second unbind finds target already null and throws here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
    }
}
