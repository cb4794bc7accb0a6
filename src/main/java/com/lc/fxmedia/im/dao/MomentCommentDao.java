/*
 * Posts a comment for one moments entry to moments/comment. The reply is parsed into a BaseEntity
 * wrapping a FriendsCircleEntity.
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

@HttpInlet("moments/comment")
public class MomentCommentDao extends BaseAsyPost<BaseEntity<FriendsCircleEntity>> {

    public String moments_id;//动态主题ID
    public String content;//相关朋友圈主题的评论内容

    /**
     * Only the callback is taken here, so moments_id and content start as null and have to be
     * assigned on the instance.
     */
    public MomentCommentDao(AsyCallBack<BaseEntity<FriendsCircleEntity>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<FriendsCircleEntity> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // Runs only after super.parser returns without throwing, and then maps the whole reply
        // through the generic TypeToken.
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<FriendsCircleEntity>>() {
        }.getType());
    }
}
