/*
 * Loads a goods item's attribute groups from cart/attr into GoodAttributeEntity objects, with the
 * same parsing as CarGoodAttrNoLoginPost but a different path. The message goes to TOAST, and
 * attrs is filled only when code is 0 and result.attr is non-empty. An Info is returned in every
 * case.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/attr")
public class CarGoodAttrPost extends BaseAsyPostForm<CarGoodAttrPost.Info> {

    public String goods_id;

    public CarGoodAttrPost(AsyCallBack<CarGoodAttrPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected CarGoodAttrPost.Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        info.message = jsonObject.optString("message");
        TOAST = info.message;

        info.code = jsonObject.optInt("code");
        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
        // A missing result object yields a null array instead of a call on null.
        JSONArray listArray = jsonObject1 == null ? null : jsonObject1.optJSONArray("attr");
        // On a failure code or an empty attr array, the returned info has an empty attrs list.
        if (info.code == 0 && listArray != null && listArray.length() > 0) {
            info.attrs.clear();
            for (int k = 0; k < listArray.length(); k++) {
                JSONObject expandObject = listArray.optJSONObject(k);
                GoodAttributeEntity entity = new GoodAttributeEntity();
                entity.attr_name = expandObject.optString("attr_name");
                entity.attr_id = expandObject.optString("attr_id");
                // Values for one group; when this is missing or empty, the group is still added
                // with no values.
                JSONArray goodattrs = expandObject.optJSONArray("goods_attr");
                if (goodattrs != null && goodattrs.length() > 0) {

                    for (int i = 0; i < goodattrs.length(); i++) {
                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                        JSONObject expandgoodattrs = goodattrs.optJSONObject(i);
                        attribute.attr_value = expandgoodattrs.optString("attr_value");
                        attribute.goods_attr_id = expandgoodattrs.optString("goods_attr_id");
                        attribute.attr_id = expandgoodattrs.optString("attr_id");
                        entity.goods_attr.add(attribute);
                    }
                }
                // Added unconditionally, so one entity exists per element of attr, in reply order.
                info.attrs.add(entity);
            }
        }
        return info;
    }

    /**
     * Non-static inner class created only inside parser.
     */
    public class Info {

        public int code;
        public String message;
        public List<GoodAttributeEntity> attrs = new ArrayList<>();
    }

}
