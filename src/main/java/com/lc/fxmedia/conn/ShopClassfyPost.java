/*
 * Loads a store's categories from store/classify_list and flattens them into one mixed list of row
 * items in ShopClassfyInfo. The list opens with a ShopAllGoodItem for the store. Each top category
 * then adds either one ShopClassfySingleItem when it has no subcategories, or a ShopClassfyOneItem
 * header followed by ShopClassfyTwoItem rows of up to two children each. Every item carries the
 * store_id set on this post, and each child keeps a reference to its header. The reply message is
 * also stored in TOAST.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShopClassfyInfo;
import com.lc.fxmedia.recycler.item.ShopAllGoodItem;
import com.lc.fxmedia.recycler.item.ShopClassfyOneItem;
import com.lc.fxmedia.recycler.item.ShopClassfySingleItem;
import com.lc.fxmedia.recycler.item.ShopClassfyTwoItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("store/classify_list")
public class ShopClassfyPost extends BaseAsyPost<ShopClassfyInfo>{
    //商家的id
    public String store_id;
    public ShopClassfyPost(AsyCallBack<ShopClassfyInfo> back) {
        super(back);
    }

    @Override
    protected ShopClassfyInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ShopClassfyInfo info = new ShopClassfyInfo();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Any code other than 0 leaves list empty; the leading ShopAllGoodItem is added only for
        // code 0.
        if (info.code == 0) {
            ShopAllGoodItem singleItem = new ShopAllGoodItem();
            singleItem.store_id = store_id;
            info.list.add(singleItem);
            JSONArray data = t.optJSONArray("result");
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i ++) {
                    JSONObject json = data.optJSONObject(i);
                    JSONArray subset = json.optJSONArray("subset");
                    // An absent or empty subset turns the category into a single row instead of a
                    // header with children.
                    if (subset == null || subset.length() == 0) {
                        ShopClassfySingleItem item = new ShopClassfySingleItem();
                        item.store_id = store_id;
                        item.classify_id = json.optString("store_goods_classify_id");
                        item.title = json.optString("title");
                        info.list.add(item);
                    } else {
                        ShopClassfyOneItem one = new ShopClassfyOneItem();
                        one.classify_id = json.optString("store_goods_classify_id");
                        one.store_id = store_id;
                        one.title = json.optString("title");
                        info.list.add(one);
                        // 子分类每两个合为一行
                        ShopClassfyTwoItem two = new ShopClassfyTwoItem();
                        for (int j = 0; j < subset.length(); j ++) {
                            JSONObject subsetJson = subset.optJSONObject(j);
                            ShopClassfyTwoItem.Child childItem = new ShopClassfyTwoItem.Child();
                            childItem.store_id = store_id;
                            // Links the child back to its category header.
                            childItem.titleItem = one;
                            childItem.id = subsetJson.optString("store_goods_classify_id");
                            childItem.title = subsetJson.optString("title");

                            // A full row is flushed when a third child arrives, so three children
                            // yield rows [1,2] and [3].
                            if (two.list.size() == 2) {
                                info.list.add(two);
                                two = new ShopClassfyTwoItem();
                                two.list.add(childItem);
                            } else {
                                two.list.add(childItem);
                            }


                            // The last child always appends the current row, so a single child
                            // still produces a one-child row.
                            if (j == subset.length() - 1) {
                                info.list.add(two);
                            }
                        }
                    }

                }

            }
        }
        return info;
    }
}
