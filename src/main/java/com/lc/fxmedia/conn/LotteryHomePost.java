/*
 * Turns the lottery activity page response into an Info holding activity settings, prizes and
 * winner records. This happens only when code is 0 and "data" is an object; otherwise the parser
 * returns null. Activity-level values are copied onto Info first and then onto every Prize, so
 * each prize carries them on its own. After the parsed prizes, a Prize with only activity values
 * is inserted at index 4. Prize.isClick(Point, int) tests whether a point lies in the middle third
 * of a square of the given width.
 */
package com.lc.fxmedia.conn;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.lc.fxmedia.recycler.item.LotteryRecordItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet ( "lottery_activity/activity_goods_list" )
public class LotteryHomePost extends BaseAsyPost <LotteryHomePost.Info> {
    public LotteryHomePost(AsyCallBack <Info> callBack) {
        super ( callBack );
    }

    @Override
    protected LotteryHomePost.Info parser(JSONObject t) throws Exception {
        super.parser ( t );
        LotteryHomePost.Info info = new LotteryHomePost.Info ();
        // TOAST gets the message before the code check, so it is set even when null is returned.
        TOAST = info.message = t.optString ( "message" );
        JSONObject json = t.optJSONObject ( "data" );
        if(t.optInt ( "code" ) == 0&&json!=null){
            info.update_time=json.optString ( "update_time" );
            info.activity_id=json.optString ( "activity_id" );
            info.title=json.optString( "title" );
            info.is_open=json.optString ( "is_open" );
            info.integral=json.optString ( "integral" );
            info.is_compensation=json.optString ( "is_compensation" );
            info.compensation_integral=json.optString ( "compensation_integral" );
            info.copy_writer=json.optString ( "copy_writer" );
            info.pay_points=json.optString ( "pay_points" );
            info.draw_type=t.optString ( "draw_type" );

            JSONArray prize=json.optJSONArray ( "lottery_prize" );
            if(prize!=null){
                for(int x=0;x<prize.length ();x++){
                    JSONObject jsonObject=prize.optJSONObject(x);
                    Prize item=new Prize ();
                    // Only the first parsed prize starts selected.
                    item.isChoose = x == 0;
                    item.prize_id=jsonObject.optString ( "prize_id" );
                    item.prize_title=jsonObject.optString ( "prize_title" );
                    item.file=jsonObject.optString ( "file" );
                    item.is_open=jsonObject.optString ( "is_open" );


                    // Every prize gets the same activity values as info, so any single Prize can
                    // be read without its Info.
                    item.integral=info.integral;
                    item.is_compensation=info.is_compensation;
                    item.compensation_integral=info.compensation_integral;
                    item.pay_points=info.pay_points;
                    item.copy_writer=info.copy_writer;
                    item.draw_type=info.draw_type;
                    item. activity_id=info.activity_id;
                    info.lottery_prize.add ( item );
                }
                Prize itemNew=new Prize ();
                itemNew.integral=info.integral;
                itemNew.is_compensation=info.is_compensation;
                itemNew.compensation_integral=info.compensation_integral;
                itemNew.pay_points=info.pay_points;
                itemNew.copy_writer=info.copy_writer;
                itemNew.draw_type=info.draw_type;
                itemNew. activity_id=info.activity_id;
                // add(4, ...) needs at least four prizes already in the list. With fewer,
                // ArrayList throws IndexOutOfBoundsException out of parser. With eight prizes,
                // indices 0 to 3 stay, the new item takes 4, and the old 4 to 7 move to 5 to 8,
                // for nine items in total.
                info.lottery_prize.add ( 4,itemNew );

            }
            // The record array is read from the top-level response, not from "data", but only
            // inside the branch that requires "data".
            JSONArray lu_reord=t.optJSONArray ( "lottery_record" );
            if(lu_reord!=null){
                for(int y=0;y<lu_reord.length ();y++){
                    JSONObject json3=lu_reord.optJSONObject ( y );
                    LotteryRecordItem item=new LotteryRecordItem ();
                    item.member_id=json3.optString ( "member_id" );
                    item.prize_title=json3.optString ( "prize_title" );
                    item.lottery_time=json3.optString ( "lottery_time" );
                    JSONObject member=json3.optJSONObject ( "member" );
                    // A record without a "member" object is skipped entirely, so lottery_record
                    // can be shorter than the JSON array.
                    if(member!=null){
                        item.nickname=member.optString ( "nickname" );
                        item.phone=member.optString ( "phone" );
                        info.lottery_record.add ( item );
                    }
                }
            }


        }else {
            return null;
        }
        return info;
    }

    // Info and Prize are inner (non-static) classes, so each instance keeps a reference to an
    // enclosing LotteryHomePost and can only be created through one.
    public class Info extends Item {
        public String message;
        public List <Prize> lottery_prize = new ArrayList <> ();

        public String update_time;
        public String activity_id;
        public String title;
        public String is_open;
        public String integral;
        public String is_compensation;
        public String compensation_integral;
        public String copy_writer;
        public String pay_points;
        public String draw_type;
        public List <LotteryRecordItem> lottery_record=new ArrayList <> (  );
    }

    // Besides the parsed strings, a Prize holds Icon, BgColor and rect. The parser never sets
    // these; they are filled through the public fields or setters.
    public class Prize extends Item {
        private int id;
        private String name;
        public Bitmap Icon;
        public boolean isChoose;
        public int BgColor;
        public Rect rect;
        public String prize_id;
        public String prize_title;
        public String file;
        public String is_open;
        public String integral;
        public String is_compensation;
        public String compensation_integral;
        public String copy_writer;
        public String pay_points;
        public String draw_type;
        public String  activity_id;
        public void setId(int id) {
            this.id = id;
        }
        public void setName(String name) {
            this.name = name;
        }

        public Bitmap getIcon() {
            return Icon;
        }

        public void setIcon(Bitmap icon) {
            Icon = icon;
        }

        //判断在边框内
        public boolean isClick(Point point, int width) {
            // Integer division sets the bounds. With width 300, top is 100 and bottom is 200, so a
            // point passes only when both x and y are strictly between 100 and 200. The same
            // bounds are used for both axes.
            int top = width /3;
            int bottom = width /3 * 2;
            boolean b0=point.y < bottom;
            boolean b1=point.y > top;
            boolean b2=point.x > top;
            boolean b3=point.x < bottom;
            // Using & on these booleans gives the same result as &&, because all four are already
            // computed.
            boolean isInWindow = b0&b1& b2&b3;
            return isInWindow;
        }

        public Rect getRect() {
            return rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }

        /**
         * This overload always returns false, so only the width-aware isClick can report a hit.
         */
        public boolean isClick(Point point) {
            return false;
        }
    }
}
