/*
 * Sends a withdrawal request to member_withdrawal/to_apply. The fields hold the amount, card id,
 * withdraw type and Alipay names, and the whole response is mapped by Gson onto a BaseModel.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//提现

@HttpInlet("member_withdrawal/to_apply")
public class CashWithdrawPost extends BaseAsyPost<BaseModel> {
    public String price;
    public String card_id;
    public int withdraw_type;
    public String alipay_username;
    public String alipay_realname;

    public CashWithdrawPost(AsyCallBack<BaseModel> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModel parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Gson reads the entire response JSON; keys with no matching BaseModel field are ignored,
        // and fields with no matching key keep their defaults.
        return new Gson().fromJson(jsonObject.toString(),BaseModel.class);
    }
}
