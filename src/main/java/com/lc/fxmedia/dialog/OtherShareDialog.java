/*
 * A share sheet anchored to the bottom of the screen. It takes a link, an image and a title from
 * its constructor, and onCreate builds one webpage ShareParams from them. The sheet then waits for
 * a tap on a grid item. If a SharediaOnItemClick was supplied, every tap goes to it. Otherwise a
 * tap shares to WeChat or Moments, copies the link, or just closes. isShowQr is read only in
 * onCreate, so it must be set before the dialog is first shown.
 */
package com.lc.fxmedia.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.lc.fxmedia.adapter.ShareAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.AppAdaptGrid;

public class OtherShareDialog extends BaseDialog {

    public AppAdaptGrid gridView;
    public TextView cancel;
    private Platform.ShareParams sp;
    private String url = "";
    private String imageUrl = "";
    private String title = "";
    public boolean isShowQr = false;
    private Platform qzone;
    private PlatformActionListener platformActionListener;
    /**
     * When non-null, this takes every grid tap, and the built-in share handling below is skipped
     * entirely.
     */
    private SharediaOnItemClick sharediaOnItemClick;

    /**
     * url, imageUrl and title stay as empty strings here, because taps go to the callback instead
     * of the share cases.
     */
    public OtherShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    public OtherShareDialog(Context context, String url) {
        super(context);
        this.url = url;

    }

    /**
     *
     * @param context
     * @param url 分享地址
     * @param imageUrl 图片
     * @param title 分享标题
     */
    public OtherShareDialog(Context context, String url, String imageUrl , String title) {
        super(context);
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /**
     * The listener is attached to the platform at tap time, so setting it any time before a tap
     * takes effect.
     */
    public void setPlatformActionListener( PlatformActionListener platformActionListener){
        this.platformActionListener = platformActionListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);

        // Must follow setContentView, because the generated binding looks up share_grid_view and
        // share_cancel in the decor view; until then gridView and cancel are null.
        ButterKnife.bind(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        gridView.setAdapter(new ShareAdapter(getContext(), isShowQr));


        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);
        // The later call replaces the earlier one, so the params go out as a webpage share.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(getContext().getResources().getString(R.string.app_name));
        sp.setUrl(url);
        Log.e("onCreate: ", "file:"+url+"goods_name:"+title+"imageUrl:"+imageUrl);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The callback receives only the raw grid position and takes priority over every
                // case below.
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(position);
                    return;
                }
                // sp is created once and reused across taps, so each share case sets its own
                // title, text and image. Positions with no case (2, 3 and any beyond 6) do
                // nothing, and the dialog stays open.
                switch(position){
                    case 0:
                        // For WeChat friends the app name is the title and the goods title becomes
                        // the body text.
                        sp.setTitle(getContext().getResources().getString(R.string.app_name));
                        sp.setText(title);
                        sp.setImageUrl(imageUrl);
                        qzone  = ShareSDK.getPlatform(Wechat.NAME);
                        qzone.setPlatformActionListener(platformActionListener);
                        qzone.share(sp);
                        dismiss();
                        break;
                    case 1:
                        // For Moments the goods title is used as both the title and the text.
                        sp.setTitle(title);
                        sp.setText(title);
                        sp.setImageUrl(imageUrl);
                        qzone  = ShareSDK.getPlatform(WechatMoments.NAME);
                        qzone.setPlatformActionListener(platformActionListener);
                        qzone.share(sp);
                        dismiss();
                        break;
                    case 4:
                        dismiss();
                        break;
                    case 5:
                        dismiss();
                        break;
                    case 6:
                        ((ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(url);
                        ToastUtils.showShort("复制成功，可以发给朋友们了。");
                        Http.getInstance().dismiss();
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Implemented by callers that handle the share grid themselves, in place of the built-in
     * cases.
     */
    public interface  SharediaOnItemClick{
        public void onItemClick(int position);
    }

}
