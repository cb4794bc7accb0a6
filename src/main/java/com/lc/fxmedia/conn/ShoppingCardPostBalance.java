/*
 * Looks up the user's recharge balance at one store and returns it as a string. The balance is
 * taken from result.data after mapping with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShoppingCardStoreBalance;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("recharge/user_recharge_store")
public class ShoppingCardPostBalance extends BaseAsyPost<String> {
    public String store_id;
    public int page;


    public ShoppingCardPostBalance(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        super.parser(o);
        int code = o.optInt("code");
        String message = o.optString("message");

        // On a code of 0, the balance string is read from the nested data object of the mapped
        // result.
        if (code == 0) {
            ShoppingCardStoreBalance.ResultBean bean = JsonUtil.parseJsonToBean(o.optString("result"), ShoppingCardStoreBalance.ResultBean.class);
            return bean.getData().getBalance();

        } else {
            // Any nonzero code returns the string "0". Callers therefore get a balance string in
            // either case and cannot tell a failure from a zero balance.
            return "0";
        }
    }


}
