/*
 * Sends a transfer of balance to another member and parses the reply. parser keeps the server
 * message in TOAST and, when code is 0, maps the whole JSON object to FreeChangeBean with Gson;
 * any other code yields null.
 */
package com.lc.fxmedia.freemoney.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.freemoney.bean.FreeChangeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 赠送无忧金
 */
@HttpInlet(FreeMoneyApi.FreeChange)
public class FreeChangePost extends BaseAsyPostForm<FreeChangeBean> {
    public String pay_password;//支付密码
    public String receive_member_id;//对方会员id
    public String price;        //价格
    public String content;      //备注

    public FreeChangePost(AsyCallBack<FreeChangeBean> back) {
        super(back);
    }

    @Override
    protected FreeChangeBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // optInt returns 0 when "code" is missing or not numeric, so such a reply also takes the
        // success branch.
        switch (jsonObject.optInt("code")) {
            case 0:
                return new Gson().fromJson(jsonObject.toString(), FreeChangeBean.class);
        }
        return null;
    }
}
