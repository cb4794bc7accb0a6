/*
 * Reads the member's growth data from "my/task": a total, a date range, and per-task state, growth
 * and count figures. The message is stored both in Info and in the inherited TOAST field before
 * the code is checked, so TOAST keeps it even when a nonzero code makes parser return null. Every
 * task block inside result is optional, and a missing block leaves its Info fields null.
 * growth_value and the date range are read from the top level of the reply, not from result.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 成长值总数据
 */
@HttpInlet("my/task")
public class GrowthValuePost extends BaseAsyPost<GrowthValuePost.Info> {
    public GrowthValuePost(AsyCallBack<GrowthValuePost.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.message = TOAST = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0) {
            JSONObject result = o.optJSONObject("result");
            if (result != null) {

                // Blocks differ in shape. info, phone and third_party carry state and growth.
                // evaluate_number, growth_share and growth_balance carry number and growth.
                // monthly_shopping, age_limit and growth_adv carry only growth.
                JSONObject info_info = result.optJSONObject("info");
                if (info_info != null) {
                    info.info_state = info_info.optString("state");
                    info.info_growth = info_info.optString("growth");
                }

                JSONObject phone_info = result.optJSONObject("phone");
                if (phone_info != null) {
                    info.phone_state = phone_info.optString("state");
                    info.phone_growth = phone_info.optString("growth");
                }

                JSONObject third_party_info = result.optJSONObject("third_party");
                if (third_party_info != null) {
                    info.third_state = third_party_info.optString("state");
                    info.third_growth = third_party_info.optString("growth");
                }

                JSONObject monthly_shopping_info = result.optJSONObject("monthly_shopping");
                if (monthly_shopping_info != null) {
                    info.monthly_shopping_growth = monthly_shopping_info.optString("growth");
                }

                JSONObject age_limit_info = result.optJSONObject("age_limit");
                if (age_limit_info != null) {
                    info.age_limit_growth = age_limit_info.optString("growth");
                }


                JSONObject evaluate_number_info = result.optJSONObject("evaluate_number");
                if (evaluate_number_info != null) {
                    info.evaluate_number = evaluate_number_info.optString("number");
                    info.evaluate_growth = evaluate_number_info.optString("growth");
                }


                JSONObject growth_share_info = result.optJSONObject("growth_share");
                if (growth_share_info != null) {
                    info.share_number = growth_share_info.optString("number");
                    info.share_growth = growth_share_info.optString("growth");
                }

                JSONObject growth_adv_info = result.optJSONObject("growth_adv");
                if (growth_adv_info != null) {
                    info.adv_growth = growth_adv_info.optString("growth");
                }

                JSONObject growth_balance_info = result.optJSONObject("growth_balance");
                if (growth_balance_info != null) {
                    info.balance_number = growth_balance_info.optString("number");
                    info.balance_growth = growth_balance_info.optString("growth");
                }

            }
            // Read even when result is absent, since this key sits beside result rather than
            // inside it.
            info.growth_value = o.optString("growth_value");

            // Without a date object, start_time and end_time stay null.
            JSONObject date = o.optJSONObject("date");
            if (date != null) {
                info.start_time = date.optString("start");
                info.end_time = date.optString("end");
            }
        } else {
            return null;
        }
        return info;
    }

    /**
     * optString turns numeric JSON values into text, so all counts and growth figures arrive as
     * strings. Callers parse them if they need numbers.
     */
    public class Info {
        public int code;
        public String message;

        public String growth_value;


        public String monthly_shopping_growth;
        public String age_limit_growth;
        public String adv_growth;
        public String balance_growth;
        public String balance_number;

        public String share_growth;
        public String share_number;

        public String evaluate_growth;
        public String evaluate_number;

        //三方
        public String third_state;
        public String third_growth;
        public String phone_state;
        public String phone_growth;
        //个人信息积分是否领取
        public String info_state;
        public String info_growth;

        public String start_time;
        public String end_time;
    }
}
