/*
 * Asks for a store's customer phone details and maps the full reply onto CustomerInfoModel through
 * JsonUtil. Unlike the Gson-based requests, any exception during mapping is printed and the
 * callback receives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CustomerInfoModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/customer_phone")
public class CustomerPhoneGet extends BaseAsyPost<CustomerInfoModel> {

    public String store_id;

    public CustomerPhoneGet(AsyCallBack<CustomerInfoModel> back) {
        super(back);
    }

    @Override
    protected CustomerInfoModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CustomerInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
