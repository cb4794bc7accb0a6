/*
 * Adapter row for a pickup store entry with address, QR, goods name and price, and coordinates;
 * remaining_time starts at zero.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class PrivateStoreItem extends Item {

    public String address_name;
    public String address_address;
    public String qr;
    public long remaining_time = 0L;
    public String documentTitle;
    public String type;//1为普通 2为零撸
    public String time;
    public String good_name;
    public String good_price;
    public double lat;
    public double lng;
}
