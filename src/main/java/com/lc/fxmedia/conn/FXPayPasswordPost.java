/*
 * Pays an amount from the balance, using the pay password, against a property order, and maps the
 * reply to a BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "balance/property")
public class FXPayPasswordPost extends BaseAsyPostForm<BaseModel> {

    public String total_fee;
    /**
     * Read from the stored preferences once, when the object is built, so a member change after
     * that is not reflected in this request.
     */
    public String mid = BaseApplication.basePreferences.readMemberId();
    public String pay_password;
    public String property_order_id;


    public FXPayPasswordPost(AsyCallBack<BaseModel> cb) {
        super(cb);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);

        try {
            BaseModel info = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
