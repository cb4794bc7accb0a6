/*
 * Handles bargain/my_cut_help: after the base parser runs, the whole JSON object is mapped onto
 * MyCutHelpModle through JsonUtil. Mapping errors are printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MyCutHelpModle;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bargain/my_cut_help")
public class MyCutHelpPost extends BaseAsyPostForm<MyCutHelpModle> {
    public String cut_activity_id;//砍价活动id
    /**
     * goods_id and goods_attr sit beside cut_activity_id as plain strings, and all three start
     * null.
     */
    public String goods_id;
    public String goods_attr;

    public MyCutHelpPost(AsyCallBack<MyCutHelpModle> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MyCutHelpModle parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), MyCutHelpModle.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
