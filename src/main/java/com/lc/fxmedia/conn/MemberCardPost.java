/*
 * Parses the rank/card reply into an Info that holds a single MemBerCard. The parser reads code
 * and message first and returns null unless code is 0 and a result object exists. It then copies
 * the card fields and, when present, the mark and rank_name of the nested now object.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MemBerCard;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("rank/card")
public class MemberCardPost extends BaseAsyPost<MemberCardPost.Info> {

    public MemberCardPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info infos = new Info();
        // The message is also stored in the inherited TOAST field, and this happens even when the
        // method then returns null.
        infos.message = TOAST = t.optString("message");
        infos.code = t.optInt("code");
        JSONObject jsonObject = t.optJSONObject("result");
        if (infos.code != 0 || null == jsonObject)
            return null;
        MemBerCard card = new MemBerCard();

        card.nickname = jsonObject.optString("nickname");
        card.card_number = jsonObject.optString("card_number");
        card.usable_money = jsonObject.optString("usable_money");
        card.pay_state = jsonObject.optString("pay_state");
        card.growth_value = jsonObject.optString("growth_value");

        JSONObject now = jsonObject.optJSONObject("now");
        // A missing now object leaves mark and rank_name unset on the card.
        if (now != null) {
            card.mark = now.optString("mark");
            card.rank_name = now.optString("rank_name");
        }
        infos.list.add(card);

        return infos;
    }

    public class Info {
        public int code;
        public String message;
        public List<MemBerCard> list = new ArrayList<>();
    }
}
