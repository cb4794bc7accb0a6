/*
 * Posts a browsing-record deletion identified by record_goods_id and converts the whole JSON reply
 * into the shared Info entity through JsonUtil. If that conversion throws, the stack trace is
 * printed and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("record_goods/delete")
public class BrowseDeletePost extends BaseAsyPostForm<Info> {
    public String record_goods_id;
    public BrowseDeletePost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            Info info = JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
            return info;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }
}
