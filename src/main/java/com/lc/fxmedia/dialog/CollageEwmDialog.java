/*
 * Shows a centered dialog with a QR code for the given url and a caption picked by type. The
 * constructor sets the layout and binds its views, then encodes the url into a square bitmap. If
 * encoding throws, the error is printed, the image stays empty and the dialog still works.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CollageEwmDialog extends BaseDialog {
    @BindView(R.id.collage_ewm)
    ImageView ewm;
    @BindView(R.id.collage_ewm_tv)
    TextView tv;
    public CollageEwmDialog(Context context, String url, String type) {
        super(context);
        setContentView(R.layout.dialog_collage_ewm);
        // Binding must follow setContentView, because the views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);

        Bitmap bitmap = null;
        try {
             // Width and height use the same scaled value, so the code image is square.
             bitmap = QRCodeUtil.Create2DCode(url,ScaleScreenHelperFactory.getInstance().getWidthHeight(428),
                    ScaleScreenHelperFactory.getInstance().getWidthHeight(428));
            ewm.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
        // Type "1" takes its caption from a string resource and "2" and "3" use fixed texts. Any
        // other value leaves the caption as the layout defines it.
        switch (type){
            case "1":
                tv.setText(getContext().getResources().getString(R.string.sjsys));
                break;
            case "2":
                tv.setText("用手机微信扫一扫二维码, 为我砍价");
                break;
            case "3":
                tv.setText("用手机微信扫一扫二维码, 查看详情");
                break;
        }

    }
}
