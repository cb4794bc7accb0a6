/*
 * Submits a pay password as a form and maps the whole JSON reply onto the shared Info entity.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
@HttpInlet("setting/set_pay_password")
public class SetPayPasswordPost extends BaseAsyPostForm<Info> {

    public SetPayPasswordPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String pay_password;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        try {
            // If JsonUtil throws, the stack trace is printed and the caller receives null instead
            // of an exception.
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
