/*
 * Request for the chat/mail_list path with keywords, realname and phone fields; the reply becomes
 * BaseEntity<List<UserEntity>>.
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

@HttpInlet("chat/mail_list")
public class ChatContractListDao extends BaseAsyPost<BaseEntity<List<UserEntity>>> {
    public ChatContractListDao(AsyCallBack<BaseEntity<List<UserEntity>>> back) {
        super(back);
    }

    /**
     * Fields the caller does not set stay null.
     */
    public String keywords;
    public String realname;
    public String phone;

    @Override
    protected BaseEntity<List<UserEntity>> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The TypeToken carries the two-level generic type, so Gson builds a List of UserEntity
        // rather than a list of untyped maps.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<List<UserEntity>>>() {
        }.getType());
    }
}
