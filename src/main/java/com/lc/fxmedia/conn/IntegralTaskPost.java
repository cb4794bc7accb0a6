/*
 * Loads the points task list and flattens it into one Info. Each task section under "result"
 * (info, phone, third_party, sign, evaluate, share) supplies a state and an integral value, adv
 * supplies only an integral, and the top-level "adv_info" and "adv_info_list" supply the header
 * advert and the banner list. Missing sections leave their fields at null or 0. A failed code
 * still returns the Info, holding only code and message, rather than null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BannerDataItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/task")
public class IntegralTaskPost extends BaseAsyPost<IntegralTaskPost.Info> {

    public IntegralTaskPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            // Each section is looked up again for every field; a missing section skips its fields,
            // leaving strings null and ints 0.
            if (result.optJSONObject("info") != null) {
                info.info_state = result.optJSONObject("info").optString("state");
                info.info_integral = result.optJSONObject("info").optString("integral");
            }
            if (result.optJSONObject("phone") != null) {
                info.phone_state = result.optJSONObject("phone").optString("state");
                info.phone_integral = result.optJSONObject("phone").optString("integral");
            }
            if (result.optJSONObject("third_party") != null) {
                info.third_state = result.optJSONObject("third_party").optString("state");
                info.third_integral = result.optJSONObject("third_party").optString("integral");
            }
            if (result.optJSONObject("sign") != null) {
                info.sign_state = result.optJSONObject("sign").optString("state");
                info.sign_integral = result.optJSONObject("sign").optString("integral");
            }
            // evaluate and share carry an int integral and a number count, unlike the
            // string-valued sections above.
            if (result.optJSONObject("evaluate") != null) {
                info.evaluate_state = result.optJSONObject("evaluate").optString("state");
                info.evaluate_integral = result.optJSONObject("evaluate").optInt("integral");
                info.evaluate_number = result.optJSONObject("evaluate").optInt("number");
            }
            if (result.optJSONObject("share") != null) {
                info.share_state = result.optJSONObject("share").optString("state");
                info.share_integral = result.optJSONObject("share").optInt("integral");
                info.share_number = result.optJSONObject("share").optInt("number");
            }
            if (result.optJSONObject("adv") != null) {
                info.adv_integral = result.optJSONObject("adv").optString("integral");
            }
            // adv_info and adv_info_list are read from the top-level reply, not from "result".
            JSONObject advInfo = t.optJSONObject("adv_info");
            if (info.code == 0 && advInfo != null) {
                // The header advert's type comes from the "status" key.
                info.head_type = advInfo.optString("status");
                info.head_content = advInfo.optString("content");
                info.head_file = advInfo.optString("file");
            }
            JSONArray advList = t.optJSONArray("adv_info_list");
            // A fresh list is created even when adv_info_list is absent or empty, so on code 0
            // adv_info_list is never null; on a failed code the field is never assigned and stays
            // null.
            List<BannerDataItem> data = new ArrayList<>();
            if (advList != null && advList.length() > 0) {
                for (int i = 0; i < advList.length(); i++) {
                    JSONObject b = advList.optJSONObject(i);
                    BannerDataItem bannerDataItem = new BannerDataItem();
                    // Example: an entry {"type":2,"adv_id":5,"content":"x","file":"y"} becomes a
                    // BannerDataItem with type 2, adv_id 5, content x and file y; missing ints
                    // become 0 and missing strings become empty.
                    bannerDataItem.setType(b.optInt("type"));
                    bannerDataItem.setAdv_id(b.optInt("adv_id"));
                    bannerDataItem.setContent(b.optString("content"));
                    bannerDataItem.setFile(b.optString("file"));
                    data.add(bannerDataItem);
                }
            }
            info.adv_info_list = data;
            return info;
        } else {
            // Keeps code and message so the caller can show the failure; the task fields stay
            // unset.
            return info;
        }
    }


    public class Info {
        public int code;
        public String message;
        //新手引导
        public String info_state;
        public String info_integral;
        //绑定手机号
        public String phone_state;
        public String phone_integral;
        //绑定三方
        public String third_state;
        public String third_integral;
        //签到
        public String sign_state;
        public String sign_integral;
        //完善个人评价
        public String evaluate_state;
        public int evaluate_integral;
        public int evaluate_number;
        //每日分享次数
        public String share_state;
        public int share_integral;
        public int share_number;
        //积分中心头部广告
        public String head_type;
        public String head_content;
        public String head_file;
        //积分中心推荐广告积分
        public String adv_integral;
        //积分中心推荐广告列表
        public List<BannerDataItem> adv_info_list;
    }
}
