/*
 * Posts a new friend-circle moment from the public fields the caller fills in, and parser turns
 * the server's reply into a BaseEntity with no type argument.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 创建好友圈
 */
@HttpInlet("moments/create")
public class MomentCreateDao extends BaseAsyPost<BaseEntity> {
    public String content;

    public String type;

    public String type_id;

    /**
     * Primitive, so it is 0 when the caller leaves it unset.
     */
    public int goods_type;

    public String video;
    public String multiple_file;


    public MomentCreateDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }


    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs first on the same object, and an exception there stops the call before
        // Gson runs.
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
