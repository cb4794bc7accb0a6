/*
 * Parses one page of message/index results into a single MessageListItem. After code and message
 * are read, a non-zero code or a missing result returns null. Otherwise the paging numbers are
 * copied, and each data entry becomes a logistics, discount or notice item depending on the type
 * field, which decides the list it lands in. All entries of one reply therefore go into just one
 * of the three lists.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.MessageDiscountItem;
import com.lc.fxmedia.recycler.item.MessageListItem;
import com.lc.fxmedia.recycler.item.MessageLogisticsItem;
import com.lc.fxmedia.recycler.item.MessageNoticeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("message/index")
public class MessageListPost extends BaseAsyPostForm<MessageListItem> {

    /**
     * type must be non-null when parser runs, because parser calls equals on it to compare with
     * "1" and "2".
     */
    public int page;
    public String type;

    public MessageListPost(AsyCallBack<MessageListItem> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MessageListItem parser(JSONObject t) throws Exception {
        super.parser(t);
        MessageListItem messageListItem = new MessageListItem();
        // The message is copied into the inherited TOAST field before the code check, so it is set
        // even when the method returns null.
        messageListItem.message = TOAST = t.optString("message");
        messageListItem.code = t.optInt("code");
        JSONObject jsonObject = t.optJSONObject("result");
        if (messageListItem.code != 0 || jsonObject == null)
            return null;
        // total, per_page and current_page become 0 when absent, because optInt is used.
        messageListItem.total = jsonObject.optInt("total");
        messageListItem.per_page = jsonObject.optInt("per_page");
        messageListItem.current_page = jsonObject.optInt("current_page");
        JSONArray array = jsonObject.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // type "1" builds logistics items, "2" builds discount items, and any other value,
                // such as "3" or "", builds notice items. For example, type "2" with three entries
                // adds three items to discountItems and leaves the other two lists as they were.
                if (type.equals("1")) {
                    // Logistics items are the only kind that read express_type.
                    MessageLogisticsItem messageItem = new MessageLogisticsItem();
                    messageItem.title = object.optString("title");
                    messageItem.describe = object.optString("describe");
                    messageItem.date_time = object.optString("date_time");
                    messageItem.express_number = object.optString("express_number");
                    messageItem.express_value = object.optString("express_value");
                    messageItem.file = object.optString("file");
                    messageItem.jump_state = object.optString("jump_state");
                    messageItem.attach_id = object.optString("attach_id");
                    messageItem.message_id = object.optString("message_id");
                    messageItem.express_type = object.optString("express_type");
                    messageListItem.logisticsItems.add(messageItem);
                } else if (type.equals("2")) {
                    MessageDiscountItem messageItem = new MessageDiscountItem();
                    messageItem.title = object.optString("title");
                    messageItem.describe = object.optString("describe");
                    messageItem.date_time = object.optString("date_time");
                    messageItem.file = object.optString("file");
                    messageItem.jump_state = object.optString("jump_state");
                    messageItem.attach_id = object.optString("attach_id");
                    messageItem.end_time = object.optString("end_time");
                    messageItem.current_time = object.optString("current_time");
                    messageItem.express_value = object.optString("express_value");
                    messageItem.express_number = object.optString("express_number");
                    messageListItem.discountItems.add(messageItem);
                } else {
                    MessageNoticeItem messageItem = new MessageNoticeItem();
                    messageItem.title = object.optString("title");
                    messageItem.describe = object.optString("describe");
                    messageItem.date_time = object.optString("date_time");
                    messageItem.file = object.optString("file");
                    messageItem.jump_state = object.optString("jump_state");
                    messageItem.attach_id = object.optString("attach_id");
                    messageItem.message_id = object.optString("message_id");
                    messageItem.express_value = object.optString("express_value");
                    messageItem.express_number = object.optString("express_number");
                    messageListItem.noticeItems.add(messageItem);
                }
            }
        }

        return messageListItem;
    }
}
