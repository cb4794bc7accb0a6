/*
 * Gson target for the create-order response; SerializedName maps the server's snake_case keys,
 * while id and price match by name. Every value is kept as a string.
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.annotations.SerializedName;

public class WaterCreateOrderBean {
    public String id;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("order_time")
    public String orderTime;
    @SerializedName("device_no")
    public String deviceNo;
    public String price;
    @SerializedName("pay_status")
    public String payStatus;
    @SerializedName("water_volume")
    public String waterVolume;
}
