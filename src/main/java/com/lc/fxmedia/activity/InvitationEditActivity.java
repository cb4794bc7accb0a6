/*
 * Lets the user place text stickers over a background image and then saves the combined picture to
 * the gallery. The image URI comes from an intent extra. The text button opens a cached
 * IMGTextEditDialog, whose onText callback creates an IMGStickerTextView inside layoutContent and
 * records it in stickerTextViews. Each sticker's onRemove callback takes it out of both the layout
 * and the list. The right-hand title button calls onNormalEdit(false) on every tracked sticker,
 * obtains storage permission where the API level needs it, and then renders layoutContent to a
 * bitmap. On a successful save the path goes into BaseApplication.CONFIG_FILE_PATH and the
 * activity finishes.
 */
package com.lc.fxmedia.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.img.IMGTextEditDialog;
import com.lc.fxmedia.img.core.IMGText;
import com.lc.fxmedia.img.core.sticker.IMGSticker;
import com.lc.fxmedia.img.core.sticker.IMGStickerPortrait;
import com.lc.fxmedia.img.view.IMGStickerTextView;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class InvitationEditActivity extends BaseActivity implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, IMGTextEditDialog.Callback {

    /**
     * Intent extra key for the background image URI; a missing or empty value leaves imgView
     * without any image loaded.
     */
    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;
    /**
     * Created on the first text click and reused afterwards, with this activity registered as its
     * show, dismiss and text callback.
     */
    private IMGTextEditDialog mTextDialog;
    /**
     * Stickers currently inside layoutContent: addStickerText adds them and each sticker's
     * onRemove callback deletes them, so the loops below only reach views still in the layout.
     */
    private List<IMGStickerTextView> stickerTextViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_edit);
        ButterKnife.bind(this);
        setTitleName("请柬编辑");
        String imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);

        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTextModeClick();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageUri)) {
            GlideLoader.getInstance().get(imageUri, imgView);
        }
        // Saving first calls onNormalEdit(false) on every sticker, so the capture happens with all
        // of them in the same non-editing call state.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerTextViews.size() > 0) {
                    for (int i = 0; i < stickerTextViews.size(); i++) {
                        stickerTextViews.get(i).onNormalEdit(false);
                    }
                }
                // On API 29 and above the gallery save runs without a permission request; below
                // that, STORAGE must be granted first, and a denial only shows a toast and saves
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    onDoneClick(layoutContent);
                } else {
                    PermissionUtils.permission(PermissionConstants.STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    onDoneClick(layoutContent);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("请允许存储权限");
                                }
                            }).request();
                }
            }
        });
        // Tapping the background image calls onNormalEdit(false) on every sticker, the same call
        // made before saving.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerTextViews.size() > 0) {
                    for (int i = 0; i < stickerTextViews.size(); i++) {
                        stickerTextViews.get(i).onNormalEdit(false);
                    }
                }
            }
        });
    }

    public void onTextModeClick() {
        if (mTextDialog == null) {
            // cache IMGTextEditDialog
            mTextDialog = new IMGTextEditDialog(this, this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Each text confirmed in the dialog becomes a new, separate sticker rather than replacing an
     * earlier one.
     */
    @Override
    public void onText(IMGText text) {
        addStickerText(text);
    }

    /**
     * The sticker is wrapped to its content and centred by gravity, with its X and Y set from the
     * frame's current scroll offset before it is added and laid out.
     */
    public void addStickerText(IMGText text) {
        final IMGStickerTextView textView = new IMGStickerTextView(this);
        textView.setText(text);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setX(layoutContent.getScrollX());
        textView.setY(layoutContent.getScrollY());
        layoutContent.addView(textView, layoutParams);
        textView.show();
        stickerTextViews.add(textView);
        // Removal keeps the view tree and stickerTextViews in step, so a deleted sticker is
        // neither captured nor touched again by the editing loops.
        textView.registerCallback(new IMGStickerPortrait.Callback() {
            @Override
            public <V extends View & IMGSticker> boolean onRemove(V v) {
                layoutContent.removeView(textView);
                stickerTextViews.remove(textView);
                return false;
            }

            @Override
            public <V extends View & IMGSticker> void onDismiss(V v) {

            }

            @Override
            public <V extends View & IMGSticker> void onShowing(V v) {

            }
        });
    }

    /**
     * Measures the frame with UNSPECIFIED specs so it takes its content's natural size, then lays
     * it out at the origin before building the drawing cache, because the cache is drawn at the
     * laid-out size.
     */
    public void onDoneClick(FrameLayout view) {

        // 缓存模式
        view.setDrawingCacheEnabled(true);

        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());

        view.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // Caching is turned off again once the bitmap has been taken from the cache.
        view.setDrawingCacheEnabled(false); // 禁用DrawingCahce否则会影响性能

        // An empty path means the save failed: the activity stays open and only a toast is shown.
        String path = FileUtil.saveImageToGalleryGetPath(context, bitmap);
        if (!TextUtils.isEmpty(path)) {
            BaseApplication.CONFIG_FILE_PATH = path;
            finish();
        } else {
            ToastUtils.showShort("保存相册出错啦");
        }
    }
}
