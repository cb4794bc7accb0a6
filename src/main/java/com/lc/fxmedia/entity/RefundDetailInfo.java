/*
 * Model for a refund detail screen. It holds status code and message, one recycler item per
 * section (title, state, failure, return address, express, amendment, money, bottom bar and
 * revoke), and flat fields for the contact phone, the service link and two int flags.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.AmendApplicationItem;
import com.lc.fxmedia.recycler.item.RefundDetailAddressItem;
import com.lc.fxmedia.recycler.item.RefundDetailBottomItem;
import com.lc.fxmedia.recycler.item.RefundDetailExpressItem;
import com.lc.fxmedia.recycler.item.RefundDetailExstateItem;
import com.lc.fxmedia.recycler.item.RefundDetailFailItem;
import com.lc.fxmedia.recycler.item.RefundDetailMoneyItem;
import com.lc.fxmedia.recycler.item.RefundDetailTitleItem;
import com.lc.fxmedia.recycler.item.RevokeAndChangeItem;

public class RefundDetailInfo {

    public int code;
    public String message;
    /**
     * Every section item starts null, so code building the screen from this must skip any section
     * that was never assigned.
     */
    public RefundDetailTitleItem refundDetailTitleItem;
    public RefundDetailExstateItem exstateItem;
    public RefundDetailFailItem failItem;
    public RefundDetailAddressItem addressItem;
    public RefundDetailExpressItem expressItem;
    public AmendApplicationItem amendApplicationItem;
    public RefundDetailMoneyItem moneyItem;
    public RefundDetailBottomItem bottomItem;
    //撤销退货
    public RevokeAndChangeItem revokeAndChangeItem;
    //在线客服所需的参数
    public String phone;
    public String customer_service_url;
    /**
     * is_get_goods and customer_service_status are ints, while phone and the service link are
     * strings.
     */
    public int is_get_goods;
    public int customer_service_status;
}
