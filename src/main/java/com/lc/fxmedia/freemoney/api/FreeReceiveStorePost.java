/*
 * Asks whether the store with store_id accepts free-money payment of amount. No bean is parsed:
 * code 0 returns the server message itself and any other code returns null, so the callback tells
 * the two cases apart by null.
 */
package com.lc.fxmedia.freemoney.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(FreeMoneyApi.FreeReceiveStore)
public class FreeReceiveStorePost extends BaseAsyPostForm<String> {
    public String store_id;
    public String amount;//待付款金额

    public FreeReceiveStorePost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")) {
            case 0:
                return TOAST;
        }
        return null;
    }
}
