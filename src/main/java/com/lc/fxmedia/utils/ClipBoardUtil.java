/*
 * Reads and clears the system clipboard through ClipboardManager. paste returns the text of the
 * first item in the primary clip, or an empty result when there is no clip or no item. clear
 * replaces the primary clip with an empty plain-text clip and prints any exception instead of
 * throwing it.
 */
package com.lc.fxmedia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * 剪贴板工具类
 */
public class ClipBoardUtil {

    /**
     * 获取剪贴板的内容
     */
    public static String paste(Context context) {
        String result = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        Log.i("i", "paste: "+clipboard);
        // hasPrimaryClip is checked first, so getPrimaryClip is not read when the clipboard holds
        // nothing.
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            //剪切板里面的数据可能存在多段数据，目前是取第一段。
            if (clipboard.getPrimaryClip().getItemCount() > 0){
                result = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if(!TextUtils.isEmpty(result)){
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 清空剪贴板的内容
     */
    public static void clear(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null){
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                // An empty plain-text clip replaces whatever was copied, which is how the
                // clipboard ends up cleared.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
