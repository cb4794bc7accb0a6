/*
 * Wallet menu entry that pairs a display name with an int resource id, both set by the
 * constructor.
 */
package com.lc.fxmedia.entity;

/**
 * 钱包item
 */
public class MineWalletEntity {
    public MineWalletEntity(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String name;
    public int resId;
}
