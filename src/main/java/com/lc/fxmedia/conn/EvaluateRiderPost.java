/*
 * Sends a rider rating (rider id, order attachment id, satisfied flag and text) and maps the reply
 * to a BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "evaluate/report_rider")
public class EvaluateRiderPost extends BaseAsyPostForm<BaseModel> {
    public int rider_id;
    public String order_attach_id;
    public int is_satisfied;
    public String content;

    public EvaluateRiderPost(AsyCallBack<BaseModel> cb) {
        super(cb);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {

        super.parser(t);

        // super.parser runs first; if JsonUtil then fails, the error is printed and the callback
        // is handed null.
        try {
            BaseModel info = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
