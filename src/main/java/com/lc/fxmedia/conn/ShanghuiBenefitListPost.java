/*
 * Loads the store-benefit catalogue and the current benefit. parser walks result.list into Benefit
 * objects, each with a Price list built from price_list, then reads my_benefit into the my fields
 * of Info. Entries that are not objects are skipped, and Info is returned whatever the code.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store_benefit/index")
public class ShanghuiBenefitListPost extends BaseAsyPost<ShanghuiBenefitListPost.Info> {

    public ShanghuiBenefitListPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * The my fields stay null, and myExpired false, when the reply has no my_benefit object.
     */
    public static class Info {
        public int code;
        public String message;
        public String myBenefitId;
        public String myTitle;
        public String myExpireTime;
        public boolean myExpired;
        public List<Benefit> list = new ArrayList<>();
    }

    /**
     * One benefit tier; its validDays also serves as the fallback for its prices.
     */
    public static class Benefit {
        public String id;
        public String title;
        public String content;
        public int validDays;
        public List<Price> priceList = new ArrayList<>();
    }

    public static class Price {
        public String id;
        public String title;
        public String price;
        public int validDays;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            JSONArray array = result.optJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject bj = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped instead of failing the whole
                    // parse.
                    if (bj == null) continue;
                    Benefit benefit = new Benefit();
                    benefit.id = bj.optString("store_benefit_id");
                    benefit.title = bj.optString("title");
                    benefit.content = bj.optString("content");
                    benefit.validDays = bj.optInt("valid_days");
                    JSONArray priceArray = bj.optJSONArray("price_list");
                    if (priceArray != null) {
                        for (int j = 0; j < priceArray.length(); j++) {
                            JSONObject priceJson = priceArray.optJSONObject(j);
                            if (priceJson == null) continue;
                            Price price = new Price();
                            // Each price field accepts several key spellings through first, e.g. a
                            // price object with only amount 9.9 yields price "9.9".
                            price.id = first(priceJson, "store_benefit_price_id", "id");
                            price.title = first(priceJson, "title", "name");
                            price.price = first(priceJson, "price", "amount", "money");
                            // A price without its own valid_days inherits the benefit's: benefit
                            // 30 with no key gives 30, while an explicit 0 stays 0.
                            price.validDays = priceJson.optInt("valid_days", benefit.validDays);
                            benefit.priceList.add(price);
                        }
                    }
                    info.list.add(benefit);
                }
            }
            JSONObject mine = result.optJSONObject("my_benefit");
            if (mine != null) {
                info.myBenefitId = mine.optString("store_benefit_id");
                info.myTitle = mine.optString("title");
                info.myExpireTime = mine.optString("expire_time");
                // Only the value 1 counts as expired; 0, a missing key or any other value means
                // not expired.
                info.myExpired = mine.optInt("is_expire") == 1;
            }
        }
        return info;
    }

    /**
     * Same lookup as in the buy request: the first non-empty value among the keys, or an empty
     * string.
     */
    private static String first(org.json.JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key);
            if (value != null && !value.isEmpty()) return value;
        }
        return "";
    }
}
