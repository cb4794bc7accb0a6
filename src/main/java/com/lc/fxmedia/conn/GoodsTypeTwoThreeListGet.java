/*
 * Builds the right-hand content for one parent category from "goods_classify/subordinate". The
 * result is a flat list of mixed row items plus a separate list of ClassilyItem tabs. type and
 * pageType shape the result and must be set before parsing. type "1" puts every child category
 * into a single grid. Any other value gives each child a title row followed by a grid of its
 * subset. pageType "1" adds a leading selected "总榜" tab that reuses parent_id. The row order is
 * advert image, then categories, then hot brands, and a nonzero code returns null.
 */
package com.lc.fxmedia.conn;

import android.text.TextUtils;

import com.lc.fxmedia.entity.ClassfyRightInfo;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClssfyHotBrandItemItem;
import com.lc.fxmedia.recycler.item.ClssfyImageItem;
import com.lc.fxmedia.recycler.item.ClssfyThreeItemItem;
import com.lc.fxmedia.recycler.item.ClssfyThreeTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 2，3级分类
 */
@HttpInlet("goods_classify/subordinate")
public class GoodsTypeTwoThreeListGet extends BaseAsyPostForm<ClassfyRightInfo> {
    public GoodsTypeTwoThreeListGet(AsyCallBack<ClassfyRightInfo> back) {
        super(back);
    }

    /**
     * type="1";//两级
     * 其他;//3级
     **/
    public String type;
    public String pageType = "";
    public String parent_id;
    public String classify_adv_id;


