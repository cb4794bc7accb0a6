/*
 * Parses the 'my/my_team' reply into an Info holding paging numbers, the upline in parentInfo and
 * the team member list. It never returns null: a nonzero code or a missing result still gives an
 * Info with message and code set and an empty list. Relative avatar paths from either source are
 * made absolute by prefixing IMG_HOST, while empty or already absolute ones are kept as they are.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的团队接口
 */
@HttpInlet("my/my_team")
public class MyTeamAsyPost extends BaseAsyPostForm<MyTeamAsyPost.Info> {
    /**
     * Avatars that don't start with 'http' are joined to this prefix directly, so 'a/b.png'
     * becomes IMG_HOST followed by 'a/b.png', and a leading slash on the path would be kept.
     */
    private static final String IMG_HOST = "https://images.example/";

    /**
     * page and limit default to 1 and 20 and also serve as fallbacks in parser.
     */
    public int page = 1;
    public int limit = 20;
    /**
     * 搜索关键词
     */
    public String keyword = "";

    public MyTeamAsyPost(AsyCallBack<Info> backCall) {
        super(backCall);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        if (info.code == 0) {
            JSONObject result = jsonObject.optJSONObject("result");
            if (result != null) {
                // Falls back to this request's own values when the reply omits them or they are
                // not numbers; for example, with no 'page' key and page = 3, info.page is 3.
                info.page = result.optInt("page", page);
                info.limit = result.optInt("limit", limit);
                // The total is read from 'total_count' and stays 0 if that key is absent.
                info.total = result.optInt("total_count");
                // 上级信息
                JSONObject parentObj = result.optJSONObject("parent_info");
                if (parentObj != null) {
                    ParentInfo parentInfo = new ParentInfo();
                    parentInfo.member_id = parentObj.optInt("member_id");
                    parentInfo.nickname = parentObj.optString("nickname");
                    parentInfo.phone = parentObj.optString("phone");
                    parentInfo.username = parentObj.optString("username");
                    String avatar = parentObj.optString("avatar");
                    // The 'http' prefix check also covers 'https'. An empty avatar stays empty
                    // instead of becoming the bare host.
                    if (!avatar.isEmpty() && !avatar.startsWith("http")) {
                        avatar = IMG_HOST + avatar;
                    }
                    parentInfo.avatar = avatar;
                    info.parentInfo = parentInfo;
                }
                JSONArray array = result.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = array.optJSONObject(i);
                        // List elements that are not objects are skipped rather than failing the
                        // parse.
                        if (itemObj != null) {
                            Item item = new Item();
                            item.nickname = itemObj.optString("nickname");
                            item.register_time = itemObj.optString("register_time");
                            String avatar = itemObj.optString("avatar");
                            if (!avatar.isEmpty() && !avatar.startsWith("http")) {
                                avatar = IMG_HOST + avatar;
                            }
                            item.avatar = avatar;
                            info.list.add(item);
                        }
                    }
                }
            }
        }
        return info;
    }

    /**
     * list starts empty so callers can iterate even when nothing was parsed; parentInfo stays null
     * when the reply has no parent_info.
     */
    public static class Info {
        public String message;
        public int code;
        public int page;
        public int limit;
        public int total;
        public ParentInfo parentInfo;
        public List<Item> list = new ArrayList<>();
    }

    public static class ParentInfo {
        public int member_id;
        public String nickname;
        public String phone;
        public String username;
        public String avatar;
    }

    public static class Item {
        public String avatar;
        public String nickname;
        public String register_time;
    }
}
