/*
 * Reuses ShopClassfyPopup unchanged for the sort choices, declaring only a constructor that
 * forwards the context and the tap callback.
 */
package com.lc.fxmedia.popup;

import android.content.Context;

/**
 * Drop-down list of sort choices under a goods list's sort bar; it works like ShopClassfyPopup:
 * load gives it the choices, a tap reports one through OnItemClickCallBack and closes it.
 */
public class ClassilyTabPopup extends ShopClassfyPopup {

    public ClassilyTabPopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, onItemClickCallBack);
    }
}
