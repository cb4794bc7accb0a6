/*
 * Reads payment methods from pay/recharge into RechargeTypeItem rows, plus the has_pay_password
 * flag string. Row order follows pay_list, and the first row is marked chosen so that one option
 * starts selected. A non-zero code returns null. A missing result object gives an Info with an
 * empty list and a null has_pay_password.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.RechargeTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("pay/recharge")
public class RechargeTypePost extends BaseAsyPost<RechargeTypePost.Info> {
    /**
     * Not read by the parser.
     */
    public String type;
    public RechargeTypePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                JSONArray pay_list = result.optJSONArray("pay_list");
                for (int i = 0; i < pay_list.length(); i++) {
                    JSONObject object = pay_list.optJSONObject(i);
                    RechargeTypeItem rechargeTypeItem=new RechargeTypeItem();
                    // Only index 0 gets isChoose true; with an empty pay_list, no row is chosen.
                    rechargeTypeItem.isChoose=i==0;
                    rechargeTypeItem.file=object.optString("file");
                    // The item's type is taken from the reply's status key, not from a type key.
                    rechargeTypeItem.type=object.optString("status");
                    rechargeTypeItem.name=object.optString("name");
                    info.list.add(rechargeTypeItem);
                }
                info.has_pay_password =result.optString("has_pay_password");
            }
            return info;
        }
        return null;
    }

    public class Info {

        public List<RechargeTypeItem> list = new ArrayList<>();
        public String has_pay_password;
        public int code;
        public String message;
    }
}
