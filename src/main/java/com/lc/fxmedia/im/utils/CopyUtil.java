/*
 * Puts plain text on the system clipboard and shows a short confirmation toast. It also reads back
 * the text of the clipboard's first item through the application context, returning null when it
 * can't.
 */
package com.lc.fxmedia.im.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.utils.ToastUtils;

public class CopyUtil {

    public static void copy(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the content that gets pasted is str.
        ClipData mClipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("已复制");
    }

    public static String getCopyText() {
        ClipboardManager cmb = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            ClipData data = cmb.getPrimaryClip();
            ClipData.Item item = null;
            if (data != null) {
                item = data.getItemAt(0);
            }

            // When there is no clip, item stays null and the exception thrown here is caught
            // below, so null is returned.
            return item.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
