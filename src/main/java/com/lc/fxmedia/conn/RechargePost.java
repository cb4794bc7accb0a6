/*
 * Loads recharge amount options from recharge/index. Each result element becomes a RechargeMoney,
 * and its money string is also appended to list2, so the two lists stay index-aligned:
 * list2.get(i) equals list1.get(i).money. A non-zero code returns null.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("recharge/index")
public class RechargePost extends BaseAsyPost<RechargePost.Info> {

    public RechargePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONArray array = t.optJSONArray("result");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    // RechargeMoney is an inner class of Info, so creating it needs an enclosing
                    // Info instance. A separate new Info is used for that, and this has no effect
                    // on the parsed data stored in info.
                    Info.RechargeMoney item = new Info().new RechargeMoney();
                    item.recharge_id = object.optString("recharge_id");
                    item.file = object.optString("file");
                    item.money = object.optString("recharge_money");
                    item.jlj = object.optString("award_money");
                    info.list2.add(item.money);
                    info.list1.add(item);

                }
            }
            return info;
        }
        return null;
    }

    public class Info {
        public List<String> list2 = new ArrayList<>();
        public class RechargeMoney {
            /**
             * The parser never sets position, so it stays 0.
             */
            public int position;
            public String recharge_id;
            public String file;
            public String money;
            public String jlj;
        }

        public List<RechargeMoney> list1 = new ArrayList<>();
        public int code;
        public String message;
    }
}
