/*
 * Submits an order review made of per-goods entries in goods_set, store and delivery star ratings
 * and delivery text, and maps the reply to Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "evaluate/report")
public class EvaluateReportPost extends BaseAsyPostForm<Info> {

    /**
     * Starts as an empty JSONArray so callers can append per-goods review objects without creating
     * the array first.
     */
    public JSONArray goods_set = new JSONArray();
    public String store_star_num;
    public String express_star_num;
    public String express_content;


    public EvaluateReportPost(AsyCallBack<Info> cb) {
        super(cb);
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
