/*
 * Asks which invoice types a store offers. The message is copied into TOAST, and JsonUtil maps the
 * whole reply into InvoceTypeInfo. A mapping exception is printed and turns the result into null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.InvoceTypeInfo;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 查询发票类型
 */
@HttpInlet("invoice_explain/type")
public class OrderInvoiceTypePost extends BaseAsyPost<InvoceTypeInfo> {

    /**
     * Identifies the store whose invoice types are queried.
     */
    public String store_id;

    public OrderInvoiceTypePost(AsyCallBack<InvoceTypeInfo> back) {
        super(back);
    }

    @Override
    protected InvoceTypeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            TOAST = t.optString("message");
            InvoceTypeInfo o = JsonUtil.parseJsonToBean(t.toString(), InvoceTypeInfo.class);
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
