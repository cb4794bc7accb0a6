/*
 * Request object for the chat_group/list endpoint. Its public fields hold the request values, with
 * paging starting at page 1 and is_limit defaulting to "1". The parser method turns the JSON reply
 * into a GroupListNewBean for the AsyCallBack given at construction.
 */
package com.lc.fxmedia.im.newapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.im.newapibean.GroupListNewBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/list")
public class GroupListNewPost extends BaseAsyPostForm<GroupListNewBean> {
    public String is_limit = "1";
    public String keywords;
    public int page = 1;

    public GroupListNewPost(AsyCallBack<GroupListNewBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected GroupListNewBean parser(JSONObject t) throws Exception {
        super.parser(t);
        // The message text goes into TOAST before the code check, so it is kept on failure too.
        this.TOAST = t.optString("message");
        // optInt returns 0 when "code" is absent, so a reply without a code is also mapped. Any
        // other code returns null.
        if (t.optInt("code") == 0) {
            return new Gson().fromJson(t.toString(), GroupListNewBean.class);
        }
        return null;
    }
}
