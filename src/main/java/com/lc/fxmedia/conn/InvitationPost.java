/*
 * Parses the invitation page response into an ordered list of recycler items. When code is 0, the
 * parser appends items in this order: a title item with the invite code, a statistics item if
 * "statistics" is an object, one friend item holding every "result" entry, and a rule item
 * pointing at a fixed article page. A non-zero code returns null instead of an Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Friend;
import com.lc.fxmedia.recycler.item.InvitationFriendItem;
import com.lc.fxmedia.recycler.item.InvitationRuleItem;
import com.lc.fxmedia.recycler.item.InvitationTitleItem;
import com.lc.fxmedia.recycler.item.InvitationTwoItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("packet/index")
public class InvitationPost extends BaseAsyPost <InvitationPost.Info> {
        public InvitationPost(AsyCallBack <Info> callBack) {
            super ( callBack);
        }

        @Override
        protected InvitationPost.Info parser(JSONObject t) throws Exception {
            super.parser ( t);
            InvitationPost.Info info = new InvitationPost. Info ();
            // The message goes into both Info and the inherited TOAST field, and it is read before
            // the code check, so TOAST is set even when null is returned.
            TOAST = info.message = t.optString ( "message");
            info.code = t.optInt ( "code");
            info.face_bg_img=t.optString( "face_bg_img");
            info.index_bg_img=t.optString("index_bg_img");
            if (info.code == 0) {
                InvitationTitleItem top = new InvitationTitleItem ();
                top.qr = t.optString( "invite_code");
                info.list.add(top);

                JSONObject stj = t.optJSONObject ( "statistics");
                if(stj!=null){
                    InvitationTwoItem two=new InvitationTwoItem();
                    two.people = stj.optString ( "inviter");
                    two.order = stj.optString ( "order");
                    two.pocket=stj.optString ( "packet");
                    info.list.add(two);
                }


              JSONArray js= t.optJSONArray ( "result");
              // All entries share one InvitationFriendItem. For example, three friends plus
              // statistics give [title, two, friend(3), rule], so the list size is 4. With no
              // statistics and an empty result array the list is just [title, rule].
              if(js != null&&js.length ()>0){
                  InvitationFriendItem invitationFriendItem = new InvitationFriendItem ();
                  for(int i = 0; i<js.length (); i++){
                      // Entries must be JSON objects, because jo is used without a null check.
                      JSONObject jo = js.optJSONObject ( i );
                      Friend item = new Friend ();
                      item.nickname = jo.optString ( "nickname");
                      item.title = jo.optString ( "title");
                      item.price = jo.optString ( "price");
                      item.date_time = jo.optString ( "date_time");
                      invitationFriendItem.list.add ( item );
                  }
                  info.list.add ( invitationFriendItem );
              }
                InvitationRuleItem subItem=new InvitationRuleItem();
                subItem.url="https://m.shop.example/v2.0/html/article_view?article_id=19";
                info.list.add(subItem);


            } else {
                return null;
            }
            return info;
        }

        /**
         * The list starts empty with each instance and is filled only by the parser above.
         */
        public class Info {
            public String message;
            public int code;
            public List <Item> list = new ArrayList <> ();
            public String face_bg_img;
            public String index_bg_img;
        }

    }
