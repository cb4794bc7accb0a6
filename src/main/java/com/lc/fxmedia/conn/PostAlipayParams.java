/*
 * Requests payment parameters from ali/getParams for a trade number, subject, amount and body. The
 * reply is parsed into a BaseEntity whose payload is a PayParamsEntity holding the sign.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.lang.reflect.Type;

@HttpInlet("ali/getParams")
public class PostAlipayParams extends BaseAsyPostForm<BaseEntity<PostAlipayParams.PayParamsEntity>> {
    public String out_trade_no;
    public String subject;
    public String total_amount;
    public String body;
    public PostAlipayParams(AsyCallBack<BaseEntity<PayParamsEntity>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<PayParamsEntity> parser(JSONObject o) throws Exception {
        super.parser(o);
        Gson g=new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the nested
        // payload as a PayParamsEntity rather than a generic map.
        Type ty=new TypeToken<BaseEntity<PayParamsEntity>>(){}.getType();
        return g.fromJson(o.toString(),ty);
    }

    public static class PayParamsEntity{
        public String sign;
    }
}
