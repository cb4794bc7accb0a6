/*
 * Builds a CutListItem for one page of bargain goods by reading the response field by field. On
 * code 0 it reads the adv_info banner into a ClssfyImageItem, but only when page is 1. It then
 * copies the paging numbers and each goods entry from result.data into the item's list; any other
 * code returns null. Because this extends BaseAsyPost, a -200 or -201 code first runs that class's
 * login redirect.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CutListItem;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.ClssfyImageItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("bargain/index")
public class BargainListGet extends BaseAsyPost<CutListItem> {

    public int page = 1;

    public BargainListGet(AsyCallBack<CutListItem> back) {
        super(back);
    }

    @Override
    protected CutListItem parser(JSONObject o) throws Exception {
        super.parser(o);
        CutListItem cutListItem = new CutListItem();
        if (o.optInt("code") == 0) {
            // On later pages the banner is never read, so clssfyImageItem stays as CutListItem
            // created it.
            if (page == 1) {
                JSONObject adv_info = o.optJSONObject("adv_info");
                if (adv_info != null && page == 1) {
                    ClssfyImageItem clssfy = new ClssfyImageItem();
                    clssfy.content = adv_info.optString("content");
                    // The banner's type field is filled from the status key.
                    clssfy.type = adv_info.optString("status");
                    clssfy.file = adv_info.optString("file");
                    cutListItem.clssfyImageItem = clssfy;
                }
            }
            JSONObject result = o.optJSONObject("result");
            if (result != null) {
                // optInt falls back to 0, so a result without these keys reports total, per_page
                // and current_page as 0.
                cutListItem.total = result.optInt("total");
                cutListItem.per_page = result.optInt("per_page");
                cutListItem.current_page = result.optInt("current_page");
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = data.optJSONObject(i);
                        GoodItem goodItem = new GoodItem();
                        // The id is the outer entry's goods_id; the name, prices and image come
                        // from the nested goods object.
                        goodItem.id = jsonObject.optString("goods_id");
                        goodItem.up_shelf_time = jsonObject.optString("up_shelf_time");
                        goodItem.down_shelf_time = jsonObject.optString("down_shelf_time");
                        JSONObject goods = jsonObject.optJSONObject("goods");
                        // Entries without a goods object are skipped, so the list can be shorter
                        // than data: 10 entries with 2 lacking goods give 8 items.
                        if (goods != null) {
                            goodItem.title = goods.optString("goods_name");
                            goodItem.shop_price = goods.optString("shop_price");
                            goodItem.cut_price = goods.optString("cut_price");
                            goodItem.thumb_img = goods.optString("file");
                            cutListItem.list.add(goodItem);
                        }
                    }
                }
            }
            // A code-0 response always returns a non-null CutListItem, even when result or data is
            // missing; in that case no goods are added.
            return cutListItem;
        }
        return null;
    }

}
