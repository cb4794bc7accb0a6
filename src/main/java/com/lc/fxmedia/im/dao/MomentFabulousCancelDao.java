/*
 * Withdraws a like from the moment named by moments_id, and reads the answer back as a BaseEntity
 * with no type argument.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 取消点赞
 */
@HttpInlet("moments/cancel_fabulous")
public class MomentFabulousCancelDao extends BaseAsyPost<BaseEntity> {
    public String moments_id;


    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // BaseEntity.class carries no type argument, so Gson leaves any generic payload in its
        // default map or list form.
        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }


    public MomentFabulousCancelDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

}
