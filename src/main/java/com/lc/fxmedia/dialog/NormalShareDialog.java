/*
 * Share sheet anchored at the bottom of the screen that shows a grid of share targets. Unless a
 * caller supplies an item callback, it handles taps itself through ShareSDK. onCreate, which runs
 * on first show, binds the views, builds the grid adapter and prepares one ShareParams with the
 * url. Each tap fills in title, text and image on that same object before sharing and dismissing.
 * isShowQr must be set before the first show, while type and the action listener are read at tap
 * time.
 */
package com.lc.fxmedia.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog extends BaseDialog {

  /**
   * Created once in onCreate and changed on each tap, so values set for one target remain for the
   * next unless overwritten.
   */
  private Platform.ShareParams sp;
  private PlatformActionListener platformActionListener;
  /**
   * When set, each grid tap is forwarded by position, none of the built-in sharing runs and the
   * dialog is not dismissed.
   */
  private SharediaOnItemClick sharediaOnItemClick;
  private Platform qzone;
  private String url = "";
  private String imageUrl = "";
  /**
   * Chooses the share image: 1 uses the app logo, any other value uses the invite image.
   */
  private int type = 0;
  private String title = "";
  public boolean isShowQr = false;
  private Context mContext;
  AppAdaptGrid gridView;
  TextView cancel;

  public NormalShareDialog(Context context, String url) {
    super(context);
    this.url = url;

  }

  public NormalShareDialog(Context context, String url, String imageUrl, String title) {
    super(context);
    // Fields that a constructor does not receive keep their empty-string defaults.
    mContext = context;
    this.url = url;
    this.imageUrl = imageUrl;
    this.title = title;

  }

  public NormalShareDialog(Context context) {
    super(context);
  }

  public NormalShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
    super(context);
    this.sharediaOnItemClick = sharediaOnItemClick;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setPlatformActionListener(PlatformActionListener platformActionListener) {
    this.platformActionListener = platformActionListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.good_dialog_share);
    ButterKnife.bind(this);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    getWindow().setGravity(Gravity.BOTTOM);
    // isShowQr is read only here, so changing it after the first show does not affect the grid.
    gridView.setAdapter(new ShareAdapter(getContext(),isShowQr));
    sp = new Platform.ShareParams();
    sp.setShareType(1);
    sp.setShareType(4);
    sp.setTitle(getContext().getResources().getString(R.string.app_name));
    sp.setUrl(url);

    Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (sharediaOnItemClick != null) {
          sharediaOnItemClick.onItemClick(position);
          return;
        }
        Bitmap bitmap;
        switch (position) {
          // Position 0 shares to WeChat, with the app name as title and the title as text.
          case 0:
            sp.setTitle(getContext().getResources().getString(R.string.app_name));
            sp.setText(title);
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), (type == 1) ? R.mipmap.app_logo : R.mipmap.invite);
            sp.setImageData(bitmap);
            qzone = ShareSDK.getPlatform(Wechat.NAME);
            qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            qzone.share(sp);
            dismiss();
            break;
          // Position 1 shares to WeChat Moments, using the title as both title and text.
          case 1:
            sp.setTitle(title);
            sp.setText(title);
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), (type == 1) ? R.mipmap.app_logo : R.mipmap.invite);
            sp.setImageData(bitmap);
            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
            qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            qzone.share(sp);
            dismiss();
            break;
          case 2:
            break;
          // Copies the url, not the title or image, to the clipboard and confirms with a toast.
          case 4:
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(url);//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
            ToastUtils.showShort("复制成功，可以发给朋友们了。");
            dismiss();
            break;
          // Falls through, so positions 5 and 6 only close the sheet; position 2 and any unlisted
          // position do nothing.
          case 5:

          case 6:
            dismiss();
            break;
        }
      }
    });
  }

  /**
   * Callback that takes over all handling of grid taps when passed to the constructor.
   */
  public interface SharediaOnItemClick {
    void onItemClick(int position);
  }
}
