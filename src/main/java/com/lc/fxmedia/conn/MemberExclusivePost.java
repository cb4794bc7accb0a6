/*
 * Parses the rank/premium_price reply into a list of RankNext rows. A non-zero code or a missing
 * result yields null. Otherwise a fixed header row of two label strings is added, followed by one
 * row per rank_list entry, with that entry's discount stored in mark.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("rank/premium_price")
public class MemberExclusivePost extends BaseAsyPost<MemberExclusivePost.Info> {
    public MemberExclusivePost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        JSONObject jsonObject = t.optJSONObject("result");
        if (info.code != 0 || jsonObject == null)
            return null;
        JSONArray array = jsonObject.optJSONArray("rank_list");
        // An empty or absent rank_list gives an empty list, without the header row.
        if (array != null && array.length() > 0) {
            // RankNext is an inner class of Info, which is itself inner to MemberPost, so a
            // throwaway MemberPost and Info are built to create each row.
            MemberPost.Info.RankNext next = new MemberPost(null).new Info().new RankNext();
            next.rank_name = "会员等级";
            next.mark = "折扣率";
            info.list.add(next);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                MemberPost.Info.RankNext obj = new MemberPost(null).new Info().new RankNext();
                obj.rank_name = object.optString("rank_name");
                obj.mark = object.optString("discount");
                info.list.add(obj);
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<MemberPost.Info.RankNext> list = new ArrayList<>();
    }
}
