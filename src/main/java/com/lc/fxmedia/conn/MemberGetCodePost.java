/*
 * Handles sms/send: after the base parser runs, the JSON object is mapped onto the shared Info
 * entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("sms/send")
public class MemberGetCodePost extends BaseAsyPostForm<Info> {
    public String phone;
    public String type;
    /**
     * The two open-id fields start empty rather than null.
     */
    public String wechat_open_id = "";
    public String qq_open_id = "";

    public MemberGetCodePost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
