/*
 * Runs a lottery draw and returns an Info with the prize type and id, the created order id and,
 * when given, a delivery address. The parser always returns an Info. With a non-zero code or no
 * "data" object, only message and code are filled, so callers should test code before reading
 * prize fields.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "lottery_activity/draw" )
public class LotteryResultPost extends BaseAsyPostForm <LotteryResultPost.Info> {
    public String activity_id;
    // Defaults to an empty string, and the parser never reads it.
    public String update_time="";


    public LotteryResultPost(AsyCallBack <Info> callBack) {
        super ( callBack );
    }

    @Override
    protected LotteryResultPost.Info parser(JSONObject t) throws Exception {
        super.parser ( t );
        LotteryResultPost.Info info = new LotteryResultPost.Info ();
        // TOAST and message are set before code is read, so they hold the server message on both
        // success and failure.
        TOAST = info.message = t.optString ( "message" );
        JSONObject json=t.optJSONObject ( "data" );
        info.code=t.optInt ( "code" );
        if(info.code==0&&json!=null){
            info.lottery_record=json.optString ( "lottery_record" );
            info.draw_type=json.optString ( "draw_type" );
            info.prize_type=json.optString ( "prize_type" );
            info.prize_id=json.optString ( "prize_id" );
            info.order_id=json.optString ( "order_id" );
            JSONObject json2=json.optJSONObject ( "address" );
            // An Address is created only when "address" is an object. Otherwise info.address stays
            // null and must be checked before use.
            if(json2!=null){
                info.address=new Address ();
                info.address.member_address_id=json2.optString ( "member_address_id" );
                info.address.phone=json2.optString ( "phone" );
                info.address.name=json2.optString ( "name" );
                info.address.province=json2.optString ( "province" );
                info.address.city=json2.optString ( "city" );
                info.address.area=json2.optString ( "area" );
                info.address.street=json2.optString ( "street" );
                info.address.address=json2.optString ( "address" );
            }


        }

        return info;
    }
    public class Info extends Item {
        public String message;
        public int code;
        public String title;
        public String lottery_record;
        public String draw_type;
        public String prize_type;
        public String prize_id;
        public String order_id;
        public Address address;
    }

}
