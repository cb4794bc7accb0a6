/*
 * Likes the moment named by moments_id, the counterpart of the cancel call, and returns the reply
 * as a BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 好友圈点赞
 */
@HttpInlet("moments/fabulous")
public class MomentFabulousDao extends BaseAsyPost<BaseEntity> {
    public String moments_id;


    public MomentFabulousDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }


    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs before Gson, and its return value is not used here.
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
