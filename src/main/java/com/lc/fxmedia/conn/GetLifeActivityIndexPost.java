/*
 * Declares a POST to activity/index for the goods in one activity of a store, with an optional
 * keyword. The parser walks result.data and converts each goods object into a
 * LifeHomePackageEntity through parseGoods.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.activity.LifeHomePackageEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("activity/index")
public class GetLifeActivityIndexPost extends BaseAsyPostForm<GetLifeActivityIndexPost.ActivityIndexBean> {

    // 服务商ID
    public int store_id = 26;
    // 当前活动ID
    public int id = -1;
    // 搜索关键字
    public String keyword = "";

    public GetLifeActivityIndexPost(AsyCallBack<ActivityIndexBean> callback) {
        super(callback);
    }

    @Override
    protected ActivityIndexBean parser(JSONObject t) throws Exception {
        // Every early return hands back this bean with an empty, non-null list. That covers a
        // non-zero code, a missing result and a missing data array.
        ActivityIndexBean bean = new ActivityIndexBean();
        if (t.optInt("code") != 0) {
            return bean;
        }
        JSONObject resultObj = t.optJSONObject("result");
        if (resultObj == null) {
            return bean;
        }
        JSONArray dataArr = resultObj.optJSONArray("data");
        if (dataArr == null) {
            return bean;
        }
        for (int i = 0; i < dataArr.length(); i++) {
            JSONObject g = dataArr.optJSONObject(i);
            // Each entry gets an empty tag and the activity id from this request's id field, which
            // defaults to -1, not an id from the reply.
            bean.list.add(parseGoods(g, "", id));
        }
        return bean;
    }

    /**
     * Builds one entity from a goods object. The price is read as text and then parsed, so "12.50"
     * gives 12.5, while "abc" or an empty value falls to 0 instead of throwing.
     */
    private LifeHomePackageEntity parseGoods(JSONObject g, String defaultTag, int defaultActivityId) {
        LifeHomePackageEntity e = new LifeHomePackageEntity();
        e.setId(g.optInt("goods_id"));
        e.setStoreId(g.optInt("store_id"));
        e.setActivityId(defaultActivityId);
        e.setName(g.optString("goods_name", ""));
        try {
            e.setPrice(Double.parseDouble(g.optString("shop_price", "0")));
        } catch (NumberFormatException ex) {
            e.setPrice(0);
        }
        e.setImgUrl(g.optString("file", ""));
        e.setTag(defaultTag);
        return e;
    }

    public class ActivityIndexBean {
        public List<LifeHomePackageEntity> list = new ArrayList<>();
    }
}
