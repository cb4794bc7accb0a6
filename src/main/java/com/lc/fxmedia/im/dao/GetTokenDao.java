/*
 * Asks the chat/getToken endpoint named by the HttpInlet annotation for a token, lets the base
 * class parser look at the JSON reply first, then has Gson map the whole reply onto a
 * RongTokenEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.RongTokenEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/getToken")
public class GetTokenDao extends BaseAsyPost<RongTokenEntity> {


    public GetTokenDao(AsyCallBack<RongTokenEntity> back) {
        super(back);
    }

    /**
     * The preference value is read only once, when this initializer runs during construction, so a
     * member id saved later is not seen by an instance that already exists.
     */
    public String member_id=BaseApplication.basePreferences.readMemberId();


    @Override
    protected RongTokenEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
            return new Gson().fromJson(obj.toString(), RongTokenEntity.class);
    }
}
