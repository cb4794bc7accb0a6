/*
 * Callback with one no-argument method per action: picture-and-text, text, or video.
 */
package com.lc.fxmedia.im.listener;

public interface OnCircleActionListener {
    void onPicText();

    void onText();

    void onVideo();
}
