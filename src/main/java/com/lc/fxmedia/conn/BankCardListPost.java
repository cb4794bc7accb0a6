/*
 * Loads one page of bank cards and maps the full response onto a BankCardResult, returning null if
 * mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BankCardResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/index")
public class BankCardListPost extends BaseAsyPostForm<BankCardResult> {

    public int page = 1;


    public BankCardListPost(AsyCallBack<BankCardResult> back) {
        super(back);
    }

    @Override
    protected BankCardResult parser(JSONObject o) throws Exception {
        // super.parser stores the message in TOAST. The mapping below does not look at the code,
        // so an error response is mapped the same way.
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BankCardResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
