/*
 * Reports the user's longitude and latitude, held as Strings in lng and lat, and reads the reply
 * as an untyped BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 设置经纬度
 */
@HttpInlet("chat/set_coordinate")
public class SetCoordinateDao extends BaseAsyPost<BaseEntity> {

    /**
     * Held as a String, so the caller chooses the number format, and no range check happens here.
     */
    public String lng;

    public String lat;


    public SetCoordinateDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }


    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
