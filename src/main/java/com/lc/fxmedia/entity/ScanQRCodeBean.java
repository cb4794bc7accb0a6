/*
 * Scan payload kept as strings, where scene starts as "1" and every other field starts null.
 */
package com.lc.fxmedia.entity;

public class ScanQRCodeBean {

    public String id;
    public String type;
    public String goods_id;
    public String scene = "1";
    public String from;
}
