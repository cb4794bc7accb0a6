/*
 * Turns the order/refundDetails reply for one order_goods_id into a RefundDetailInfo made of
 * display items, choosing which items to fill from the order_goods_status string. When result is
 * present, a title item is always set, along with either a bottom item or a fail-plus-amend pair.
 * The address, revoke, money, express and exstate items are set only for particular status values,
 * so the rest keep whatever RefundDetailInfo starts them with. A non-zero code returns null. A
 * missing result object returns an Info with only code and message set. This method does not
 * assign TOAST.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.entity.RefundDetailInfo;
import com.lc.fxmedia.recycler.item.AmendApplicationItem;
import com.lc.fxmedia.recycler.item.RefundDetailAddressItem;
import com.lc.fxmedia.recycler.item.RefundDetailBottomItem;
import com.lc.fxmedia.recycler.item.RefundDetailExpressItem;
import com.lc.fxmedia.recycler.item.RefundDetailExstateItem;
import com.lc.fxmedia.recycler.item.RefundDetailFailItem;
import com.lc.fxmedia.recycler.item.RefundDetailMoneyItem;
import com.lc.fxmedia.recycler.item.RefundDetailTitleItem;
import com.lc.fxmedia.recycler.item.RevokeAndChangeItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/refundDetails")
public class RefundDetailsGet extends BaseAsyPost<RefundDetailInfo> {
    /**
     * The caller sets this; the parser copies it into the revoke and express items instead of
     * reading it from the reply.
     */
    public String order_goods_id;

    public RefundDetailsGet(AsyCallBack<RefundDetailInfo> back) {
        super(back);
    }

    @Override
    protected RefundDetailInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        RefundDetailInfo info = new RefundDetailInfo();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                RefundDetailTitleItem titleItem = new RefundDetailTitleItem();
                titleItem.store_name = result.optString("store_name");
                titleItem.store_id = result.optString("store_id");
                titleItem.status = result.optString("order_goods_status");
                titleItem.time = result.optString("update_time_format");
                titleItem.order_goods_refund_number = result.optString("order_goods_refund_number");
                // Scaled by 1000L, so a remaining_time of 90 becomes 90000; the long literal keeps
                // the product from overflowing int.
                titleItem.ftime = result.optInt("remaining_time") * 1000L;
                Log.e("parser: ", "titleItem.ftime" + titleItem.ftime);
                // A remaining_time of -90 gives -90000 here and ends as 90000, so ftime is never
                // negative after this step.
                if (titleItem.ftime < 0) {
                    titleItem.ftime *= -1;
                }
                info.refundDetailTitleItem = titleItem;

                // optString does not return null for a missing key, so these equals calls cannot
                // throw, and an absent status matches no branch.
                if (titleItem.status.equals("5.3")) {
                    RefundDetailAddressItem addressItem = new RefundDetailAddressItem();
                    addressItem.name = result.optString("store_name");
                    addressItem.address = result.optString("address");
                    addressItem.phone = result.optString("phone");
                    // info.phone is written by whichever of the 5.3 or 5.1/5.2 branches runs;
                    // these status sets do not overlap, so at most one of them writes it.
                    info.phone = addressItem.phone;
                    info.addressItem = addressItem;
                }

                if (titleItem.status.equals("5.1") || titleItem.status.equals("5.2")) {
                    RevokeAndChangeItem revokeAndChangeItem = new RevokeAndChangeItem();
                    revokeAndChangeItem.order_goods_id = order_goods_id;
                    revokeAndChangeItem.order_attach_id = result.optString("order_attach_id");
                    revokeAndChangeItem.status = result.optString("order_goods_status");
                    revokeAndChangeItem.order_goods_refund_id = result.optString("order_goods_refund_id");
                    revokeAndChangeItem.phone = result.optString("phone");
                    info.phone = revokeAndChangeItem.phone;
                    // distribution_type is read as an int here, but as a string for the express
                    // item below.
                    revokeAndChangeItem.distribution_type = result.optInt("distribution_type");
                    revokeAndChangeItem.order_attach_status = result.optInt("order_attach_status");
                    revokeAndChangeItem.goods_name = result.optString("goods_name");
                    revokeAndChangeItem.file = result.optString("file");
                    revokeAndChangeItem.attr = result.optString("attr");
                    revokeAndChangeItem.attr = result.optString("attr");
                    revokeAndChangeItem.quantity = result.optString("quantity");
                    info.revokeAndChangeItem = revokeAndChangeItem;
                }

                // Statuses 4.2, 4.3, 5.2 and 5.4, and 5.1 in the next branch, all fill the same
                // money item. Status 5.3 gets the express item instead, and any other status gets
                // neither.
                if (titleItem.status.equals("4.2") || titleItem.status.equals("4.3") || titleItem.status.equals("5.2") || titleItem.status.equals("5.4")) {
                    RefundDetailMoneyItem moneyItem = new RefundDetailMoneyItem();
                    moneyItem.money = result.optString("refund_amount");
                    moneyItem.channel = result.optString("pay_channel");
                    info.moneyItem = moneyItem;
                } else if (titleItem.status.equals("5.1")) {
                    RefundDetailMoneyItem moneyItem = new RefundDetailMoneyItem();
                    moneyItem.money = result.optString("refund_amount");
                    moneyItem.channel = result.optString("pay_channel");
                    info.moneyItem = moneyItem;
                } else if (titleItem.status.equals("5.3")) {
                    RefundDetailExpressItem expressItem = new RefundDetailExpressItem();
                    expressItem.order_goods_id = order_goods_id;
                    expressItem.order_goods_refund_id = result.optString("order_goods_refund_id");
                    expressItem.store_id = result.optString("store_id");
                    expressItem.distribution_type = result.optString("distribution_type");
                    info.expressItem = expressItem;
                }

                // Only 5.4 and 4.3 build an exstate item. return_type 1 reads express_details and
                // return_type 2 reads take_details, and either object may be absent.
                if (titleItem.status.equals("5.4") || titleItem.status.equals("4.3")) {
                    RefundDetailExstateItem exstateItem = new RefundDetailExstateItem();
                    exstateItem.return_type = result.optString("return_type");
                    exstateItem.name = result.optString("express_name");
                    exstateItem.number = result.optString("express_number");
                    if (exstateItem.return_type.equals("1")) {
                        JSONObject details = result.optJSONObject("express_details");
                        if (details != null) {
                            exstateItem.state = details.optString("context");
                            exstateItem.time = details.optString("ftime");
                        }
                    } else if (exstateItem.return_type.equals("2")) {
                        JSONObject take_details = result.optJSONObject("take_details");
                        if (take_details != null) {
                            exstateItem.address = take_details.optString("address");
                            exstateItem.take_name = take_details.optString("take_name");
                            exstateItem.contacts_phone = take_details.optString("contacts_phone");
                        }
                    }
                    // The item is kept only for return_type 1 with both express name and number
                    // present. For example, status 5.4 with return_type 2 leaves exstateItem unset
                    // even though take_details were read.
                    if (!TextUtil.isNull(exstateItem.name) && !TextUtil.isNull(exstateItem.number) && exstateItem.return_type.equals("1")) {
                        info.exstateItem = exstateItem;
                    }
                    if (exstateItem.return_type.equals("2")) {
                    }
                }

                // The bottom item is filled for every status but is attached only in the else
                // branch below.
                RefundDetailBottomItem bottomItem = new RefundDetailBottomItem();
                bottomItem.thumb = result.optString("file");
                bottomItem.title = result.optString("goods_name");
                bottomItem.attr = result.optString("attr");
                bottomItem.reason = result.optString("reason");
                bottomItem.money = result.optString("refund_amount");
                bottomItem.number = result.optString("quantity");
                bottomItem.time = result.optString("update_time_format");
                bottomItem.no = result.optString("order_goods_refund_number");
                // Statuses 5.5, 5.6 and 5.7 replace the bottom item with a fail item carrying
                // refuse_reason, plus an amend item holding the ids and goods fields. For example,
                // 5.6 sets failItem and amendApplicationItem and leaves bottomItem unset.
                if (titleItem.status.equals("5.5") || titleItem.status.equals("5.7") || titleItem.status.equals("5.6")) {
                    RefundDetailFailItem failItem = new RefundDetailFailItem();
                    failItem.reason = result.optString("refuse_reason");
                    info.failItem = failItem;
                    AmendApplicationItem amendApplicationItem = new AmendApplicationItem();
                    amendApplicationItem.order_attach_id = result.optString("order_attach_id");
                    amendApplicationItem.order_goods_refund_id = result.optString("order_goods_refund_id");
                    amendApplicationItem.order_goods_status = result.optString("order_goods_status");
                    amendApplicationItem.order_goods_id = result.optString("order_goods_id");
                    amendApplicationItem.goods_name = result.optString("goods_name");
                    amendApplicationItem.attr = result.optString("attr");
                    amendApplicationItem.quantity = result.optString("quantity");
                    amendApplicationItem.file = result.optString("file");
                    // Here distribution_type is an int while order_attach_status is kept as a
                    // string, whereas the revoke item reads order_attach_status as an int.
                    amendApplicationItem.distribution_type = result.optInt("distribution_type");
                    amendApplicationItem.order_attach_status = result.optString("order_attach_status");
                    info.amendApplicationItem = amendApplicationItem;

                } else {
                    info.bottomItem = bottomItem;
                }
            }
            // Returned whenever code is 0, even if result was absent.
            return info;
        }
        // A non-zero code gives null, so the parsed message is not passed back.
        return null;
    }
}
