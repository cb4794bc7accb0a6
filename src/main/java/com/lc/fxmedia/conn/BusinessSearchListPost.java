/*
 * Searches business circles by keyword, province and city on business_circle/index and maps the
 * reply to BusinessSearchResult through JsonUtil. After mapping, the four paging counts are read
 * again from the raw result object through number(), which keeps the mapped value whenever the raw
 * one is absent or not an integer string.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BusinessSearchResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("business_circle/index")
public class BusinessSearchListPost extends BaseAsyPostForm<BusinessSearchResult> {
    public String keyword = "";
    public String province_id = "";
    public String city_id = "";
    public int page = 1;

    public BusinessSearchListPost(AsyCallBack<BusinessSearchResult> callBack) {
        super(callBack);
    }

    @Override
    protected BusinessSearchResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            BusinessSearchResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BusinessSearchResult.class);
            JSONObject resultObject = jsonObject.optJSONObject("result");
            // The override runs only when both the mapped and the raw result exist; otherwise the
            // mapped counts are returned unchanged.
            if (result != null && result.result != null && resultObject != null) {
                result.result.total = number(resultObject, "total", result.result.total);
                result.result.per_page = number(resultObject, "per_page", result.result.per_page);
                result.result.current_page = number(resultObject, "current_page", result.result.current_page);
                result.result.last_page = number(resultObject, "last_page", result.result.last_page);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads key as text; for example "total":"25" or 25 gives 25. A missing key gives "" and keeps
     * defaultResult, and "abc" or "2.5" makes parseInt throw, which is swallowed, so defaultResult
     * is kept.
     */
    private int number(JSONObject object, String key, int defaultResult) {
        int result = defaultResult;
        try {
            String temp = object.optString(key, "");
            if (temp.length() != 0) {
                int total = Integer.parseInt(temp);
                result = total;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
