/*
 * Request bound through @HttpInlet to address/create. Callers fill the public address fields, and
 * the whole response JSON is mapped onto an Info object, which is null if the mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/create")
public class AddAddressPost extends BaseAsyPostForm<Info> {

    public AddAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String name;
    public String area;
    public String province;
    public String city;
    public String location_address;
    public String address;
    public String phone;
    public String street;
    public String lat;
    public String lng;
    public String is_default;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        // The base parser runs first, and its return value is discarded.
        super.parser(t);
        Info guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            // A mapping failure is only logged, so the callback receives null instead of an
            // exception.
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
