/*
 * Looks up the refund reasons and refund cost for one ordered goods item. JsonUtil maps the whole
 * reply into RefundMoneyResult. A mapping failure prints the stack trace and gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.RefundMoneyResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/***
 * 查询退款理由和费用
 */

@HttpInlet("order/refundMoney")
public class OrderRefundMoneyPost extends BaseAsyPostForm<RefundMoneyResult> {
    public OrderRefundMoneyPost(AsyCallBack<RefundMoneyResult> back) {
        super(back);
    }
    /**
     * Identifies the ordered goods item the refund query is about.
     */
    public String order_goods_id;

    @Override
    protected RefundMoneyResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            RefundMoneyResult refundMoneyResult = JsonUtil.parseJsonToBean(t.toString(), RefundMoneyResult.class);
            return refundMoneyResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
