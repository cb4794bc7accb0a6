/*
 * Deletes one saved address, identified by member_address_id, and maps the reply onto the shared
 * Info bean with JsonUtil. parser adds nothing beyond that mapping; a mapping exception is printed
 * and the callback gets null instead.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/destroy")
public class DeleteAddressPost extends BaseAsyPostForm<Info> {

    public String member_address_id;//地址ID

    public DeleteAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
