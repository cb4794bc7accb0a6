/*
 * Request for the friends/business_card path; it declares no request fields of its own, and the
 * whole reply is mapped onto BaseEntity<UserEntity>.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/business_card")
public class ChatCodeDao extends BaseAsyPost<BaseEntity<UserEntity>> {

    public ChatCodeDao(AsyCallBack<BaseEntity<UserEntity>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<UserEntity> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The anonymous TypeToken subclass lets Gson see the nested UserEntity type; a plain
        // BaseEntity.class would leave the payload untyped.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<UserEntity>>() {
        }.getType());
    }
}
