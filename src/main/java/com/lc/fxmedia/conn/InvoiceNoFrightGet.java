/*
 * Changes an invoice's status and maps the whole response JSON onto the shared Info entity through
 * JsonUtil. Any exception from the mapping is printed and turned into a null result, so parser
 * does not throw.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("invoice/change_status")
public class InvoiceNoFrightGet extends BaseAsyPostForm<Info> implements Serializable {
    /**
     * Starts empty, and the parser never reads it.
     */
    public String order_attach_id = "";

    public InvoiceNoFrightGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
           Info  info=JsonUtil.parseJsonToBean(t.toString(),Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
