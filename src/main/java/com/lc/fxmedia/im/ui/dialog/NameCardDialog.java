/*
 * Confirmation dialog for sending a personal card: it shows the avatar, the name, and the content
 * prefixed with a fixed label. Tapping send calls the subclass's onSend() and then dismisses;
 * cancel only dismisses.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

/**
 * 名片分享
 */
public abstract class NameCardDialog extends BaseDialog {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;

    public NameCardDialog(Context context, String avatar, String name, String content) {
        super(context);
        setContentView(R.layout.dialog_name_card);
        ButterKnife.bind(this);

        // An empty or null avatar shows the placeholder. Otherwise the inflated drawable is
        // cleared, so it does not show while GlideLoader loads the image.
        if (TextUtils.isEmpty(avatar)) {
            riv.setImageResource(R.mipmap.image_holder);
        } else {
            riv.setImageDrawable(null);
            GlideLoader.getInstance().get(avatar, riv);
        }
        tvName.setText(name);
        tvContent.setText("【个人名片】" + content);
    }

    /**
     * ButterKnife wires both ids to this method. onSend() runs while the dialog is still showing,
     * and dismiss follows once it returns.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                onSend();
                dismiss();
                break;
            default:
                break;
        }
    }

    public abstract void onSend();
}
