/*
 * Shows a QR code image. Once the asynchronous layout is ready, it binds views, sets the title and
 * loads the image named by the "qr" intent extra into pic.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.glide.GlideLoader;

public class ScanningCodeActivity extends BaseActivity {
    ImageView pic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAsy(R.layout.activity_scanning_code);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
		ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.mdmsm));
        GlideLoader.getInstance().get(context,getIntent().getStringExtra("qr"),pic);
    }
}
