/*
 * Builds a share poster from a product image, name, price and QR content, and on a tap saves the
 * rendered dialog as a JPEG in the public Pictures folder. The constructor turns on the window's
 * drawing cache so saveMyBitmap can compress that cache later. onClick saves, dismisses, then
 * shows a CollageImageSuccessDialog whose complete callback calls the subclass's coShare.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class GoodSharePosterDialog extends BaseDialog {
    /**
     * Filled by GoodSharePosterDialog_ViewBinding through ButterKnife.bind in the constructor, so
     * they are set only after binding.
     */
    ImageView mGoodShareImage;
    TextView mGoodSharePrice;
    TextView mGoodShareTitle;
    ImageView mGoodShareQr;

    LinearLayout bg;

    public String  goodImage;
    public String  goodPrice;

    public Context mContext;



    public GoodSharePosterDialog(Context context, String image, String goodName, String
            price, String qr) {
        super(context);
        setContentView(R.layout.dialog_good_share);
        // Binding must follow setContentView, since the binding searches the window's decor view
        // for these ids.
        ButterKnife.bind(this);

        // The decor view's drawing cache is enabled here so saveMyBitmap can read a bitmap of the
        // whole window.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        mContext=context;
        GlideLoader.getInstance().get(context,image, mGoodShareImage);
        mGoodShareTitle.setText(goodName);
        mGoodSharePrice.setText(MoneyUtils.setMoneyAndSymbol("¥"+price, 0.7f));
        Bitmap qrInfo = null;
        try {
            // The QR bitmap is square, both sides scaled from 210 by the screen helper; a failure
            // is only logged and leaves the QR view empty.
            qrInfo = QRCodeUtil.Create2DCode(qr, ScaleScreenHelperFactory.getInstance().getWidthHeight(210), ScaleScreenHelperFactory.getInstance().getWidthHeight(210));
            mGoodShareQr.setImageBitmap(qrInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick() {
        // Saving runs before dismiss so the capture comes from the window while it is still shown.
        saveMyBitmap() ;

        dismiss();
        new CollageImageSuccessDialog(getContext())
        {
            @Override
            public void complete() {
                GoodSharePosterDialog.this.coShare();
            }
        }.show();

    }

    /**
     * Called from the success dialog's complete callback; subclasses supply the actual share step.
     */
    public abstract void coShare();



    /**
     * 将bitmap保存到本地
     */



    public void saveMyBitmap( ) {
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(picDir, "ishop");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current time in milliseconds plus .jpg, so saves made at different
        // moments do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        //保存Bitmap
        try {
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            // If the file cannot be opened, the method returns without the toast or any media
            // scan.
            return;
        }
        // Writes the window's cached bitmap as a JPEG at quality 100 into the Pictures/ishop file.
        this.getWindow().getDecorView().getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            //刷新
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            //关闭
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        Toast.makeText(this.mContext,"图片保存到了"+fileName, Toast.LENGTH_LONG).show();

        // The saved file is announced three ways: this scan, an insertImage copy into MediaStore,
        // and the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast below.
        MediaScannerConnection.scanFile(this.mContext,
                new String[]{file.getAbsolutePath()}, null,
                null);



        try {
            MediaStore.Images.Media.insertImage(this.getContext().getContentResolver(),file.getAbsolutePath(),fileName,null) ;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath())))) ;

    }
}
