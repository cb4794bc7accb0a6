/*
 * Request for the friends/request_list_new2 path whose whole JSON reply is mapped by Gson onto
 * ShenqingAlreadyEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.ShenqingAlreadyEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/request_list_new2")
public class AlreadyShenqingDao extends BaseAsyPost<ShenqingAlreadyEntity> {
    /**
     * Both fields have defaults, post_form "android" and page 1, which a new instance holds until
     * the caller changes them.
     */
    public String post_form = "android";
    public int page = 1;

    public AlreadyShenqingDao(AsyCallBack<ShenqingAlreadyEntity> back) {
        super(back);
    }

    @Override
    protected ShenqingAlreadyEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), ShenqingAlreadyEntity.class);
    }
}
