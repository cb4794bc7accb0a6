/*
 * Revokes a refund application for the order line named by order_goods_id and returns the reply
 * mapped onto the shared Info entity.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 撤销退款申请
 */
@HttpInlet("order/revokeApply")
public class RevokeRefundPost extends BaseAsyPost<Info> {

    public RevokeRefundPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String order_goods_id;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // A null result, not an exception, signals a reply JsonUtil could not map.
        try {
            return  JsonUtil.parseJsonToBean(t.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
