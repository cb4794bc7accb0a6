/*
 * Posts to order/destroyOrder through BaseAsyPost rather than the form variant, and maps the reply
 * to an Info bean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//取消订单
@HttpInlet("order/destroyOrder")
public class DeleteOrderGet extends BaseAsyPost<Info> {
    public String order_attach_id;

    public DeleteOrderGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
       try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            // A mapping failure is only printed, so the caller receives null rather than an
            // exception.
            e.printStackTrace();
        }
        return null;
    }
}
