/*
 * Holds a sticker's text and colour, which never change after construction; isEmpty is true when
 * the text is null or has no characters, whatever the colour.
 */
package com.lc.fxmedia.img.core;

import android.text.TextUtils;

/**
 * A text sticker's content: the text and its colour.
 */
public class IMGText {

    private String text;
    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