    @Override
    protected ClassfyRightInfo parser(JSONObject o) throws Exception {
        super.parser(o);

        ClassfyRightInfo classfyRightInfo = new ClassfyRightInfo();
        int code = o.optInt("code");
        classfyRightInfo.code = code;

        if (code != 0) {
            return null;
        }

        JSONObject adv_info = o.optJSONObject("adv_info");
        if (adv_info != null) {
            ClssfyImageItem clssfyImageItem = new ClssfyImageItem();
            clssfyImageItem.content = adv_info.optString("content");
            clssfyImageItem.type = adv_info.optString("type");
            clssfyImageItem.file = adv_info.optString("file");
            // The advert row is only added when it has an image file, so an advert object with an
            // empty file produces no row.
            if (!TextUtils.isEmpty(clssfyImageItem.file)) {
                classfyRightInfo.list.add(clssfyImageItem);
            }
        }

        // Unlike the opt reads elsewhere, getJSONArray throws JSONException when result is missing
        // or is not an array, so parser fails instead of skipping the category section.
        JSONArray jsonArray = o.getJSONArray("result");
        if (jsonArray != null) {
            if ("1".equals(type)) {
                ClssfyThreeItemItem clssfyThreeItemItem = new ClssfyThreeItemItem();
                // With pageType "1" in two-level mode, an empty ClassfyThree goes first in the
                // grid beside the "总榜" tab. For example, three children give four grid cells and
                // four tabs.
                if ("1".equals(pageType)) {
                    ClssfyThreeItemItem.ClassfyThree classfyThree = new ClssfyThreeItemItem().new ClassfyThree();

                    ClassilyItem classilyItem = new ClassilyItem();
                    classilyItem.id = parent_id;
                    classilyItem.title = "总榜";
                    classilyItem.isSelect = true;
                    clssfyThreeItemItem.list.add(classfyThree);
                    classfyRightInfo.classilyItems.add(classilyItem);
                }
                // Each child yields one grid cell and one tab that share the same id and title.
                // The cell's thump comes from web_file.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ClssfyThreeItemItem.ClassfyThree classfyThree = new ClssfyThreeItemItem().new ClassfyThree();
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);

                    ClassilyItem classilyItem = new ClassilyItem();
                    classfyThree.id = optJSONObject.optString("goods_classify_id");
                    classilyItem.id = classfyThree.id;

                    classfyThree.name = optJSONObject.optString("title");
                    classilyItem.title = classfyThree.name;

                    classfyThree.thump = optJSONObject.optString("web_file");
                    if ("1".equals(pageType)) {
                        classilyItem.isSelect = false;
                    } else {
                        // Without a "总榜" tab, the first child tab starts selected. With one, every
                        // child tab starts unselected.
                        classilyItem.isSelect = (i == 0);
                    }
                    clssfyThreeItemItem.list.add(classfyThree);
                    classfyRightInfo.classilyItems.add(classilyItem);
                }

                classfyRightInfo.list.add(clssfyThreeItemItem);

            } else {
                if ("1".equals(pageType)) {
                    ClassilyItem classilyItem = new ClassilyItem();
                    classilyItem.id = parent_id;
                    classilyItem.title = "总榜";
                    classilyItem.isSelect = true;
                    classfyRightInfo.classilyItems.add(classilyItem);
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    // In three-level mode each child becomes a title row. Tabs are only built here
                    // when pageType is "1", and all of them start unselected.
                    ClssfyThreeTitleItem clssfyThreeTitleItem = new ClssfyThreeTitleItem();
                    //goods_classify_id
                    clssfyThreeTitleItem.goods_classify_id = optJSONObject.optString("goods_classify_id");
                    //title
                    clssfyThreeTitleItem.title = optJSONObject.optString("title");
                    //web_file
                    clssfyThreeTitleItem.file = optJSONObject.optString("web_file");

                    if ("1".equals(pageType)) {
                        ClassilyItem classilyItem = new ClassilyItem();
                        classilyItem.id = clssfyThreeTitleItem.goods_classify_id;
                        classilyItem.title = clssfyThreeTitleItem.title;
                        classilyItem.isSelect = false;
                        classfyRightInfo.classilyItems.add(classilyItem);

                    }
                    classfyRightInfo.list.add(clssfyThreeTitleItem);

                    JSONArray subset = optJSONObject.optJSONArray("subset");
                    // A child without a subset array gets a title row but no grid. An empty subset
                    // array still adds an empty grid row.
                    if (subset != null) {
                        ClssfyThreeItemItem clssfyThreeItemItem = new ClssfyThreeItemItem();

                        for (int j = 0; j < subset.length(); j++) {
                            ClssfyThreeItemItem.ClassfyThree classfyThree = new ClssfyThreeItemItem().new ClassfyThree();
                            JSONObject optJSONObjectsubset = subset.optJSONObject(j);
                            classfyThree.id = optJSONObjectsubset.optString("goods_classify_id");
                            classfyThree.name = optJSONObjectsubset.optString("title");
                            classfyThree.thump = optJSONObjectsubset.optString("web_file");

                            clssfyThreeItemItem.list.add(classfyThree);
                        }

                        classfyRightInfo.list.add(clssfyThreeItemItem);

                    }
                }
            }
        }
        JSONArray brand_list = o.optJSONArray("brand_list");
        if (brand_list != null) {

            //品牌
            ClssfyHotBrandItemItem clssfyHotBrandItemItem = new ClssfyHotBrandItemItem();

            ClssfyThreeTitleItem clssfyThreeTitleItem = new ClssfyThreeTitleItem();
            clssfyThreeTitleItem.title = "热卖品牌";

            for (int i = 0; i < brand_list.length(); i++) {
                JSONObject optJSONObject = brand_list.optJSONObject(i);
                // ClassfyBrand is an inner class, so each brand is created through a throwaway
                // ClssfyHotBrandItemItem.
                ClssfyHotBrandItemItem.ClassfyBrand classfyBrand = new ClssfyHotBrandItemItem().new ClassfyBrand();
                classfyBrand.id = optJSONObject.optString("brand_id");
                classfyBrand.name = optJSONObject.optString("brand_name");
                classfyBrand.thump = optJSONObject.optString("brand_logo");
                clssfyHotBrandItemItem.list.add(classfyBrand);
            }

            // The brand title row and the brand grid are added together, and only when at least
            // one brand was read. An empty brand_list therefore adds neither.
            if (clssfyHotBrandItemItem.list.size() > 0) {
                classfyRightInfo.list.add(clssfyThreeTitleItem);
                classfyRightInfo.list.add(clssfyHotBrandItemItem);

            }
        }

        return classfyRightInfo;
    }
}
