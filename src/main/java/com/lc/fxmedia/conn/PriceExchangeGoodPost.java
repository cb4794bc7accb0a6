/*
 * Places a points pre-order at integral/preOrder. The public fields carry the goods id, contact,
 * address parts, coordinates, number, pay_pass and from, and none of them has a default. parser
 * maps the reply into an Info through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/preOrder")
public class PriceExchangeGoodPost extends BaseAsyPostForm<Info> {
    public String integral_id;
    public String name;
    public String phone;
    public String province;
    public String lat;
    public String lng;
    public String city;
    public String area;
    public String street;
    public String address;
    public String pay_pass;
    public String number;
    public String from;


    public PriceExchangeGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
        } catch (Exception e) {
            // A mapping exception is printed, and parser returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }
}
