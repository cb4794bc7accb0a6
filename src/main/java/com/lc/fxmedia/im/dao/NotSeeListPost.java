/*
 * Loads the user list for one moment-visibility setting, chosen by type. The response is mapped
 * into a BaseEntity that wraps a List of UserEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：设置不让其看（自定义中）页面
 */

@HttpInlet("moments/not_see_list")
public class NotSeeListPost extends BaseAsyPost<BaseEntity<List<UserEntity>>> {
    /**
     * Nothing here checks that it is one of the two codes, and it stays null until set.
     */
    public String type;  // 1、不让他看  2、不让我看

    @Override
    protected BaseEntity<List<UserEntity>> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The TypeToken keeps both nested type arguments, so each list element becomes a
        // UserEntity.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<List<UserEntity>>>() {
        }.getType());
    }

    public NotSeeListPost(AsyCallBack<BaseEntity<List<UserEntity>>> back) {
        super(back);
    }
}
