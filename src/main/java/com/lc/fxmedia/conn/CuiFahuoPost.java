/*
 * Posts an expedite request for one order item and maps the whole JSON reply onto
 * ChangeAddressEntity with Gson. Nothing here catches Gson failures, so they leave parser as
 * exceptions instead of becoming a null result.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.ChangeAddressEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/expedite")
public class CuiFahuoPost extends BaseAsyPost<ChangeAddressEntity> {

    public String order_attach_id;
    public String goods_id;

    public CuiFahuoPost(AsyCallBack<ChangeAddressEntity> back) {
        super(back);
    }

    @Override
    protected ChangeAddressEntity parser(JSONObject t) throws Exception {
        super.parser(t);
        return new Gson().fromJson(t.toString(), ChangeAddressEntity.class);
    }
}
