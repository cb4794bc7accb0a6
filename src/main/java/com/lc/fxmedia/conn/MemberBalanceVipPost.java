/*
 * Handles balance/vip: after the base parser runs, the whole JSON object is mapped onto the shared
 * Info entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("balance/vip")
public class MemberBalanceVipPost extends BaseAsyPostForm<Info> {
    public MemberBalanceVipPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    public String order_sno;
    public String pay_password;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // Unlike the sibling classes, this mapping has no try/catch, so a mapping error leaves
        // parser through its declared Exception.
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);

    }
}
