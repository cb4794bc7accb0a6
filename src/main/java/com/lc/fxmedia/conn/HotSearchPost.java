/*
 * Fetches the hot search terms and turns the response's "result" array into a list of non-empty
 * strings on Info, also storing the server message in the inherited TOAST field.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("search/hot")
public class HotSearchPost extends BaseAsyPostForm<HotSearchPost.Info> {
    public String type;

    public HotSearchPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        TOAST = info.message = t.optString("message");
        JSONArray array = t.optJSONArray("result");
        // The list is filled only on code 0 with an array present; otherwise Info comes back with
        // an empty, non-null list, so callers can iterate without a null check.
        if (info.code == 0 && array != null) {
            for (int i = 0; i < array.length(); i++) {
                String txt = array.optString(i);
                if (!TextUtil.isNull(txt)) {
                    info.list.add(txt);
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<String> list = new ArrayList<>();

    }
}
