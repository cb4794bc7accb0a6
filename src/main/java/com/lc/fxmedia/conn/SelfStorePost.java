/*
 * Declares a pickup-store request by store, city name and coordinates; parser copies only code and
 * message into Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.SelfLiftingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("assembly/takeList")
public class SelfStorePost extends BaseAsyPost<SelfStorePost.Info>{


    public SelfStorePost(AsyCallBack<Info> back) {
        super(back);
    }

    public String store_id;
    public String city_name;
    public String lat;
    public String lng;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        // Info is returned whatever the code, so callers must check code themselves.
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        return info;

    }

    public class Info {
        public String message;
        public int code;
        public List<SelfLiftingItem> list = new ArrayList<>();
    }
}
