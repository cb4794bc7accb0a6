/*
 * Requests the area list and turns the response's "hot" array into a single HotCityItem that holds
 * one CityItem per hot area name, stored as the only entry of Info.list. Any code other than 0
 * makes parser return null instead of an Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.CityItem;
import com.lc.fxmedia.recycler.item.HotCityItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("area/index")
public class CityChooseGet extends BaseAsyPost<CityChooseGet.Info> {

    public CityChooseGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();

        // optInt reads a missing "code" key as 0, so a response without a code is also treated as
        // success.
        if (jsonObject.optInt("code") == 0) {

            JSONArray hotArray = jsonObject.optJSONArray("hot");
            // All hot areas share one HotCityItem, so list gets at most one entry; an absent or
            // empty "hot" array leaves list empty.
            if (hotArray != null && hotArray.length()>0) {
                HotCityItem item = new HotCityItem();
                for (int i = 0; i < hotArray.length(); i++) {
                    item.cityItems.add(new CityItem(hotArray.optJSONObject(i).optString("area_name")));
                }
                info.list.add(item);
            }

        } else {
            return null;
        }

        return info;
    }

    public class Info {
        public int code;

        public List<Item> list = new ArrayList<>();

        public List<Item> letter = new ArrayList<>();
    }
}
