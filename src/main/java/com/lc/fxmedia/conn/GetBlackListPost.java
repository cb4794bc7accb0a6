/*
 * Declares a POST to chat/black_list, filtered by an optional keyword. Gson maps the reply into a
 * BaseEntity wrapping a list of UserEntity.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("chat/black_list")
public class GetBlackListPost extends BaseAsyPost<BaseEntity<List<UserEntity>>> {

    public String keywords = "";

    public GetBlackListPost(String key, AsyCallBack<BaseEntity<List<UserEntity>>> callback) {
        super(callback);
        // The keyword is given at construction and overrides the empty default.
        this.keywords = key;
    }


    @Override
    protected BaseEntity<List<UserEntity>> parser(JSONObject t) throws Exception {
        super.parser(t);
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the full generic type, so Gson builds UserEntity objects
        // instead of untyped maps inside the list.
        BaseEntity<List<UserEntity>> bean = gson.fromJson(t.toString(),
                new TypeToken<BaseEntity<List<UserEntity>>>() {
                }.getType());
        return bean;
    }

}
