/*
 * Requests nearby people one page at a time. The whole response is parsed straight into
 * PeopleNearbyEntity, not into a BaseEntity wrapper.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.PeopleNearbyEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 附近的人
 */
@HttpInlet("chat/people_nearby")
public class PeopleNearbyDao extends BaseAsyPost<PeopleNearbyEntity> {
/**
 * Starts at 1, while the moment list's page starts at 0.
 */
public int page = 1;

    public PeopleNearbyDao(AsyCallBack<PeopleNearbyEntity> back) {
        super(back);
    }


    @Override
    protected PeopleNearbyEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), PeopleNearbyEntity.class);
    }
}
