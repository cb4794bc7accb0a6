/*
 * Checks whether the user's balance covers total_free_price, which the constructor takes. On code
 * 0 it returns the message text, the same value stored in TOAST, and otherwise null; optString
 * gives "" when message is absent, so success can carry an empty string rather than null.
 */
package com.lc.fxmedia.freemoney.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(FreeMoneyApi.IsFreeEnough)
public class IsFreeEnoughPost extends BaseAsyPostForm<String> {
    public String total_free_price;

    public IsFreeEnoughPost(String total_free_price,AsyCallBack<String> back) {
        super(back);
        this.total_free_price = total_free_price;
    }

    @Override
    protected String parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")){
            case 0:
                return jsonObject.optString("message");
        }
        return null;
    }
}
