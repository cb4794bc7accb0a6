/*
 * Binds the update dialog's close icon, tint image, two text views and update button. Clicks on
 * the close icon and the update button go to the dialog's onClick, which tells them apart by id.
 * Binding runs from the dialog's constructor right after setContentView, because the lookup
 * searches the window's decor view. unbind clears all five fields, detaches both listeners and
 * throws on a second call.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewVersonDialog_ViewBinding implements Unbinder {
  private NewVersonDialog target;

  private View view2131300713;

  private View view2131300715;

  public NewVersonDialog_ViewBinding(NewVersonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewVersonDialog_ViewBinding(final NewVersonDialog target, View source) {
    this.target = target;

    View view;
    // Views that need a listener are fetched as a plain View first, so the same instance can be
    // stored and detached later.
    view = Utils.findRequiredView(source, R.id.new_version_delete, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.new_version_delete, "field 'mCancel'", ImageView.class);
    view2131300713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.red = Utils.findRequiredViewAsType(source, R.id.new_version_red, "field 'red'", ImageView.class);
    target.ver2 = Utils.findRequiredViewAsType(source, R.id.new_version_ver2, "field 'ver2'", TextView.class);
    target.ver1 = Utils.findRequiredViewAsType(source, R.id.new_version_ver1, "field 'ver1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_version_updata, "field 'updata' and method 'onClick'");
    target.updata = Utils.castView(view, R.id.new_version_updata, "field 'updata'", TextView.class);
    view2131300715 = view;
    // Debounced, so rapid repeated taps on update lead to one updata call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewVersonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.red = null;
    target.ver2 = null;
    target.ver1 = null;
    target.updata = null;

    view2131300713.setOnClickListener(null);
    view2131300713 = null;
    view2131300715.setOnClickListener(null);
    view2131300715 = null;
  }
}
