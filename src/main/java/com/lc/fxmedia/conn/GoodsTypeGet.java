/*
 * Loads top-level categories from "goods_classify/parent" as MultipleView items. A nonzero code
 * yields null. Otherwise a fixed, pre-selected "全部分类" item with id -1 at position 0 comes first,
 * followed by each server category in order with its numeric id. Info.code is never assigned here
 * and stays 0.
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
 * 一级分类
 **/
@HttpInlet("goods_classify/parent")
public class GoodsTypeGet extends BaseAsyPost<GoodsTypeGet.Info> {
    public GoodsTypeGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        int code = o.optInt("code");
        if (code != 0) {
            return null;
        }
        MultipleView allItem = new MultipleView();
        allItem.id = -1;
        allItem.isSelect = true;
        allItem.position = 0;
        allItem.name = "全部分类";
        info.multipleViews.add(allItem);

        JSONArray jsonArray = o.optJSONArray("result");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MultipleView multipleView = new MultipleView();

                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                // Positions are shifted by one because the leading item holds 0. For example, the
                // third server entry (i = 2) gets position 3.
                multipleView.position = i + 1;
                multipleView.id = optJSONObject.optInt("goods_classify_id");
                multipleView.name = optJSONObject.optString("title");

                info.multipleViews.add(multipleView);
            }
        }


        return info;
    }

    public static class Info {
        public int code;
        public List<MultipleView> multipleViews = new ArrayList<>();
    }


}
