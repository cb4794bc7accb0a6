/*
 * Declares a POST to mobile/video/followingList for the users being followed. The parser turns the
 * reply's data.list array into FollowingUser entries inside a FollowingListBean. Any missing level
 * yields an empty list.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//我关注的列表
@HttpInlet("mobile/video/followingList")
public class FollowingListPost extends BaseAIAsyPostForm<FollowingListPost.FollowingListBean> {

    public int uid;
    /**
     * Paging starts at page 1, and the size of 1000 asks for the whole list in one request.
     */
    public int pindex = 1;
    public int psize = 1000;

    public FollowingListPost(AsyCallBack<FollowingListBean> callBack) {
        super(callBack);
    }

    @Override
    protected FollowingListBean parser(JSONObject t) throws Exception {
        FollowingListBean bean = new FollowingListBean();
        List<FollowingUser> list = new ArrayList<>();
        // Entries are built only when errno is 0; otherwise the bean carries an empty list.
        if (0 == t.optInt("errno")) {
            JSONObject data = t.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // Array slots that are not JSON objects are skipped instead of producing
                        // blank users.
                        if (object == null) {
                            continue;
                        }
                        FollowingUser user = new FollowingUser();
                        user.id = object.optInt("id");
                        user.avatar = object.optString("avatar", "");
                        user.nickname = object.optString("nickname", "");
                        user.follow_count = object.optInt("follow_count");
                        list.add(user);
                    }
                }
            }
        }
        // The list is always set and never null, so callers can iterate without a check.
        bean.list = list;
        return bean;
    }

    public static class FollowingListBean {
        public List<FollowingUser> list;
    }


    public static class FollowingUser {
        public int id;
        public String avatar;
        public String nickname;
        public int follow_count;
    }
}
