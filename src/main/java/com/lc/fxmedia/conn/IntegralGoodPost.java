/*
 * Loads one points-shop product by integral_id and builds an IntegralGoodInfo whose advertItem
 * holds one PicItem per "multiple_file" URL, plus name, points, price and add_number. Fields are
 * filled only on code 0 with a "result" object.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.IntegralGoodInfo;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("integral/view")
public class IntegralGoodPost extends BaseAsyPostForm<IntegralGoodInfo> {

    public String integral_id;

    public IntegralGoodPost(AsyCallBack<IntegralGoodInfo> back) {
        super(back);
    }

    @Override
    protected IntegralGoodInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralGoodInfo info = new IntegralGoodInfo();
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            JSONArray jsonArray = result.optJSONArray("multiple_file");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // PicItem is an inner class of AdvertItem, so a throwaway AdvertItem is
                    // created just to instantiate it.
                    AdvertItem.PicItem item = new AdvertItem().new PicItem();
                    item.position = i;
                    item.picUrl = jsonArray.optString(i);
                    info.advertItem.list.add(item);
                }
                // The video URL is attached to the first picture, so get(0) needs at least one
                // entry in multiple_file.
                if (!TextUtil.isNull(result.optString("video"))) {
                    info.advertItem.list.get(0).videoUrl = result.optString("video");
                }
            }

            info.integral_name = result.optString("integral_name");
            info.integral = result.optString("integral");
            info.price = result.optString("price");
            info.add_number = result.optString("add_number");
            // The id is taken from the request, not from the response.
            info.id = integral_id;
        }

        return info;
    }
}
