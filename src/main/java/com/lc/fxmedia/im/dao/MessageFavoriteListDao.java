/*
 * Requests one page of saved items from chat/favorite_list. The reply becomes a BaseEntity
 * wrapping a MessageFavoriteListEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.MessageFavoriteListEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/favorite_list")
public class MessageFavoriteListDao extends BaseAsyPost<BaseEntity<MessageFavoriteListEntity>> {

    public MessageFavoriteListDao(AsyCallBack<BaseEntity<MessageFavoriteListEntity>> back) {
        super(back);
    }

    /**
     * Starts at 1 on every new instance; any other page needs this field changed on the instance.
     */
    public int page = 1;


    @Override
    protected BaseEntity<MessageFavoriteListEntity> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // The TypeToken keeps the payload type, so Gson builds a MessageFavoriteListEntity rather
        // than a generic map.
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<MessageFavoriteListEntity>>() {
        }.getType());
    }
}
