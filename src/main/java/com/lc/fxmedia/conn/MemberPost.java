/*
 * Maps the rank/index reply straight onto MemberInfo with Gson, without calling the base parser
 * and without checking code. The nested Info class and its rank classes are not produced by this
 * parser; MemberExclusivePost builds its RankNext rows from them.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.MemberInfo;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("rank/index")
public class MemberPost extends BaseAsyPost<MemberInfo> {

    public MemberPost(AsyCallBack<MemberInfo> callBack) {
        super(callBack);
    }

    @Override
    protected MemberInfo parser(JSONObject t) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(t.toString(), MemberInfo.class);
    }

    /**
     * Info and its member classes are non-static inner classes, so creating one needs enclosing
     * instances, as in new MemberPost(null).new Info().new RankNext().
     */
    public class Info {
        public int code;
        public String message;
        public String nickname;
        public String rank_points;
        public String avatar;
        /**
         * The three rank objects and the list start non-null, so they can be read before anything
         * is assigned to them.
         */
        public RankNow rankNow = new RankNow();
        public RankNext rankNext = new RankNext();
        public RankDefault rankDefault = new RankDefault();
        public List<RankBena> list = new ArrayList<>();

        public class RankNow {
            public String max_points;
            public String now_tv;
            public String now_iv;
            public String rank_name;
            public String member_rank_id;
            public String mark;
        }

        public class RankNext {
            public String min_points;
            public String next_iv;
            public String rank_name;
            public String mark;
        }

        public class RankDefault {
            public String min_points;
            public String max_points;
            public String rank_name;
            public String file2;
            public String mark;
            public String member_rank_id;
        }

        public class RankBena extends Item {
            public String min_points;
            public String max_points;
            public String rank_name;
            public String file2;
            public String mark;
            public String member_rank_id;
        }
    }
}
