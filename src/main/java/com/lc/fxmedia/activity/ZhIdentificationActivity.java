/*
 * Shows two certificate images whose addresses arrive as the "business_file" and "licence_file"
 * intent extras, under a title from a string resource. The layout is set with setContentViewAsy,
 * and the ButterKnife binding and image loading happen in onAsyLayoutInit, so the bound views
 * exist before GlideLoader loads into them.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.glide.GlideLoader;

public class ZhIdentificationActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.identification_yyzz)
    ImageView mIdentificationYyzz;
    @BindView(R.id.identification_xzykz)
    ImageView mIdentificationXzykz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_identification);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        GlideLoader.getInstance().get(this,getIntent().getStringExtra("business_file"),mIdentificationYyzz);
        GlideLoader.getInstance().get(this,getIntent().getStringExtra("licence_file"),mIdentificationXzykz);
    }
}
