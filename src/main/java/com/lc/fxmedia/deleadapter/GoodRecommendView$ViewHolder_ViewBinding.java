/*
 * Connects a GoodRecommendView.ViewHolder to its row layout. The constructor looks up four child
 * views by resource id and stores them in the holder's fields, and unbind() nulls those fields
 * again. The constructor must run before the holder reads its fields, and unbind() may run only
 * once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodRecommendView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind() sets it to null, and a null value then marks the binding as
     * cleared.
     */
    private GoodRecommendView.ViewHolder target;

    @UiThread
    public GoodRecommendView$ViewHolder_ViewBinding(GoodRecommendView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is of another class.
        target.mGoodRecommendIv = Utils.findRequiredViewAsType(source, R.id.good_recommend_iv, "field 'mGoodRecommendIv'", RoundedImageView.class);
        target.mGoodRecommendName = Utils.findRequiredViewAsType(source, R.id.good_recommend_name, "field 'mGoodRecommendName'", TextView.class);
        target.mGoodRecommendCwdyr = Utils.findRequiredViewAsType(source, R.id.good_recommend_cwdyr, "field 'mGoodRecommendCwdyr'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodRecommendView.ViewHolder target = this.target;
        // A second unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodRecommendIv = null;
        target.mGoodRecommendName = null;
        target.mGoodRecommendCwdyr = null;
        target.tv = null;
    }
}
