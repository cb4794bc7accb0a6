/*
 * Loads the points home page and turns it into an ordered list of adapter items for a single list
 * view. Items are appended in a fixed order: the sign-in header built from "member_info", the
 * advert from "adv", then a FourFunItem and a TypeChooseItem that carry no server data. A non-zero
 * code returns null after the message has been stored in TOAST.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Adv;
import com.lc.fxmedia.recycler.item.FourFunItem;
import com.lc.fxmedia.recycler.item.IntegralNoSignInItem;
import com.lc.fxmedia.recycler.item.TypeChooseItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分主页
 */

@HttpInlet("integral/index")
public class IntegralHome2Post extends BaseAsyPost<IntegralHome2Post.Info> {


    public IntegralHome2Post(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Example: a code 0 reply with member_info but no adv yields three items: the sign-in
        // header, FourFunItem and TypeChooseItem.
        if (info.code == 0) {
            JSONObject memberObject = t.optJSONObject("member_info");
            if (memberObject != null) {
                IntegralNoSignInItem signInItem = new IntegralNoSignInItem();
                signInItem.avatar = memberObject.optString("avatar");
                signInItem.nickname = memberObject.optString("nickname");
                signInItem.pay_points = memberObject.optString("pay_points");
                signInItem.sign_state = memberObject.optString("sign_state");
                // continuous_days is read as a string here, while IntegralHomePost reads the same
                // key as an int.
                signInItem.continuous_days = memberObject.optString("continuous_days");
                signInItem.integral = memberObject.optString("integral");
                info.arrayList.add(signInItem);
            }

            JSONObject advObject = t.optJSONObject("adv");
            if (advObject != null) {
                Adv adv = new Adv();
                adv.content = advObject.optString("content");
                // The advert's type is taken from the "status" key.
                adv.type = advObject.optString("status");
                adv.file = advObject.optString("file");
                info.arrayList.add(adv);
            }

            FourFunItem fourFunItem = new FourFunItem();
            info.arrayList.add(fourFunItem);

            TypeChooseItem chooseItem = new TypeChooseItem();
            info.arrayList.add(chooseItem);

            return info;
        } else {
            return null;
        }
    }

    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public List<Item> arrayList = new ArrayList<>();

    }
}
