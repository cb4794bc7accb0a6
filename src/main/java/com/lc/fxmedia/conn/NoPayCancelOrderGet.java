/*
 * Cancels an unpaid order identified by order_attach_id. JsonUtil maps the whole reply into Info
 * whatever the code is. Any mapping exception is printed and turns the result into null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *未支付直接取消订单
 */
@HttpInlet("order/cancel")
public class NoPayCancelOrderGet extends BaseAsyPost<Info> {
    public String order_attach_id;
    public NoPayCancelOrderGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
