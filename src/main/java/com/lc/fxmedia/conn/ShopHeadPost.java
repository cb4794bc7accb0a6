/*
 * Fetches a store's header data and maps the whole response into a BaseEntity wrapping a
 * ShopTitleItem with Gson. The base parser sees the JSON first.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/head")
public class ShopHeadPost extends
        BaseAsyPostForm<BaseEntity<ShopTitleItem>> {
    /**
     * 商店id
     */
    public String store_id;

    public ShopHeadPost(AsyCallBack<BaseEntity<ShopTitleItem>> callBack) {
        super(callBack);
    }

    @Override
    protected BaseEntity<ShopTitleItem> parser(JSONObject o) throws Exception {
        super.parser(o);
        // The anonymous TypeToken subclass keeps the generic argument at runtime. Without it, Gson
        // could not know to build a ShopTitleItem inside BaseEntity.
        TypeToken<BaseEntity<ShopTitleItem>> objectTypeToken = new TypeToken<BaseEntity<ShopTitleItem>>() {
        };

        return new Gson().fromJson(o.toString(), objectTypeToken.getType());
    }
}
