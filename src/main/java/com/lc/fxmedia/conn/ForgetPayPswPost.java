/*
 * Declares a POST to setting/forget_pay_password for resetting the payment password, and maps the
 * whole JSON reply onto an Info bean after the base parser has run.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/forget_pay_password")
public class ForgetPayPswPost extends BaseAsyPostForm<Info> {

    public ForgetPayPswPost(AsyCallBack<Info> callback) {
        super(callback);
    }

	public String phone;
	public String pay_password;
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info item = null;
        // A mapping failure is only logged, and parser then returns null, so callers must handle a
        // null result.
        try {
            item = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
