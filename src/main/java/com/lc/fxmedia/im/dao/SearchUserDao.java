/*
 * Searches for users by keywords and maps the full response directly into SearchUserEntity, with
 * no BaseEntity wrapper.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.SearchUserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/search")
public class SearchUserDao extends BaseAsyPost<SearchUserEntity> {

    /**
     * Null until the caller assigns it, and nothing here trims it or checks it for emptiness.
     */
    public String keywords;

    public SearchUserDao(AsyCallBack<SearchUserEntity> back) {
        super(back);
    }

    @Override
    protected SearchUserEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(),SearchUserEntity.class);
    }

}
