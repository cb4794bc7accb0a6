/*
 * Submits a balance payment for out_trade_no with pay_password, case_pay_type and is_face, and
 * maps the whole response onto Info. A mapping error prints its trace and yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("balance/exec")
public class BalancePayGet extends BaseAsyPostForm<Info> {

    /**
     * Starts empty and must be set to the order number before execute.
     */
    public String out_trade_no = "";
    public String pay_password;
    /**
     * Defaults to "1" unless the caller overrides it before execute.
     */
    public String case_pay_type = "1";
    public String is_face;

    public BalancePayGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
