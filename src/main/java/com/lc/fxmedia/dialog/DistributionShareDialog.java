/*
 * Builds a product promotion poster inside a bottom-anchored dialog and shares it as an image to
 * WeChat or WeChat Moments through ShareSDK. The constructor only stores the product data.
 * onCreate fills the poster from that data and the stored user profile, picks a background and
 * labels by good_type, and starts loading the product image. When the image arrives, the poster
 * layout is rendered offscreen at screen size into a preview bitmap, and the drawable is kept in
 * currentBitmap. onClick re-renders the poster and shares it only after that image has loaded.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

public class DistributionShareDialog extends BaseDialog {
    RelativeLayout mSavePicDismiss;
    ImageView mPosterGoodImage;
    ImageView bip;
    TextView mPosterGoodTitle;
    ImageView mPosterGoodXsqg;
    RelativeLayout mPosterGoodKj;
    RelativeLayout mPosterGoodGroup;
    TextView tjgn;
    TextView mPosterGoodPrice;
    TextView mPosterGoodSales;
    ImageView mPosterGoodQr;
    ImageView mPosterGoodBottomtype;
    LinearLayout mPosterBg;
    LinearLayout friend;
    LinearLayout circle;
    /**
     * Field initializers run after the BaseDialog constructor, so getContext() already works here.
     * w and h are the screen's pixel size and become the exact size the poster is laid out at, for
     * example 1080 by 1920.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    private String url = "";
    private String imageUrl = "";
    private String title = "";
    private String message;
    private String price = "0.00";
    private String tjje;
    private String app_distribution_code_file;
    private String good_type;
    /**
     * Stays null unless setPlatformActionListener is called before a share; it is passed to the
     * chosen platform on each click.
     */
    private PlatformActionListener platformActionListener;
    private Platform.ShareParams sp;
    private Platform qzone;
    private SharediaOnItemClick sharediaOnItemClick;

    RoundedImageView ivAvatar;
    TextView tvName;
    public boolean isShowQr = false;
    private String good_id;

    /**
     * Only stores and logs the values; nothing touches views here because they are bound later in
     * onCreate.
     */
    public DistributionShareDialog(Context context, String url, String imageUrl, String title, String price, String good_id, String good_type, String message, String tjje, boolean isShowQr, String[] picarrs, String app_distribution_code_file) {
        super(context);
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.price = price;
        this.isShowQr = isShowQr;
        this.good_id = good_id;
        this.message = message;
        this.good_type = good_type;
        this.tjje = tjje;
        this.app_distribution_code_file = app_distribution_code_file;
        Log.e("我要推广 url=",url);
        Log.e("我要推广 imageUrl=",imageUrl);
        Log.e("我要推广 title=",title);
        Log.e("我要推广 二维码=",app_distribution_code_file);
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_distribution_share);
        // Binding must follow setContentView because it searches the window's decor view for the
        // layout's ids.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);//点击外部消失
        GlideLoader.getInstance().get(getContext(), BaseApplication.basePreferences.readAvatar(), ivAvatar, R.mipmap.icon_my_avatar_defualt);
        tvName.setText(BaseApplication.basePreferences.readNickname());
        GlideLoader.getInstance().get(app_distribution_code_file,mPosterGoodQr);
        Log.e("SavePictureDialog: ", imageUrl);
        mPosterGoodTitle.setText(title);
        // A yen sign is put before the raw price before formatting, so "12.50" becomes "¥12.50".
        mPosterGoodPrice.setText(MoneyUtils.setMoneyAndSymbol2("\u00A5"+price, 0.75f));
        // Picks the background, bottom strip and sales label by good_type. Any value other than
        // "0" to "3" leaves the layout's defaults, and each extra badge is made visible only by
        // its own case.
        switch(good_type)
        {
            case "0":  //一般
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                mPosterGoodSales.setText("已售"+message+"件");
                break;
            case "1": //限时抢购
                mPosterGoodXsqg.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_xsqg_bottom);
                mPosterGoodSales.setText("已抢"+message+"件");
                break;
            case "2":   //拼团
                mPosterGoodGroup.setVisibility(View.VISIBLE);
                ((TextView)mPosterGoodGroup.getChildAt(0)).setText(message.split("-")[1]+"人拼");
                mPosterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_pt_bottom);
                mPosterGoodSales.setText("已拼"+message.split("-")[0]+"件");
                break;
            case "3":   // 0元砍价
                mPosterGoodKj.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_kj_bottom);
                mPosterGoodSales.setText("已售"+message+"件");
                break;
        }


        // The progress indicator stays up until the product image arrives and the poster has been
        // rendered, or until the image load fails.
        Http.getInstance().show();

        // Loads into a SimpleTarget instead of straight into the ImageView, so the poster can be
        // rendered as soon as the image is set.
        Glide.with(getContext()).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
               // onClick checks that currentBitmap is non-null to know the product image is in the
               // poster before it shares.
               currentBitmap=resource;
                mPosterGoodImage.setImageDrawable(currentBitmap);
                // Renders the whole poster layout at screen size and shows the result in the
                // preview view bip.
                bip.setImageBitmap(getViewBitmap(mPosterBg,w,h));
                Http.getInstance().dismiss();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // currentBitmap stays null after a failure, so both share buttons show the retry
                // toast instead of sharing.
                Http.getInstance().dismiss();
            }
        });



        tjgn.setText(tjje);

        // One ShareParams object serves both share targets; each click replaces only its image
        // data.
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);


        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);
    }
    private Drawable currentBitmap;
    private Bitmap cachebmp;

    /**
     * Captures a view as a standalone bitmap by laying it out at exactly w by h and reading its
     * drawing cache. It returns null if the view is null or no cache can be built. The caching
     * flag, cache background colour and alpha are changed for the capture and restored afterwards.
     */
    public Bitmap getViewBitmap(View comBitmap, int w,int h) {
        Bitmap bitmap = null;
        if (null != comBitmap) {

            comBitmap.clearFocus();
            comBitmap.setPressed(false);

            boolean willNotCache = comBitmap.willNotCacheDrawing();
            comBitmap.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = comBitmap.getDrawingCacheBackgroundColor();
            comBitmap.setDrawingCacheBackgroundColor(0);

            float alpha = comBitmap.getAlpha();
            comBitmap.setAlpha(1.0f);

            // A cache built under a non-zero background colour is thrown away, so the next build
            // uses the transparent one.
            if (color != 0) {
                comBitmap.destroyDrawingCache();
            }

            // EXACTLY specs force the given size whatever the view's layout params say, so the
            // poster renders even while it is off screen.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
            comBitmap.measure(widthSpec, heightSpec);
            comBitmap.layout(0,0,w,h);
            comBitmap.buildDrawingCache();
            Bitmap cacheBitmap = comBitmap.getDrawingCache();
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + comBitmap + ")", new RuntimeException());
                return null;
            }

            // The result is built from the cache here because the cache is destroyed a few steps
            // later.
            bitmap = Bitmap.createBitmap(cacheBitmap);

            // Restore the view
            comBitmap.setAlpha(alpha);
            comBitmap.destroyDrawingCache();
            comBitmap.setWillNotCacheDrawing(willNotCache);
            comBitmap.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", String.valueOf(bitmap));
        return bitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases cachebmp, if it is set, when the dialog leaves its window.
        if (cachebmp != null) {
            cachebmp.recycle();
            cachebmp = null;
        }
    }

    /**
     * Both share cases need a rendered poster and a loaded product image; the poster is rendered
     * once for the check and again for the data sent. Any other id, such as the dismiss area, only
     * reaches the dismiss call at the end.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_dis_share_circle:
                if (getViewBitmap(mPosterBg,w,h) != null&&currentBitmap!=null) {
                    sp.setImageData(getViewBitmap(mPosterBg,w,h));
                    // The platform is looked up on every click and given the listener set from
                    // outside, which may be null.
                    qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    qzone.share(sp);
                    dismiss();
                }else{
                    ToastUtils.showShort("当前网络不好，请重试");
                }
                break;
            case R.id.good_dis_share_friend:
                if (getViewBitmap(mPosterBg,w,h) != null&&currentBitmap!=null) {
                    sp.setImageData(getViewBitmap(mPosterBg,w,h));
                    qzone = ShareSDK.getPlatform(Wechat.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    qzone.share(sp);
                    dismiss();
                }else{
                    ToastUtils.showShort("当前网络不好，请重试");
                }
                break;
        }
        dismiss();
    }

    public interface SharediaOnItemClick {
        void onItemClick(int position);
    }

}
