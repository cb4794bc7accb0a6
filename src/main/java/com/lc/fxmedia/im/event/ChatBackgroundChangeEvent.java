/*
 * Plain event value that carries a single URL string in a public field.
 */
package com.lc.fxmedia.im.event;

public class ChatBackgroundChangeEvent {
    public String url;

    public ChatBackgroundChangeEvent(String url) {
        this.url = url;
    }
}
