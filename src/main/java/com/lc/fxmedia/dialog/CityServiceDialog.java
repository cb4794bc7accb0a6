/*
 * Shows the dialog_city_service layout; ButterKnife.bind routes taps on tv_change_address to
 * onClick, which takes no further action.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;

public class CityServiceDialog extends BaseDialog {

	public CityServiceDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_city_service);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_change_address)
	public void onClick() {
	}
}
