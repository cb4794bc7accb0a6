/*
 * Shows two document images whose URLs come from the business_file and licence_file intent extras.
 * Each is loaded into its ImageView through GlideLoader once the async layout is ready and the
 * views are bound.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.glide.GlideLoader;

public class IdentificationActivity extends BaseActivity {
    TextView mTitleName;
    ImageView mIdentificationYyzz;
    ImageView mIdentificationXzykz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_identification_zh);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before the loads, since the image views are null until then.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        GlideLoader.getInstance().get(this,getIntent().getStringExtra("business_file"),mIdentificationYyzz);
        GlideLoader.getInstance().get(this,getIntent().getStringExtra("licence_file"),mIdentificationXzykz);
    }
}
