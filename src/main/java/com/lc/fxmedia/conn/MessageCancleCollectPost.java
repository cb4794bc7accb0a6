/*
 * Handles chat/cancel_favorite: after the base parser runs, the JSON object is mapped onto
 * BaseModel through JsonUtil. Mapping errors are printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/cancel_favorite")
public class MessageCancleCollectPost extends BaseAsyPostForm<BaseModel> {
    public int favorite_id;//收藏id

    public MessageCancleCollectPost(AsyCallBack<BaseModel> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
