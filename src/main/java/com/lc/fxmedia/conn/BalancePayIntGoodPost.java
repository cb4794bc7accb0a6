/*
 * Pays for a redemption order from the balance using order_number and pay_pass, and maps the whole
 * response onto Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/redemption_money")
public class BalancePayIntGoodPost extends BaseAsyPost<Info> {

    public String pay_pass;
    public String order_number;

    public BalancePayIntGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        // Because this extends BaseAsyPost, a code of -200 or -201 shows the message and opens the
        // login screen here, and the mapping below still runs afterwards.
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
