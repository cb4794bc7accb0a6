/*
 * Fetches the level page of a distributor: the member's profile with the level ladder, the
 * progress conditions toward the next level and the rules of each level. The reply is split into
 * three parts of one Info: myLevelMyItem, list and rulelist. The level screen reads these after
 * the callback. Only a zero code yields an Info, and the paging fields come along with data.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.LevelItem;
import com.lc.fxmedia.recycler.item.MyLevelDytjItem;
import com.lc.fxmedia.recycler.item.MyLevelMyItem;
import com.lc.fxmedia.recycler.item.MyLevelRuleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//会员等级 - 首页
@HttpInlet("distribution_level/my_level")
public class DistributionMyLevelPost extends BaseAsyPostForm<DistributionMyLevelPost.Info> {

    /**
     * Also serves as the fallback distribution_id when data.my does not carry one.
     */
    public String distribution_id = "";
    public int page = 1;

    public DistributionMyLevelPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * data.my is the member with the ladder of levels (my_level is the member's own), data.condition
     * the progress towards the next level and data.rule the rules of each level. A non-zero code
     * returns null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");
        // Unlike the other list posts here, a refused request returns null, so whatever reads the
        // result must cope with a null Info. The message is still left in TOAST.
        if (info.code != 0) {
            return null;
        }
        JSONObject data = t.optJSONObject("data");
        // A missing data object gives an Info with empty lists and no myLevelMyItem.
        if (data == null) {
            return info;
        }
        info.total = data.optInt("total");
        info.per_page = data.optInt("per_page");
        info.current_page = data.optInt("current_page");

        JSONObject my = data.optJSONObject("my");
        if (my != null) {
            MyLevelMyItem myItem = new MyLevelMyItem();
            myItem.pic = my.optString("avatar");
            myItem.name = my.optString("nickname");
            myItem.id = my.optInt("id");
            myItem.level_id = my.optString("level_id");
            myItem.distribution_id = my.optString("distribution_id", distribution_id);
            // my_level is read once and copied into every LevelItem, so each step can compare its
            // own level with the member's.
            int myLevel = my.optInt("my_level");
            JSONArray levels = my.optJSONArray("levels");
            if (levels != null) {
                for (int i = 0; i < levels.length(); i++) {
                    JSONObject level = levels.optJSONObject(i);
                    LevelItem levelItem = new LevelItem();
                    levelItem.name = level.optString("name");
                    levelItem.currentLevel = level.optInt("level");
                    levelItem.myLevel = myLevel;
                    // Only the final entry is marked last. With three levels, indices 0 and 1 get
                    // false and index 2 gets true.
                    levelItem.isLast = i == levels.length() - 1;
                    myItem.list.add(levelItem);
                }
            }
            info.myLevelMyItem = myItem;
        }

        JSONArray condition = data.optJSONArray("condition");
        if (condition != null) {
            for (int i = 0; i < condition.length(); i++) {
                JSONObject json = condition.optJSONObject(i);
                MyLevelDytjItem item = new MyLevelDytjItem();
                item.name = json.optString("name");
                // Start, end and current are kept as strings; optString converts numbers in the
                // reply to text.
                item.startNumber = json.optString("start");
                item.endNumber = json.optString("end");
                item.current = json.optString("current");
                info.list.add(item);
            }
        }

        JSONArray rule = data.optJSONArray("rule");
        if (rule != null) {
            for (int i = 0; i < rule.length(); i++) {
                JSONObject json = rule.optJSONObject(i);
                MyLevelRuleItem item = new MyLevelRuleItem();
                item.pic = json.optString("pic");
                item.title = json.optString("title");
                item.uprule = json.optString("uprule");
                item.downrule = json.optString("downrule");
                info.rulelist.add(item);
            }
        }
        return info;
    }

    public class Info {
        public String message;
        public int code, total, per_page, current_page;
        /**
         * Null when data.my was absent.
         */
        public MyLevelMyItem myLevelMyItem;
        public List<MyLevelDytjItem> list = new ArrayList<>();
        public List<MyLevelRuleItem> rulelist = new ArrayList<>();
    }
}
