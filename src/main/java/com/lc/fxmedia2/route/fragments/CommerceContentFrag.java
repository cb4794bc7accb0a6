/*
 * Displays a title and an HTML body passed in the fragment arguments, loading images embedded in
 * the HTML asynchronously. onInitFinish parses the body with HtmlCompat, using URLImageParser as
 * the image getter. For each image the parser returns an empty URLDrawable at once and starts a
 * load; when the bitmap arrives it is stored in that drawable, the bounds are set to the bitmap
 * size and the TextView text is set again so the layout makes room for it. An empty body shows a
 * fixed message instead of parsed HTML.
 */
package com.lc.fxmedia2.route.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

public class CommerceContentFrag extends BaseFragment {
    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_content;
    }

    @Override
    protected void onCreateUI(View view, ViewGroup viewGroup, Bundle bundle) {
        AppBarLayout navBar = (AppBarLayout) findViewById(R.id.abl_action_bar);
        navBar.setLeftPadding(15, 0, 0, 0);
        navBar.setLeftIcon(R.drawable.icon_back_left, 22, 22, 0);
        navBar.setTitleSize(16);
        navBar.setOnClickCallback(type -> {
            // 100: left (back) button
            if (type == 100) {
                activity.finish();
            }
        });
    }

    @Override
    protected void onInitFinish(View view, Bundle bundle) {
        // Missing arguments or keys give empty strings, so the title is blank and the fixed
        // message is shown.
        String title = getArguments() == null ? "" : getArguments().getString("title", "");
        String content = getArguments() == null ? "" : getArguments().getString("content", "");
        ((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // Only a non-empty body is parsed as HTML; otherwise a fixed text is shown and no image
        // loading starts.
        tvContent.setText(TextUtils.isEmpty(content) ? "\u6682\u65e0\u5185\u5bb9" : HtmlCompat
                .fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, new URLImageParser(tvContent), null));
    }

    @Override
    protected void onShowChanged(boolean isShow) {}

    @Override
    public void onClick(View v) {}

    private class URLImageParser implements Html.ImageGetter {
        /**
         * Kept so a finished image load can redraw and re-lay out this view.
         */
        private final TextView textView;

        URLImageParser(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Until its bitmap arrives, this drawable has zero bounds and draws nothing, so the
            // image takes no space in the text.
            URLDrawable drawable = new URLDrawable();
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The shared loader is initialised with a default configuration from the host activity
            // before each load request.
            imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
            imageLoader.loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // If no bitmap is delivered, the placeholder stays empty and zero-sized.
                    if (loadedImage == null) {
                        return;
                    }
                    drawable.bitmap = loadedImage;
                    // Bounds match the bitmap's pixel size, e.g. a 600x400 bitmap gets bounds (0,
                    // 0, 600, 400).
                    drawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    textView.invalidate();
                    // re-set the text so the layout picks up the new drawable bounds
                    textView.setText(textView.getText());
                }
            });
            return drawable;
        }
    }

    /**
     * Draws its bitmap at its own top-left corner with the drawable's paint, and draws nothing
     * while the bitmap is null.
     */
    private class URLDrawable extends BitmapDrawable {
        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
