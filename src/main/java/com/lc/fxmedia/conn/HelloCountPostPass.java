/*
 * Reads request counts from "friends/request_count" by handing the whole reply to Gson, which
 * builds a BaseEntity wrapping a HelloEntity. The anonymous TypeToken keeps the generic argument,
 * so the nested entity is built as a HelloEntity instead of a generic map. HelloEntity's int
 * fields are filled from matching JSON keys, and any key that is absent leaves its field at 0.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/request_count")
public class HelloCountPostPass extends BaseAsyPostForm<BaseEntity<HelloCountPostPass.HelloEntity>> {

    public HelloCountPostPass(AsyCallBack<BaseEntity<HelloEntity>> back) {
        super(back);
    }


    @Override
    protected BaseEntity<HelloEntity> parser(JSONObject o) throws Exception {
        super.parser(o);
        return new Gson().fromJson(o.toString(), new TypeToken<BaseEntity<HelloEntity>>() {
        }.getType());
    }

    public static class HelloEntity {

        public int dzh_count;

        public int hhsq_count;

        public int count;
    }
}
