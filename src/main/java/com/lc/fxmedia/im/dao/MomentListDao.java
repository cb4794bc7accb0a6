/*
 * Fetches one page of friend-circle moments for friend_id. A successful first page has its result
 * JSON saved in application preferences before Gson maps the whole reply into a typed BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.MomentPageEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 获取好友圈列表
 */
@HttpInlet("moments/list")
public class MomentListDao extends BaseAsyPost<BaseEntity<MomentPageEntity>> {
    /**
     * Starts at 0, so the first-page cache below only runs after a caller sets page to 1.
     */
    public int page = 0;
    public String friend_id = "";

    public MomentListDao(String friendId,  AsyCallBack<BaseEntity<MomentPageEntity>> back) {
        super(back);
        this.friend_id=friendId;
    }


    @Override
    protected BaseEntity<MomentPageEntity> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The short-circuit keeps getInt from running on other pages. On page 1, a missing or
        // non-integer code throws JSONException, and so does a missing result object.
        if(page==1&&jsonObject.getInt("code")==0){
            BaseApplication.basePreferences.saveFriendCircleJson(jsonObject.getJSONObject("result").toString());
        }
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<MomentPageEntity>>(){}.getType());
    }
}
