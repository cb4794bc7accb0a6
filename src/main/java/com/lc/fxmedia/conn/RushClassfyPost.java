/*
 * Fetches the flash-sale time slots and flattens them into three parallel lists in Info: slot ids,
 * slot names and a status label. A non-zero code makes parser return null, so callers see Info
 * only on success.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 限时抢购分类
 */
@HttpInlet("time_limit/classify")
public class RushClassfyPost extends BaseAsyPost<RushClassfyPost.Info> {

    public RushClassfyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        if(info.code == 0){

            JSONArray array = t.optJSONArray("result");

            if(array != null){

                // Index i lines up across ids, time and states, so the three lists stay the same
                // length; a missing result array leaves all three empty.
                for(int i = 0 ; i<array.length() ; i++){

                    JSONObject item = array.optJSONObject(i);

                    info.ids.add(item.optString("limit_interval_id"));
                    info.time.add(item.optString("interval_name"));

                    // Only the first slot gets the first label and every later slot gets the
                    // second, so three slots give first, second, second.
                    info.states.add(i == 0 ? "\u62a2\u8d2d\u4e2d" : "\u5373\u5c06\u5f00\u59cb");
                }

            }
            return info;
        }else {
            return null;
        }
    }

    public class Info{
        public int code;
        public String message;
        /**拼接时间字符串**/
        public List<String> time = new ArrayList<>();
        /**拼接状态字符串**/
        public List<String> states = new ArrayList<>();
        /**拼接ID**/
        public List<String> ids = new ArrayList<>();
    }
}
