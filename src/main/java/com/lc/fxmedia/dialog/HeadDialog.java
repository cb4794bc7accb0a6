/*
 * Subclasses supply onCamera and onAlbum. The constructor loads the layout, pins the window to the
 * bottom, labels the two choice rows and routes all three rows to one onClick that dispatches by
 * view id.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * 选择头像/图片：拍照、从相册选择、取消。Bottom sheet on dialog_head; the chosen row's callback runs
 * before the dialog closes, and cancel only closes it.
 */
public abstract class HeadDialog extends BaseDialog implements View.OnClickListener {

    public HeadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_head);
        Window window = getWindow();
        // Keeps the window from resizing or moving if a keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.head_camera)).setText("拍照");
        ((TextView) findViewById(R.id.head_album)).setText("从相册选择");
        findViewById(R.id.head_camera).setOnClickListener(this);
        findViewById(R.id.head_album).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // head_cancel, or any other id, matches no case and goes straight to dismiss.
        switch (v.getId()) {
            case R.id.head_camera:
                onCamera();
                break;
            case R.id.head_album:
                onAlbum();
                break;
        }
        // Runs after either callback, so the dialog closes whichever row was tapped.
        dismiss();
    }

    /**
     * Called on the UI thread while the dialog is still showing.
     */
    protected abstract void onCamera();

    protected abstract void onAlbum();
}
