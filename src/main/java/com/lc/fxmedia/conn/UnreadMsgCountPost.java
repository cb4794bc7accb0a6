/*
 * Asks my/message_count for unread message counts of a given type and uses Gson to decode the
 * reply into a BaseEntity wrapping UnreadMsgCountBean. The TypeToken keeps the generic argument,
 * so the nested data is built as that bean rather than as a map.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 消息提醒
 */

@HttpInlet("my/message_count")
public class UnreadMsgCountPost extends BaseAsyPostForm<BaseEntity<UnreadMsgCountPost.UnreadMsgCountBean>> {

    public String type = "";

    public UnreadMsgCountPost(AsyCallBack<BaseEntity<UnreadMsgCountBean>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<UnreadMsgCountBean> parser(JSONObject o) throws Exception {
        super.parser(o);
        Gson gson = new Gson();
        BaseEntity<UnreadMsgCountBean> baseEntity = gson.fromJson(o.toString(), new TypeToken<BaseEntity<UnreadMsgCountBean>>() {
        }.getType());
        return baseEntity;
    }

    public static class UnreadMsgCountBean {

        /**
         * count : 1
         * type1_count : 1
         * type0_count : 0
         */

        public int count;//当前对象的所有消息条数
        /**
         * Gson fills these by matching JSON keys to field names, and a missing key leaves 0.
         */
        public int type1_count;//是否有系统消息
        public int type0_count;//是否有物流消息
    }
}
