/*
 * Handles cart/collect: after the base parser runs, the JSON object is mapped onto the shared Info
 * entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/collect")
public class MoveCollectPost extends BaseAsyPostForm<Info> {
    public String cart_id;
    public String goods_id;

    public MoveCollectPost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            // Any exception from the mapping is printed and replaced by a null result.
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
