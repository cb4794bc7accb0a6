/*
 * Posts a pay password to setting/test_pay_password and maps the reply onto BaseModel. If mapping
 * throws, the error is printed and the result is null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/test_pay_password")
public class VerifyPayPasswordPost extends BaseAsyPostForm<BaseModel> {

    /**
     * Null until set, and this class does no hashing or checks on it.
     */
    public String pay_password;

    public VerifyPayPasswordPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
