/*
 * Connects SetPswActivity to its layout. It finds the password field, the visibility toggle and
 * the complete button under a root view, assigns them to the activity, and routes debounced clicks
 * on the complete button to onClick. unbind clears the three fields and the listener; calling it a
 * second time throws IllegalStateException.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  private View view2131296621;

  public SetPswActivity_ViewBinding(SetPswActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    View view;
    target.mSetpswEdMa = Utils.findRequiredViewAsType(source, R.id.setpsw_ed_ma, "field 'mSetpswEdMa'", MyPassWord.class);
    target.mSetpswVisible = Utils.findRequiredViewAsType(source, R.id.setpsw_visible, "field 'mSetpswVisible'", VisibleView.class);
    // A missing id or a view of the wrong type fails here with an exception naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.setpsw_complete, "field 'mSetpswComplete' and method 'onClick'");
    target.mSetpswComplete = Utils.castView(view, R.id.setpsw_complete, "field 'mSetpswComplete'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetpswEdMa = null;
    target.mSetpswVisible = null;
    target.mSetpswComplete = null;

    // Removing the listener stops the button from keeping the activity reachable after unbind.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
