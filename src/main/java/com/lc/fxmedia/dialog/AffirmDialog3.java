/*
 * Defines a single-button dialog on the dialog_affirm layout. The cancel button is hidden, and
 * both back-press and outside-touch cancellation are turned off. As a result, only the affirm
 * click closes the dialog, after calling the subclass's onAffirm. The affirm label keeps its
 * layout text because no setter is provided.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class AffirmDialog3 extends BaseDialog implements View.OnClickListener {
	private TextView affirmTv;
	private FrameLayout affirmBg;

	public AffirmDialog3(Context context, String title) {
		super(context);
		setContentView(R.layout.dialog_affirm);
		TextView titleTv = (TextView) findViewById(R.id.affirm_title);
		titleTv.setText(title);
		affirmBg = (FrameLayout) findViewById(R.id.affirm_iv_bg);
		affirmBg.setOnClickListener(this);
		ChangeUtils.setViewColor(affirmBg);
		// The view is hidden but keeps no click listener.
		findViewById(R.id.affirm_cancel).setVisibility(View.GONE);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.affirm_iv_bg){
			onAffirm();
		}
		dismiss();
	}

	public abstract void onAffirm();
}
