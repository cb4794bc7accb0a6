/*
 * Binds ClassfyActivity's view fields to layout views by id, and nulls them on unbind. The
 * activity calls ButterKnife.bind in onCreate, so these fields are set before it uses them.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassfyActivity_ViewBinding implements Unbinder {
    private ClassfyActivity target;

    public ClassfyActivity_ViewBinding(ClassfyActivity target) {
        // The one-argument form uses the window's decor view as the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    public ClassfyActivity_ViewBinding(ClassfyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
        target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
        target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
        target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
        target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
        target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
    }

    @Override
    public void unbind() {
        ClassfyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.addcar = null;
        target.addcarImage = null;
        target.gotop = null;
        target.smartRefreshLayout = null;
        target.carNumber = null;
        target.vg = null;
        target.screenOneView = null;
    }
}
