/*
 * Name, numeric text and image resource id for one wallet entry, with num kept as a string.
 */
package com.lc.fxmedia.entity;

public class MyWalletModle {

    public String name;
    public String num;
    public int imgres;
}
