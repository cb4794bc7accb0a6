/*
 * Binds the four views of one friend row in the cut details list onto a
 * CutDetailsFriendsListAdapter.ViewHolder by id. unbind clears those references and can succeed
 * only once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CutDetailsFriendsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CutDetailsFriendsListAdapter.ViewHolder target;

  public CutDetailsFriendsListAdapter$ViewHolder_ViewBinding(CutDetailsFriendsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs, including
    // RoundedImageView for the avatar.
    target.mCutListBg = Utils.findRequiredViewAsType(source, R.id.cut_list_bg, "field 'mCutListBg'", LinearLayout.class);
    target.mCutListIv = Utils.findRequiredViewAsType(source, R.id.cut_list_iv, "field 'mCutListIv'", RoundedImageView.class);
    target.mCutListName = Utils.findRequiredViewAsType(source, R.id.cut_list_name, "field 'mCutListName'", TextView.class);
    target.mCutListMoney = Utils.findRequiredViewAsType(source, R.id.cut_list_money, "field 'mCutListMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CutDetailsFriendsListAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view fields are released together.
    target.mCutListBg = null;
    target.mCutListIv = null;
    target.mCutListName = null;
    target.mCutListMoney = null;
  }
}
