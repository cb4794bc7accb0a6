/*
 * Posts to member_withdrawal/index and uses Gson to decode the reply into a BaseEntity wrapping
 * WithDrawInfo. WithDrawInfo holds the usable balance, a WithdrawRule and a list of notice lines.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 提现
 */

@HttpInlet("member_withdrawal/index")
public class WithdrawInfoPost extends BaseAsyPost<BaseEntity<WithdrawInfoPost.WithDrawInfo>> {

    public WithdrawInfoPost(AsyCallBack<BaseEntity<WithDrawInfo>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<WithDrawInfo> parser(JSONObject o) throws Exception {
        super.parser(o);
        Gson gson = new Gson();
        // The TypeToken keeps the WithDrawInfo argument, and without it Gson would build the
        // nested data as a map.
        BaseEntity<WithDrawInfo> baseEntity = gson.fromJson(o.toString(), new TypeToken<BaseEntity<WithDrawInfo>>() {
        }.getType());
        return baseEntity;
    }

    public static class WithDrawInfo {

        /**
         * usable_money : 1800
         * rule : {"min_price":"1900","withdraw_text":"提示：距下月招商第二期线下培训还有8天，提现金额1200","times":1}
         * notify_explain : ["多次申请，金额累加，分批到账"]
         */

        public String usable_money;
        /**
         * Amounts such as usable_money and min_price arrive as text, for example "1800", and must
         * be parsed before any numeric comparison.
         */
        public WithdrawRule rule;
        public List<String> notify_explain;
    }

    public static class WithdrawRule {
        /**
         * min_price : 1900
         * withdraw_text : 提示：距下月招商第二期线下培训还有8天，提现金额1200
         * times : 1
         */

        public String min_price;
        public String withdraw_text;
        public int times;
    }
}
