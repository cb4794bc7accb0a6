/*
 * Sends a reply to a moment or to one of its comments, using the four public fields. The answer is
 * read as a BaseEntity that holds a FriendsCircleEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.FriendsCircleEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 好友圈回复
 */
@HttpInlet("moments/reply")
public class MomentReplyDao extends BaseAsyPost<BaseEntity<FriendsCircleEntity> > {
    public String moments_id;

    public String moments_comment_id;

    public String comment_reply_id;

    public String content;


    public MomentReplyDao(AsyCallBack<BaseEntity<FriendsCircleEntity> > back) {
        super(back);
    }


    @Override
    protected BaseEntity<FriendsCircleEntity> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // The anonymous TypeToken subclass keeps the FriendsCircleEntity argument, which a plain
        // class literal would lose, so Gson can type the payload.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<FriendsCircleEntity> >(){}.getType());
    }
}
