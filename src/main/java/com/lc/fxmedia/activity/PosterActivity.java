/*
 * Builds a goods poster from intent extras. It loads the image, title and ¥-prefixed price, then
 * picks the background, bottom image, badge and sales text by the "good_type" extra. Finally it
 * draws a QR code from the "file" extra. All work happens in onAsyLayoutInit, after ButterKnife
 * has bound the views.
 */
package com.lc.fxmedia.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Describe:海报
 */
public class PosterActivity extends BaseActivity {
    ImageView mPosterGoodImage;
    TextView mPosterGoodPrice;
    TextView mPosterGoodTitle;
    ImageView mPosterGoodQr;
    LinearLayout mPosterBg;
    ImageView mPosterGoodBottomtype;
    TextView mPosterGoodSales;
    ImageView mPosterGoodXsqg;
    RelativeLayout mPosterGoodGroup;
    RelativeLayout mPosterGoodKj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_poster);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding happens here rather than in onCreate, because the layout is set asynchronously.
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(context, getIntent().getStringExtra("imagePath"), mPosterGoodImage);
        mPosterGoodTitle.setText(getIntent().getStringExtra("name"));
        mPosterGoodPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + getIntent().getStringExtra("price"), 0.75f));

        // A missing "good_type" extra makes this switch throw a NullPointerException. Values other
        // than "0" to "3" leave the layout's default look.
        switch (getIntent().getStringExtra("good_type")) {
            case "0":
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                // The "message" extra is the count shown in the sales text; for example, "12"
                // gives "已售12件".
                mPosterGoodSales.setText("已售" + getIntent().getStringExtra("message") + "件");
                break;
            case "1":
                mPosterGoodXsqg.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_xsqg_bottom);
                mPosterGoodSales.setText("已抢" + getIntent().getStringExtra("message") + "件");
                break;
            case "2":
                mPosterGoodGroup.setVisibility(View.VISIBLE);
                ((TextView) mPosterGoodGroup.getChildAt(0)).setText(getIntent().getStringExtra("message").split("-")[1] + "人拼");
                mPosterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_pt_bottom);
                mPosterGoodSales.setText("已拼" + getIntent().getStringExtra("message").split("-")[0] + "件");
                break;
            case "3":
                mPosterGoodKj.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_kj_bottom);
                mPosterGoodSales.setText("已售" + getIntent().getStringExtra("message") + "件");
                break;
        }
        try {
            // The QR code is a square whose side is 210 units scaled by ScaleScreenHelperFactory.
            // Any failure is only logged, and the QR view is left empty.
            Bitmap mBitmap = QRCodeUtil.Create2DCode(getIntent().getStringExtra("file"), ScaleScreenHelperFactory.getInstance().getWidthHeight(210),
                    ScaleScreenHelperFactory.getInstance().getWidthHeight(210));
            mPosterGoodQr.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
