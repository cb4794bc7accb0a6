/*
 * Fetches a page of business circles from business_circle/index and decodes the reply directly
 * with Gson into a BaseEntity wrapping BusinessDistrictEntity. This is the same path that
 * BusinessSearchListPost uses.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("business_circle/index")
public class BusinessDistrictPost extends BaseAsyPost<BaseEntity<BusinessDistrictPost.BusinessDistrictEntity>> {

    /**
     * Paging starts at 1, the first page.
     */
    public int page = 1;

    public BusinessDistrictPost(AsyCallBack<BaseEntity<BusinessDistrictEntity>> callBack) {
        super(callBack);
    }

    @Override
    protected BaseEntity<BusinessDistrictPost.BusinessDistrictEntity> parser(JSONObject jayJsonObject) throws Exception {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so
        // Gson builds a BusinessDistrictEntity instead of a plain map. There is no try/catch, so a
        // malformed body throws out of parser rather than yielding null.
        return gson.fromJson(jayJsonObject.toString(), new TypeToken<BaseEntity<BusinessDistrictPost.BusinessDistrictEntity>>() {
        }.getType());
    }


    /**
     * Paging counts plus this page's circles, using the same BusinessCircle type as the home data.
     */
    public static class BusinessDistrictEntity {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<HomeDataBean.DataBean.BusinessCircle> data;
    }
}
