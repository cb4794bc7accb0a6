/*
 * Callback with seven no-argument methods, one per action: add, contacts, group, help, scan, video
 * and wallet.
 */
package com.lc.fxmedia.im.listener;

public interface OnMoreActionListener {
    void onAdd();

    void onContacts();

    void onGroup();

    void onHelp();

    void onScan();

    void onVideo();

    void onWallet();
}
