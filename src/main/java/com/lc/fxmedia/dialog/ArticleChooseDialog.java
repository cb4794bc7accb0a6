/*
 * Bottom action sheet for an article with five actions: top, push, delete, recommend and cancel.
 * The caller passes the current top and push flags, which choose two of the labels in onCreate.
 * Each tap calls the matching abstract hook and then dismisses the sheet.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * 类名： 文章管理选择对话框
 */

public abstract class ArticleChooseDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private TextView topTv, pushTv;
    private boolean isTop, isPush;

    /**
     * Only stores the flags; the views are looked up in onCreate, so they exist only once the
     * dialog is shown.
     */
    public ArticleChooseDialog(Context context, boolean isTop, boolean isPush) {
        super(context);
        this.context = context;
        this.isTop = isTop;
        this.isPush = isPush;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_article_choose_layout);
        Window dialogWindow = this.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setGravity(Gravity.BOTTOM);
        topTv = (TextView) findViewById(R.id.article_top);
        pushTv = (TextView) findViewById(R.id.article_push);
        // The two flags choose labels in opposite senses: isTop true shows article_top_cancle,
        // while isPush true shows article_push and false shows article_push_cancle.
        topTv.setText(isTop ? R.string.article_top_cancle : R.string.article_top);
        pushTv.setText(isPush ? R.string.article_push : R.string.article_push_cancle);
        topTv.setOnClickListener(this);
        pushTv.setOnClickListener(this);
        findViewById(R.id.article_delete).setOnClickListener(this);
        findViewById(R.id.article_recommend).setOnClickListener(this);
        findViewById(R.id.article_cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // dismiss sits after the switch, so it runs for every click, including cancel, which still
        // calls onCancle first.
        switch (v.getId()) {
            case R.id.article_top:
                onTop();
                break;
            case R.id.article_push:
                onPush();
                break;
            case R.id.article_delete:
                onDeteleHistory();
                break;
            case R.id.article_recommend:
                onRecommend();
                break;
            case R.id.article_cancle:
                onCancle();
                break;
        }
        dismiss();
    }

    protected abstract void onTop();

    protected abstract void onPush();

    protected abstract void onDeteleHistory();

    protected abstract void onRecommend();

    protected abstract void onCancle();
}
