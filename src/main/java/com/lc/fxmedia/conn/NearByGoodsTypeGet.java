/*
 * Builds the category tab list for 'store/platform_classify' into a GoodsTypeGet.Info, reusing
 * that type's multipleViews list. On code 0 a preselected 'all categories' entry with id -1 is
 * placed at position 0, followed by each server category. Other codes return null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "store/platform_classify")
public class NearByGoodsTypeGet extends BaseAsyPost<GoodsTypeGet.Info> {

    public NearByGoodsTypeGet(AsyCallBack<GoodsTypeGet.Info> back) {
        super(back);
    }

    @Override
    protected GoodsTypeGet.Info parser(JSONObject o) throws Exception {
        super.parser(o);
        GoodsTypeGet.Info info = new GoodsTypeGet.Info();
        if (o.optInt("code") == 0){
            MultipleView multipleView = new MultipleView();
            // id -1 marks the added all-categories entry, which starts selected.
            multipleView.id = -1;
            multipleView.isSelect = true;
            multipleView.position = 0;
            multipleView.name = "全部分类";
            info.multipleViews.add(multipleView);
            JSONArray jsonArray = o.optJSONArray("result");
            if (jsonArray!=null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    MultipleView multipleView1 = new MultipleView();
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Positions are shifted by one to follow the fixed first entry; the third
                    // server item (i = 2) gets position 3.
                    multipleView1.position= i+1;
                    multipleView1.id = jsonObject.optInt("store_classify_id");
                    multipleView1.name = jsonObject.optString("title");
                    info.multipleViews.add(multipleView1);
                }
            }
            return info;
        }else {
            return null;
        }
    }
}
