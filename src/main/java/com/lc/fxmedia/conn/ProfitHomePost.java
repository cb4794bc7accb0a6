/*
 * Parses the reply from distribution_withdrawal/index into an Info that holds the result code, the
 * message, two brokerage strings, notice lines and rule type strings. The parser returns an Info
 * only when code is 0 and returns null otherwise, so a non-null result always means a successful
 * reply.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_withdrawal/index")
public class ProfitHomePost extends BaseAsyPostForm<ProfitHomePost.Info> {
    /**
     * Defaults to "2"; the parser does not read it.
     */
    public String distribution_id = "2";
    public ProfitHomePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("data");
            if (result != null) {
                info.total_brokerage = result.optString("close_brokerage");
                info.close_brokerage = result.optString("close_brokerage");
                // Each element of notify_explain is read as a string and appended to list in array
                // order; a missing array leaves list empty.
                JSONArray notify_explain = result.optJSONArray("notify_explain");
                if (notify_explain != null) {
                    for (int i = 0; i < notify_explain.length(); i++) {
                        String c = notify_explain.optString(i);
                        info.list.add(c);
                    }
                }

                JSONObject rule = result.optJSONObject("rule");
                JSONArray type = rule.optJSONArray("type");
                for (int i = 0; i < type.length(); i++) {
                    String type1 = type.optString(i);
                    info.types.add(type1);
                }
            }
            return info;
        }
        // A non-zero code yields null, although TOAST already holds the server message by this
        // point.
        return null;
    }

    public class Info {
        public int code;
        public String message;
        public String total_brokerage;
        public String close_brokerage;
        public List<String> list = new ArrayList<>();
        public List<String> types = new ArrayList<>();
    }
}
