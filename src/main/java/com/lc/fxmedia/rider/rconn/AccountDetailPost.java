/*
 * Requests account details and parses the reply: parser stores the message in TOAST, then returns
 * a Gson-built AccountDetailBean when code is 0 and null otherwise. optInt yields 0 for a missing
 * or non-numeric code, so such a reply also counts as success.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.AccountDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.AccountDetail)
public class AccountDetailPost extends BaseAsyPost<AccountDetailBean> {

    public int status;
    public int time_type;
    public int type;
    public String rider_id;
    public String time;
    public int settlement_status;

    public AccountDetailPost(AsyCallBack<AccountDetailBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected AccountDetailBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), AccountDetailBean.class);
        }
        return null;
    }
}
