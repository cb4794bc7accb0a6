/*
 * Requests friend recommendations from the day_recommend endpoint and maps the whole reply onto
 * TuijianListEntity with Gson. Gson failures are not caught and leave parser as exceptions.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.TuijianListEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/day_recommend")
public class DayTuijianFriendPost extends BaseAsyPost<TuijianListEntity> {
    public DayTuijianFriendPost(AsyCallBack<TuijianListEntity> back) {
        super(back);
    }

    @Override
    protected TuijianListEntity parser(JSONObject t) throws Exception {
        super.parser(t);
        return new Gson().fromJson(t.toString(), TuijianListEntity.class);
    }

}
