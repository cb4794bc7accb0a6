/*
 * Posts a delete for the record identified by integral_order_id to
 * integral/conversion_record_delete. It maps the full reply to the shared Info entity through
 * JsonUtil, and a mapping exception is printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/conversion_record_delete")
public class RecoveryDeletePost extends BaseAsyPostForm<Info> {
    public String integral_order_id = "";// 订单id

    public RecoveryDeletePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
