/*
 * Requests an address change for an order through order/change_address, using order_attach_id and
 * address_id, and maps the whole response by Gson onto a ChangeAddressEntity.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.ChangeAddressEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/change_address")
public class ChangeAddressPost extends BaseAsyPost<ChangeAddressEntity> {
    public String order_attach_id;
    public String address_id;
    public ChangeAddressPost(AsyCallBack<ChangeAddressEntity> callBack) {
        super(callBack);
    }

    @Override
    protected ChangeAddressEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The full response object is serialized back to text and then deserialized into the
        // entity.
        return new Gson().fromJson(jsonObject.toString(),ChangeAddressEntity.class);
    }
}
