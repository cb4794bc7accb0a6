/*
 * Shows a screen with only a title bar and an empty-state view. The title comes from the
 * arguments, and the "暂无通知" message is visible only when that title is exactly "商会通知".
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;

public class CommerceListPlaceholderFrag extends BaseFragment {
	@Override
	protected int getContentId() {
		return R.layout.frag_commerce_list_placeholder;
	}

	@Override
	protected void onCreateUI(View mainView, ViewGroup parent, Bundle savedInstanceState) {
		AppBarLayout abl = findViewById(R.id.abl_action_bar);
		abl.setLeftPadding(15, 0, 0, 0);
		abl.setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
		abl.setTitleSize(16);
		abl.setOnClickCallback(index -> {
			if (index == 100) {
				activity.finish();
			}
		});
	}

	@Override
	protected void onInitFinish(View mainView, Bundle savedInstanceState) {
		// Without arguments the title is "", so the empty view stays hidden.
		String title = getArguments() == null ? "" : getArguments().getString("title", "");
		((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
		TextView empty = findViewById(cj.mobile.R.id.tv_empty);
		empty.setVisibility("商会通知".equals(title) ? View.VISIBLE : View.GONE);
		empty.setText("暂无通知");
	}

	@Override
	protected void onShowChanged(boolean isShow) {
	}

	@Override
	public void onClick(View view) {
	}
}
