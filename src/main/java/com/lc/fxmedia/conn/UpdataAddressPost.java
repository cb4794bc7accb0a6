/*
 * Posts the edited fields of one saved address to address/update and maps the reply onto Info. If
 * mapping throws, the error is printed and the result is null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/update")
public class UpdataAddressPost extends BaseAsyPostForm<Info> {
    /**
     * Every field starts as null. Coordinates and the default flag are carried as text, not
     * numbers.
     */
    public String lng;
    public String lat;
    public String member_address_id;
    public String address;
    public String province;
    public String city;
    public String location_address;
    public String street;
    public String is_default;
    public String phone;
    public String name;
    public String area;

    public UpdataAddressPost(AsyCallBack<Info> back) {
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
        // Null means conversion threw.
        return null;
    }
}
