/*
 * Confirmation dialog that shows an article card with the author's avatar, name and title, with
 * every view set up in the constructor. Tapping the confirm area calls onAffirm, tapping cancel
 * only dismisses, and either tap closes the dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

public abstract class ArticleRecommendDialog extends BaseDialog implements View.OnClickListener {

    private RoundedImageView avatarImg;
    private TextView userNameTv, titleTv, cancleTv, affirmTv;
    private FrameLayout affirmBg;

    public ArticleRecommendDialog(Context context, String avatar, String user_name, String article_title) {
        super(context);
        setContentView(R.layout.dialog_send_article_layout);
        avatarImg = (RoundedImageView) findViewById(R.id.dialog_article_avatar_img);
        userNameTv = (TextView) findViewById(R.id.dialog_article_username_tv);
        titleTv = (TextView) findViewById(R.id.dialog_article_name_tv);
        cancleTv = (TextView) findViewById(R.id.send_affirm_cancel_tv);
        affirmTv = (TextView) findViewById(R.id.send_affirm_tv);
        affirmBg = (FrameLayout) findViewById(R.id.send_affirm_iv_bg);
        // A null or empty avatar URL shows the placeholder image; otherwise the old drawable is
        // cleared before GlideLoader loads the image into the view.
        if (avatar != null && !avatar.isEmpty()) {
            avatarImg.setImageDrawable(null);
            GlideLoader.getInstance().get(avatar, avatarImg);
        } else {
            avatarImg.setImageResource(R.mipmap.image_holder);
        }
        userNameTv.setText(user_name);
        titleTv.setText("【文章号名片】" + article_title);
        ChangeUtils.setViewColor(affirmBg);
        affirmBg.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm background has a case here; cancel falls through to dismiss with no
            // callback.
            case R.id.send_affirm_iv_bg:
                onAffirm();
                break;
        }
        dismiss();
    }

    /**
     * affirmTv only carries the label text, while the click listener is registered on its
     * background frame.
     */
    public void setAffirmText(String str) {
        affirmTv.setText(str);
    }

    public abstract void onAffirm();
}
