/*
 * Loads a store's goods categories from store/classify_list into an Info. Its list starts with a
 * preselected all-goods entry whose classify_id is 0, followed by one ShopStyleItem per top
 * category holding its subcategories. The reply message is also assigned to the inherited TOAST
 * field.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ShopStyleItem;
import com.lc.fxmedia.recycler.item.ShopStyleSmallItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("store/classify_list")
public class ShopClassfyGoodPost extends BaseAsyPost<ShopClassfyGoodPost.Info>{
    //商家的id
    public String store_id;
    public ShopClassfyGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Only code 0 fills the list. Any other code returns an Info with an empty list plus the
        // reply's code and message.
        if (info.code == 0) {
            ShopStyleItem singleItem = new ShopStyleItem();
            singleItem.classify_id = "0";
            singleItem.title =  "全部商品";
            singleItem.isChoose = true;
            info.list.add(singleItem);
            JSONArray data = t.optJSONArray("result");
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i ++) {
                    JSONObject json = data.optJSONObject(i);
                    JSONArray subset = json.optJSONArray("subset");
                    ShopStyleItem item = new ShopStyleItem();
                    item.classify_id = json.optString("store_goods_classify_id");
                    item.title = json.optString("title");
                    // A category without subset gets an empty subcategory list. Otherwise the
                    // first subcategory is marked chosen and the rest are not.
                    for (int j = 0; subset != null && j < subset.length(); j ++) {
                        JSONObject subsetJson = subset.optJSONObject(j);
                        ShopStyleSmallItem smallItem = new ShopStyleSmallItem();
                        smallItem.classify_id = subsetJson.optString("store_goods_classify_id");
                        smallItem.title = subsetJson.optString("title");
                        smallItem.parent_id = subsetJson.optString("parent_id");
                        // For subset entries at index 0, 1 and 2, this sets isChoose to true,
                        // false and false.
                        smallItem.isChoose = (j == 0);
                        item.list.add(smallItem);
                    }
                    info.list.add(item);
                }
            }
        }
        return info;
    }
    public class Info {
        public String message;
        public int code;
        public List<ShopStyleItem> list = new ArrayList<>();
    }
}
