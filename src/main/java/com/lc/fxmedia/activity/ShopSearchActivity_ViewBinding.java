/*
 * Connects ShopSearchActivity's view fields to its layout: the constructor looks up four views by
 * id and assigns them to the activity, and unbind sets those fields back to null.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    private ShopSearchActivity target;

    /**
     * Searches the activity window's decor view, so the activity's content layout must already be
     * set when this runs.
     */
    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
        this.target = target;

            // Each lookup throws, with the quoted field name in its message, if the id is absent
            // or the view has another type, so the layout must contain all four ids.
            target.ivDelete = Utils.findRequiredViewAsType(source,
                    R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
            target.title = Utils.findRequiredViewAsType(source,
                    R.id.title_keyword, "field 'title'", EditText.class);
            target.mSearchHotList = Utils.findRequiredViewAsType(source,
                    R.id.shopsearch_hot_list, "field 'mSearchHotList'", MyTagFlowLayout.class);
            target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                    R.id.shopsearch_hot_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // target is cleared before the fields, so a second unbind always ends in this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.title = null;
        target.mSearchHotList = null;
        target.smartRefreshLayout = null;

    }
}
