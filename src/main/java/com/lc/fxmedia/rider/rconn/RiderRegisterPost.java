/*
 * Carries a rider registration form of name, id card number, phone, code, vehicle, experience,
 * region and four file strings. On code 0 it returns the reply's message, otherwise null, and
 * TOAST is set either way.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderRegister)
public class RiderRegisterPost extends BaseAsyPost<String> {

    public String rider_name;
    public String id_card_number;
    public String phone;
    public String code;
    public String vehicle;
    public String experience;
    /**
     * The region fields start as empty strings rather than null, so they hold text even when never
     * set.
     */
    public String province = "";
    public String city = "";
    public String area = "";
    public String hold_file;
    public String file;
    public String back_file;
    public String additional_file;

    public RiderRegisterPost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
