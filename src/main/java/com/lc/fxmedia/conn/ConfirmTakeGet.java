/*
 * Confirms receipt for the order given in order_attach_id and maps the whole response JSON onto an
 * Info through JsonUtil. If the mapping throws, the stack trace is printed and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/confirmCollect")
public class ConfirmTakeGet extends BaseAsyPost<Info> {



    public String order_attach_id;

    public ConfirmTakeGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        try {

            // The full response text is mapped, not just a "result" node.
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
