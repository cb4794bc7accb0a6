/*
 * Handles message/del by reducing the reply to a Boolean that is true when code is 0 and false
 * otherwise. The message also goes to the inherited TOAST field.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.MessageListItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("message/del")
public class MessageDelPost extends BaseAsyPostForm<Boolean> {

    public String message_id;
    public int type;
    public int position;
    public MessageDelPost(AsyCallBack<Boolean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Boolean parser(JSONObject t) throws Exception {
        super.parser(t);
        // A MessageListItem is used here only to hold code and message before the comparison.
        MessageListItem messageListItem = new MessageListItem();
        messageListItem.message = TOAST = t.optString("message");
        messageListItem.code = t.optInt("code");
        return messageListItem.code == 0 ? true : false;
    }
}
