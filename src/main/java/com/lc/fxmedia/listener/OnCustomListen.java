/*
 * Single callback carrying a clicked position, a kind string and data.
 */
package com.lc.fxmedia.listener;

/**
 * A click passed up from a nested list: the position, what was clicked, and its data.
 */
public interface OnCustomListen {
    void setListen(int pos, String type, Object object);
}
