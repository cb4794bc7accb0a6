/*
 * Turns a paged browsing-history reply, grouped by date, into one flat list of CollectGoodItem
 * rows. The top-level message, code and date are read first. Only when code is 0 and a result
 * object exists does it read the paging counts and walk data, then each group's list, then
 * attribute_list and goods_attr, building nested GoodAttributeEntity objects. Each row carries its
 * group's date and the server's today value. The first row of each group is flagged with isdate,
 * and a failed or empty-result reply yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.recycler.item.BrowsingDateItem;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("record_goods/index")
public class BrowsRecoverPost extends BaseAsyPostForm<BrowsRecoverPost.Info> {
    /**
     * Paging starts at 1, the first page.
     */
    public int page = 1;

    public BrowsRecoverPost(AsyCallBack<BrowsRecoverPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected BrowsRecoverPost.Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        BrowsRecoverPost.Info info = new Info();

        info.message = jsonObject.optString("message");
        // The server message is stored in the inherited TOAST field before the code is checked, so
        // it is set on failures too.
        TOAST = info.message;

        info.code = jsonObject.optInt("code");

        JSONObject resultObject = jsonObject.optJSONObject("result");
        // today comes from the top-level "date", not from result, and is copied into every group
        // and row below.
        info.today = jsonObject.optString("date");
        // A non-zero code or a missing result skips all parsing and falls through to return null,
        // so callers get null rather than an empty Info.
        if (info.code == 0 && resultObject != null) {

            info.total = resultObject.optInt("total");
            info.per_page = resultObject.optInt("per_page");
            info.current_page = resultObject.optInt("current_page");

            // 按日期分组的浏览记录
            JSONArray listArray = resultObject.optJSONArray("data");
            // A missing data array still returns info, with an empty list and both boundary dates
            // left at "0".
            if (listArray!=null){
                for (int k = 0;k<listArray.length();k++){
                    JSONObject expandObj = listArray.optJSONObject(k);
                    // eitem only holds the group's date and today for copying into rows; it is
                    // never added to info.list itself.
                    BrowsingDateItem eitem = new BrowsingDateItem();
                    eitem.date = expandObj.optString("date");
                    eitem.today = info.today;
                    JSONArray expandArray = expandObj.optJSONArray("list");
                    // Records the first and last group's dates on this page; with a single group
                    // both get the same date.
                    if (k == 0){
                        info.currentPageFiestData = expandObj.optString("date");
                    }
                    if (k == listArray.length()-1){
                        info.currentPageLastData = expandObj.optString("date");
                    }
                    // A group whose list is missing or empty adds no rows, though its date can
                    // still be taken as the first or last date above.
                    if (expandArray!=null&&expandArray.length()>0){
                        for (int l = 0 ;l<expandArray.length();l++){
                            CollectGoodItem ceitem = new CollectGoodItem(null);
                            // Only the first row of each date group gets isdate true; a group of 3
                            // items yields true, false, false.
                            ceitem.isdate = l==0;
                            ceitem.today = eitem.today;
                            ceitem.date = eitem.date;

                            JSONObject expandObject = expandArray.optJSONObject(l);
                            ceitem.goods_id = expandObject.optString("goods_id");
                            ceitem.collect_goods_id = expandObject.optString("record_goods_id");
                            ceitem.goods_name = expandObject.optString("goods_name");
                            ceitem.file = expandObject.optString("file");
                            ceitem.shop_price = expandObject.optString("shop_price");
                            ceitem.is_vip = expandObject.optString("is_vip");
                            ceitem.cart_file = expandObject.optString("cart_file");
                            ceitem.goods_number = expandObject.optString("goods_number");
                            ceitem.store_id = expandObject.optString("store_id");
                            ceitem.is_group = expandObject.optString("is_group");
                            ceitem.is_bargain = expandObject.optString("is_bargain");
                            ceitem.discount = jsonObject.optInt("discount");
                            ceitem.group_num = expandObject.optString("group_num");
                            ceitem.limit_state = expandObject.optString("is_limit");
                            ceitem.time_limit_price = expandObject.optString("time_limit_price");
                            ceitem.group_price = expandObject.optString("group_price");
                            ceitem.cut_price = expandObject.optString("cut_price");
                            ceitem.is_invalid = expandObject.optString("is_invalid");

                            JSONArray attrs = expandObject.optJSONArray("attribute_list");
                            // With no attribute_list the row's attrList is left as constructed.
                            if (attrs != null && attrs.length() > 0) {

                                for (int m = 0 ; m< attrs.length(); m++){
                                    JSONObject expandattrs = attrs.optJSONObject(m);
                                    GoodAttributeEntity entity = new GoodAttributeEntity();
                                    entity.attr_name = expandattrs.optString("attr_name");
                                    entity.attr_id = expandattrs.optString("attr_id");
                                    JSONArray goodattrs = expandattrs.optJSONArray("goods_attr");
                                    // An attribute with a missing or empty goods_attr array is
                                    // dropped, because it is added to attrList only inside this
                                    // branch.
                                    if (goodattrs != null && goodattrs.length() > 0){
                                        for (int o = 0 ; o<goodattrs.length(); o++){
                                            GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                            JSONObject expandgoodattrs = goodattrs.optJSONObject(o);
                                            attribute.attr_value = expandgoodattrs.optString("attr_value");
                                            attribute.goods_attr_id = expandgoodattrs.optString("goods_attr_id");
                                            attribute.attr_id = expandgoodattrs.optString("attr_id");
                                            entity.goods_attr.add(attribute);
                                        }
                                        ceitem.attrList.add(entity);
                                    }
                                }
                            }
                            // Rows are appended in reply order, so groups stay in the order the
                            // server sent them and rows within a group stay contiguous.
                            info.list.add(ceitem);
                        }
                    }
                }
            }

            return info;
        }
        return null;
    }

    /**
     * A non-static inner class, so each Info belongs to the BrowsRecoverPost instance whose parser
     * created it.
     */
    public class Info {
        public int code;
        public String message;

        public int total;
        public int per_page;
        public int current_page;

        public String today;
        public List<CollectGoodItem> list = new ArrayList<>();

        /**
         * Stays "0" when the page has no date groups.
         */
        public String currentPageLastData = "0";
        public String currentPageFiestData = "0";
    }
}
