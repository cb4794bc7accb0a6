/*
 * Plain data holder for a card lookup result, with public fields.
 */
package com.lc.fxmedia.scanpay.watermachine;

public class WaterGetCheckIcBean {
    /** 查到的卡号 */
    public String icCardId;
    /** 查到的设备号 */
    public String equipCode;
    /** 是否可以出水 */
    public boolean canConsume;
}
