/*
 * Request for the chat/get_member_info path for one member_id, set by the constructor, parsed into
 * MemberInfoBean.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.imbean.MemberInfoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/get_member_info")
public class GetMemberInfoPost extends BaseAsyPost<MemberInfoBean> {
    public String member_id;

    public GetMemberInfoPost(String member_id, AsyCallBack<MemberInfoBean> async) {
        super(async);
        this.member_id = member_id;
    }

    @Override
    protected MemberInfoBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // A reply with code 1 returns null yet still leaves its message in TOAST; code 0 maps the
        // full JSON object onto MemberInfoBean.
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), MemberInfoBean.class);
        }
        return null;
    }
}
