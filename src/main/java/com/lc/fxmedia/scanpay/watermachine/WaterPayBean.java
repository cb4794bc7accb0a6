/*
 * Holds payment parameters read by Gson, with packageValue filled from the JSON key "package".
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.annotations.SerializedName;

public class WaterPayBean {
    public String orderId;
    public String payAmount;
    public String balance;

    /**
     * package is a Java keyword, so the field takes another name and is mapped back here.
     */
    @SerializedName("package")
    public String packageValue;
    public String timeStamp;
    public String nonceStr;
    public String paySign;
    public String signType;
}
