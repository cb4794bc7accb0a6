/*
 * Posts a store order id and a goods id to order/extend. After super.parser runs, Gson decodes the
 * reply into a YanchangShouhuoEntity, and Gson errors propagate to the caller.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.YanchangShouhuoEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/extend")
public class YanChangfahuoPost extends BaseAsyPost<YanchangShouhuoEntity> {
    /**
     * Both ids are null until the caller sets them.
     */
    public String order_attach_id;//商家订单
    public String goods_id;//商品id

    public YanChangfahuoPost(AsyCallBack<YanchangShouhuoEntity> back) {
        super(back);
    }

    @Override
    protected YanchangShouhuoEntity parser(JSONObject o) throws Exception {
        super.parser(o);
        Gson gson = new Gson();
        YanchangShouhuoEntity yanchangShouhuoEntity = gson.fromJson(o.toString(), YanchangShouhuoEntity.class);
        return yanchangShouhuoEntity;
    }
}
