/*
 * Fetches one page of the address list from address/index and maps the reply onto AddressList.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.AddressList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/index")
public class AddressListPost extends BaseAsyPostForm<AddressList> {

    public AddressListPost(AsyCallBack<AddressList> back) {
        super(back);
    }

    /**
     * Starts at 1; set it before each call to request another page.
     */
    public int page = 1;

    @Override
    protected AddressList parser(JSONObject t) throws Exception {
        super.parser(t);
        AddressList info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), AddressList.class);
        } catch (Exception e) {
            // Mapping errors are printed and turned into a null result.
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
