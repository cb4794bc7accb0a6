/*
 * Hands the long-pressed item and its position to the listener.
 */
package com.lc.fxmedia.listener;

/**
 * A long press on the item at position.
 */
public interface MessageItemLongClickListener<T> {
    void onItemLongClick(int position, T item);
}
