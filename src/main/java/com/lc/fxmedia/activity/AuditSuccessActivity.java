/*
 * Shows a notice detail screen whose texts come from intent extras: a shop title and two message
 * lines, plus an address that onViewClicked copies to the clipboard. The layout is inflated
 * through setContentViewAsy, and all setup waits until onAsyLayoutInit, where the views are bound,
 * tinted through ChangeUtils and filled.
 */
package com.lc.fxmedia.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;

/**
 * Des:平台通知详情页面
 */
public class AuditSuccessActivity extends BaseActivity {

    ImageView topBgImg;
    TextView shopTv;
    TextView messageTv;
    TextView message2Tv;
    TextView copyTv;
    private ClipboardManager clipboardManager;

    private String shop_title,message1,message2,copy_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_audit_success_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.notice_details));
        shop_title = getIntent().getStringExtra("shop_title");
        message1 = getIntent().getStringExtra("message1");
        message2 = getIntent().getStringExtra("message2");
        // copy_url is not displayed; only the copy action uses it.
        copy_url = getIntent().getStringExtra("copy_url");
        ChangeUtils.setTextColor(shopTv);
        ChangeUtils.setViewColor(copyTv);
        ChangeUtils.setImageColor(topBgImg);
        shopTv.setText(shop_title);
        messageTv.setText(message1);
        message2Tv.setText(message2);

        // Fetched here for onViewClicked, so the copy action depends on this setup having run.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void onViewClicked() {
                        // The clipboard entry is plain text labelled "Label", and the toast
                        // repeats the copied address.
                        ClipData clipData = ClipData.newPlainText("Label", copy_url);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("地址:"+copy_url+" 复制成功");
    }
}
