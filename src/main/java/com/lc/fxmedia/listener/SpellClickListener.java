/*
 * One method, called with the id of the chosen group buy.
 */
package com.lc.fxmedia.listener;

/**
 * The user chose to join the group buy with this id.
 */
public interface SpellClickListener {
    void onToMerge(int mergeId);
}
