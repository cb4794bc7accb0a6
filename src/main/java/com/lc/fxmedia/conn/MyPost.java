/*
 * Fetches the 'my/index' data for the member id read from saved preferences, and turns a reply
 * whose code is 0 into a MineModle; any other code yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.utils.JsonUtil;
import com.orhanobut.logger.Logger;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "my/index")
public class MyPost extends BaseAsyPostForm<MineModle> {

    /**
     * Read once when the object is built, so an existing instance does not see a later change to
     * the stored uid.
     */
    public String member_id = BaseApplication.basePreferences.readUid();

    public MyPost(AsyCallBack<MineModle> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MineModle parser(JSONObject o) throws Exception {
        super.parser(o);
        if (o.optInt("code") == 0) {
            // The reply is logged as JSON before conversion, and only on success.
            Logger.json(JsonUtil.toJson(o));
            return JsonUtil.parseJsonToBean(o.toString(), MineModle.class);
        } else {
            return null;
        }
    }
}
