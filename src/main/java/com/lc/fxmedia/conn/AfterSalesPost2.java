/*
 * Calls the same endpoint as AfterSalesPost, but maps the whole reply onto AfterSalesList instead
 * of parsing it field by field. A mapping error gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.AfterSalesList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderAfterSaleList")
public class AfterSalesPost2 extends BaseAsyPost<AfterSalesList> {

    /**
     * Page to request, starting at 1.
     */
    public int page = 1;

    public AfterSalesPost2(AsyCallBack<AfterSalesList> back) {
        super(back);
    }

    @Override
    protected AfterSalesList parser(JSONObject t) throws Exception {
        super.parser(t);
        AfterSalesList info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), AfterSalesList.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
