/*
 * A bottom sheet with save and cancel buttons for a QR image. Saving runs the Runnable passed in
 * by the caller, and either button then closes the sheet.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.lc.fxmedia.R;

public class QrImageDialog extends BaseDialog implements View.OnClickListener {
    private final Runnable onSaveImage;

    public QrImageDialog(Context context, Runnable onSaveImage) {
        super(context);
        this.onSaveImage = onSaveImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_image);
        final Window window = getWindow();
        // getWindow can return null, so gravity is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        findViewById(R.id.qr_image_save).setOnClickListener(this);
        findViewById(R.id.qr_image_cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_image_save) {
            // A null Runnable is allowed; in that case save behaves the same as cancel.
            if (onSaveImage != null)
                onSaveImage.run();
        }
        dismiss();
    }
}
