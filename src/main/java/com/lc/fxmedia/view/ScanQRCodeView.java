/*
 * Scanner view on top of QRCodeView that sets the scan window's top margin, width and height
 * through ScaleScreenHelperFactory and tints the surrounding margin. On each decoded result it
 * vibrates, logs the text and passes it to QRCodeUtil.qrCodeParse with the callback set through
 * setCallback.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;

import com.blankj.utilcode.util.LogUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.module.zxing.widget.QRCodeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ScanQRCodeView extends QRCodeView {
    private final String TAG = getClass().getSimpleName();

    private Context context;
    public ScanQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected int marginTop() {
        // Each geometry value passes through getWidthHeight rather than being used as raw pixels.
        return ScaleScreenHelperFactory.getInstance().getWidthHeight(280);
    }

    @Override
    protected int scanWidth() {
        return ScaleScreenHelperFactory.getInstance().getWidthHeight(540);

    }

    @Override
    protected int scanHeight() {
        return ScaleScreenHelperFactory.getInstance().getWidthHeight(480);

    }

    @Override
    protected int marginColor() {
        return getResources().getColor(R.color.dark700);
    }

    @Override
    protected void onResult(final String s) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A 200ms vibration confirms the scan; this needs the VIBRATE permission.
        vibrator.vibrate(200L);

        LogUtils.dTag(TAG,"QRCode= "+s);
        QRCodeUtil.qrCodeParse(getContext(),s,callback);

    }

    /**
     * True when the text contains either of the two machine markers.
     */
    private boolean isOpenFreezer(String url){
        return url.contains("vending_machine") || url.contains("machine.open");
    }

    private QRResultCallback callback;
    public void setCallback(QRResultCallback callback){
        this.callback = callback;
    }

    public interface QRResultCallback{
        void onResult(String ash);
    }

}
