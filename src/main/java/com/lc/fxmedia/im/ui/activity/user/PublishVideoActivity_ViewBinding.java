/*
 * Binds PublishVideoActivity's text box, right-hand text and recycler view from its window and
 * releases them in unbind; no listeners are attached, so unbind has only fields to clear.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the text box, the publish text and the video grid (the publish tap is the layout's
 * android:onClick).
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // The one-argument form is for activities; the two-argument form lets a caller pass any root
    // view that contains these three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target, View source) {
    this.target = target;

    // The cast to EditText is checked, so a plain TextView under id et makes construction throw
    // IllegalStateException naming field 'et'.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means the fields below are cleared only once; any later call throws.
    this.target = null;

    target.et = null;
    target.tvRight = null;
    target.recyclerview = null;
  }
}
