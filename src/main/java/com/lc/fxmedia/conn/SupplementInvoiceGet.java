/*
 * Posts invoice details for an order and maps the reply onto Info, printing any mapping error and
 * returning null. The path reported by inlet() is whatever httpInlet holds at run time, not the
 * annotated invoice/supplement.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("invoice/supplement")
public class SupplementInvoiceGet extends BaseAsyPostForm<Info> implements Serializable {

    public SupplementInvoiceGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * inlet() returns this unchanged, so it should be set before the request runs, or this
     * override reports null.
     */
    public String httpInlet;

    /**
     * Only invoice_type and httpInlet have no default and start as null.
     */
    public String invoice_type;
    public String order_attach_id = ""; // 订单id
    /**
     * rise and detail_type default to "1", and the other text fields default to empty.
     */
    public String rise = "1";
    public String rise_name = "";
    public String detail_type = "1";
    public String company = "";
    public String identification = "";
    public String invoice_address = "";
    public String invoice_phone = "";
    public String bank = "";
    public String account = "";
    public String person_mobile = "";
    public String person_mail = "";
    public String invoice_attr = "";

    @Override
    protected String inlet() {
        return httpInlet;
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
