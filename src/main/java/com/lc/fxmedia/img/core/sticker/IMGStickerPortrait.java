/*
 * Declares the selection cycle a sticker goes through (show, dismiss, remove) and the Callback
 * through which each registered listener hears of every change; a view that is also an IMGSticker
 * is passed to each callback method.
 */
package com.lc.fxmedia.img.core.sticker;

import android.view.View;

/**
 * What a sticker on the picture can do: be shown with its frame (selected), dismissed back to a
 * plain sticker, or removed; registered callbacks hear of each.
 */
public interface IMGStickerPortrait {

    /**
     * IMGStickerTextView returns false from show and dismiss when it is already in that state, and
     * then notifies nobody.
     */
    boolean show();

    boolean dismiss();

    boolean remove();

    boolean isShowing();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & IMGSticker> void onDismiss(V stickerView);

        <V extends View & IMGSticker> void onShowing(V stickerView);

        /** Returning true means the callback took the sticker away itself; otherwise it leaves its parent. */
        <V extends View & IMGSticker> boolean onRemove(V stickerView);
    }
}
