/*
 * Defines a consent dialog on dialog_agreement_layout with four click targets, each routed to its
 * own abstract callback. onClick never calls dismiss(), so closing the dialog is left to the
 * subclass's callbacks. It stays open after the agreement links are opened, unless a callback
 * closes it.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {
	private TextView affirmTv;

	private TextView ageenmentTv1;
	private TextView ageenmentTv2;
	private TextView cancleTv;

	public AgreementDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_agreement_layout);

		ageenmentTv1 = (TextView) findViewById(R.id.agreement_tv1);
		ageenmentTv2 = (TextView) findViewById(R.id.agreement_tv2);

		cancleTv = (TextView) findViewById(R.id.agreement_cancel);
		affirmTv = (TextView) findViewById(R.id.agreement_agreement);

		affirmTv.setOnClickListener(this);
		cancleTv.setOnClickListener(this);
		ageenmentTv1.setOnClickListener(this);
		ageenmentTv2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other id that gets this listener falls to default and is ignored.
		switch (v.getId()){
			case R.id.agreement_agreement:
				onAffirm();
				break;
			case R.id.agreement_tv1:
				onUserAgreement();
				break;
			case R.id.agreement_tv2:
				onPrivacy();
				break;
			case R.id.agreement_cancel:
				onCancel();
				break;
			default:
				break;
		}
	}

	public abstract void onAffirm();

	public abstract void onUserAgreement();

	public abstract void onPrivacy();

	public abstract void onCancel();
}
