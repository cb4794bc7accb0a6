/*
 * Fetches the group-buy messages for a goods item and turns each element of "result" into a
 * GroupMsgListItem with id, status, creation time, user and state as strings. Code 0 gives an Info
 * whose list may be empty; any other code gives null. Only Info.list is filled by this parser.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/groupMsgList")
public class CollageGroupPost extends BaseAsyPostForm<CollageGroupPost.Info> {
    public String goods_id = "";
    public CollageGroupPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // A missing "code" reads as 0 through optInt, so it counts as success.
        if (t.optInt("code") == 0) {
            JSONArray jsonArray = t.optJSONArray("result");
            // A missing "result" array still returns an Info, with an empty list.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject goodsObject = jsonArray.optJSONObject(i);
                    GroupMsgListItem userMoneyItem = new GroupMsgListItem();
                    userMoneyItem.group_activity_id = goodsObject.optString("group_activity_id");
                    userMoneyItem.status = goodsObject.optString("status");
                    userMoneyItem.cTime = goodsObject.optString("cTime");
                    userMoneyItem.user = goodsObject.optString("user");
                    userMoneyItem.state = goodsObject.optString("state");
                    info.list.add(userMoneyItem);
                }
            }

            return info;
        } else {
            return null;
        }
    }

    public class Info {
        public int code;
        public String message;
        public List<GroupMsgListItem> list = new ArrayList<>();
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CollageGroupPost; parser
     * creates them from inside that instance.
     */
    public class GroupMsgListItem extends Item {
        public String group_activity_id;//拼团id
        public String status;//拼团状态
        public String cTime;//创建时间
        public String user;
        public String state;
    }
}
