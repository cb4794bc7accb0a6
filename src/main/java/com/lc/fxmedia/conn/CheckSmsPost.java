/*
 * Checks a phone verification code through sms/checkCodeInvalid, using the phone, code and type
 * fields, and maps the response onto Info with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("sms/checkCodeInvalid")
public class CheckSmsPost extends BaseAsyPostForm<Info> {
    public String phone;
    public String code;
    public String type;

    public CheckSmsPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        // A mapping failure is printed and null is returned in place of an Info.
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
