/*
 * Declares a POST to moments/delete for one moments entry, and maps the whole JSON reply onto a
 * BaseModel after the base parser has run.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("moments/delete")
public class FriendCircleDeletePost extends BaseAsyPostForm<BaseModel> {

    public FriendCircleDeletePost(AsyCallBack<BaseModel> callback) {
        super(callback);
    }

	public String moments_id;
	
    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        BaseModel item = null;
        // A mapping failure is only logged, and parser then returns null, so callers must handle a
        // null result.
        try {
            item = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
