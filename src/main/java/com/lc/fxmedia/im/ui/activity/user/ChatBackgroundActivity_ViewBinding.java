/*
 * Connects the album and camera rows of ChatBackgroundActivity's layout to its onClick method
 * through debouncing listeners. Each view is kept here so unbind can detach its listener, and
 * unbind may be called only once.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChatBackgroundActivity_ViewBinding implements Unbinder {
  private ChatBackgroundActivity target;

  private View rlAlbumView;
  private View rlCameraView;

  public ChatBackgroundActivity_ViewBinding(ChatBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBackgroundActivity_ViewBinding(final ChatBackgroundActivity target, View source) {
    this.target = target;

    View view;
    // Only the click handler is bound, not a field. If the id is missing from the layout, this
    // throws with a message naming the method.
    view = Utils.findRequiredView(source, R.id.rl_album, "method 'onClick'");
    rlAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "method 'onClick'");
    rlCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatBackgroundActivity target = this.target;
    // A second unbind fails here, before the already-nulled view fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlAlbumView.setOnClickListener(null);
    // Nulling the view drops this binding's last hold on it once its listener is removed.
    rlAlbumView = null;
    rlCameraView.setOnClickListener(null);
    rlCameraView = null;
  }
}
