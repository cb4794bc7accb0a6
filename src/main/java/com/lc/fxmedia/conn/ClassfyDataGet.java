/*
 * Sends the sms/send request and maps the whole response onto the shared Info entity through
 * JsonUtil. A mapping failure is printed and yields null rather than an exception.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取验证码
 */
@HttpInlet("sms/send")
public class ClassfyDataGet extends BaseAsyGet<Info> {
    public String phone;
    public String type;

    public String wechat_open_id = "";//微信返回的open_id

    public String qq_open_id = "";//QQ返回的open_id

    public ClassfyDataGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        Info info = null;
        try {
            // The JSON object is turned back into text so JsonUtil can fill the fields of Info
            // from the keys that match them.
            info = JsonUtil.parseJsonToBean(jSONObject.toString(), Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }
}
