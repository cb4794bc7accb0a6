/*
 * Sends a friend request to target_member_id with a message. It records where the request came
 * from in type and add_type, and reads the reply as a BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/send_request")
public class SendRequestDao extends BaseAsyPost<BaseEntity> {
/*    * 类型 1 微信扫码 2 微信好友 3 微信群 4 qq好友
    5 qq群 6 手机号查找 7 新朋友列表
    8 附近的人*/
    public String type ="0";

    public String add_type ="";
    public String target_member_id;

    public String content;

    public SendRequestDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
