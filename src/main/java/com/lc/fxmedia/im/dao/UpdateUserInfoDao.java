/*
 * Sends the user's profile and privacy settings in one request from its String fields, each null
 * until assigned. The reply is read as an untyped BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/other")
public class UpdateUserInfoDao extends BaseAsyPost<BaseEntity> {

    /**
     * Nothing here limits what text any of these fields may hold.
     */
    public String is_username ;

    public String is_card ;

    public String is_phone;

    public String is_nearby ;

    public String is_qrcode ;

    public String region ;

    public String signature ;

    public String gender_sex ;

    public String is_chat_group ;

    public String is_friend_request;

    public String is_non_friends_moments ;

    public String is_moments_remind ;

    public String moments_time ;

    public String is_book_friends;

    public UpdateUserInfoDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // Base parsing runs first, then Gson maps the whole reply.
        return new Gson().fromJson(jsonObject.toString(),BaseEntity.class);
    }
}
