/*
 * Shows a bottom-anchored grid of share targets for one image, given either as a bitmap or as a
 * URL string. onCreate inflates the layout, binds the views and builds one Platform.ShareParams. A
 * tap on the first two cells fills those params with the image and hands them to a ShareSDK
 * platform. The fifth cell copies the URL to the clipboard. isShowQr must be set before the dialog
 * is first shown, and the action listener before a share tap, because each is read only at that
 * later point.
 */
package com.lc.fxmedia.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ShareAdapterYaoqing;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.AppAdaptGrid;

public class ShareImageDialog extends BaseDialog {

    AppAdaptGrid gridView;
    TextView cancel;
    private PlatformActionListener platformActionListener;
    private Platform qzone;
    private Platform.ShareParams sp;
    /**
     * Starts empty, so the copy-link tap does nothing when the dialog was built from a bitmap.
     */
    private String imageUrl = "";
    /**
     * Read only when onCreate builds the adapter, so changing it after the first show does not
     * change the grid.
     */
    public boolean isShowQr = false;

    private Bitmap imageBitmap;

    private SharediaOnItemClick sharediaOnItemClick;

    /**
     * Stored here and attached to the platform only at tap time; a share tap before this is called
     * attaches null.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public ShareImageDialog(Context context, Bitmap imageBitmap) {
        super(context);
        this.imageBitmap = imageBitmap;
    }

    public ShareImageDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getWindow().setGravity(Gravity.BOTTOM);
        gridView.setAdapter(new ShareAdapterYaoqing(getContext(), isShowQr));
        // One params object is built per onCreate and reused by both share cases; setShareImage
        // fills it just before each share.
        sp = new Platform.ShareParams();
        sp.setShareType(2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(position);
                } else {
                    switch (position) {
                        case 0:
                            setShareImage();
                            // Both WeChat cases follow the same order: fill the image, get the
                            // platform, attach the listener, share, then close.
                            qzone = ShareSDK.getPlatform(Wechat.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 1:
                            setShareImage();
                            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        // Positions 2 and 3 only show a toast and leave the dialog open.
                        case 2:
                            ToastUtils.showShort("敬请期待");
                            break;
                        case 3:
                            ToastUtils.showShort("敬请期待");
                            break;
                        case 4://复制链接

                            // Skipped for a bitmap-built dialog, whose imageUrl stays empty, but
                            // the two dismiss calls below still run.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(imageUrl);

                                ToastUtils.showShort("复制成功，可以发给朋友们了。");
                            }
                            Http.getInstance().dismiss();
                            dismiss();
                            break;
                        case 5://取消
                            dismiss();
                            break;
                    }
                }
            }
        });
    }

    private void setShareImage() {
        // A bitmap takes priority; the URL goes into the params only when no bitmap was given.
        if (imageBitmap != null) {
            sp.setImageData(imageBitmap);
        } else {
            sp.setImageUrl(imageUrl);
        }
    }

    public interface SharediaOnItemClick {
        void onItemClick(int position);
    }
}
