/*
 * Loads a store's hot-selling goods categories as a list of MultipleView entries. Each entry pairs
 * the numeric category id with its title, for the store in store_id.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热卖分类
 */
@HttpInlet("store/hot_classify_list")
public class ShopHotClassfyPost extends
        BaseAsyPostForm<ShopHotClassfyPost.Info> {

    /**
     * 商店id
     */
    public String store_id;

    public ShopHotClassfyPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        int code = o.optInt("code");
        // A nonzero code returns null. A code of 0 with no result array returns an Info with an
        // empty list.
        if (code != 0) {
            return null;
        }
            JSONArray result = o.optJSONArray("result");
        if (result != null) {
            for (int i=0;i<result.length();i++) {
                JSONObject json = result.optJSONObject(i);
                MultipleView bankRecharge = new MultipleView();
                // The id is read as an int. optInt gives 0 when the key is missing or not numeric.
                bankRecharge.id=json.optInt("store_goods_classify_id");
                bankRecharge.name=json.optString("title");
                info.list.add(bankRecharge);
            }
        }
        return info;
    }

    /**
     * A non-static inner class, so each Info is tied to a ShopHotClassfyPost instance. The parser
     * fills only list.
     */
    public class Info {
        public List<MultipleView> list = new ArrayList<>();
        public int code;
        public String message;
    }

}
