/*
 * Parses the member/levels reply into an Info that holds one Level per object in the data array.
 * Code and message are copied without being checked, so the caller must test code itself. A
 * missing data array yields an empty list, and entries that are not objects are skipped. Duration
 * and sort use optInt, so a numeric string such as "30" becomes 30 and a missing value becomes 0.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/levels")
public class MemberLevelsPost extends BaseAsyGet<MemberLevelsPost.Info> {
    public MemberLevelsPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONArray array = t.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    Level level = new Level();
                    level.id = object.optString("id");
                    level.name = object.optString("name");
                    level.price = object.optString("price");
                    level.original_price = object.optString("original_price");
                    level.duration = object.optInt("duration");
                    level.description = object.optString("description");
                    level.sort = object.optInt("sort");
                    info.list.add(level);
                }
            }
        }
        return info;
    }

    /**
     * Info and Level are static nested classes, so they can be created without a MemberLevelsPost
     * instance.
     */
    public static class Info {
        public int code;
        public String message;
        public List<Level> list = new ArrayList<>();
    }

    public static class Level {
        public String id;
        public String name;
        public String price;
        public String original_price;
        public int duration;
        public String description;
        public int sort;
    }
}
