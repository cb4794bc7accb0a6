// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.MessageTypes;
import io.rong.imlib.model.MessageContent;

/** A reply that quotes another message: the quoted body and its author, plus the typed reply. */
@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String referMsgUserId;
    private MessageContent referenceContent;
    private String editSendText;

    public ReferenceMessage() {
    }

    public ReferenceMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        referMsgUserId = JsonBytes.str(json, "referMsgUserId");
        editSendText = JsonBytes.str(json, "content");
        setExtra(JsonBytes.str(json, "extra"));
        String objName = JsonBytes.str(json, "objName");
        JSONObject refer = json.optJSONObject("referMsg");
        if (objName != null && refer != null) {
            referenceContent = MessageTypes.decode(objName, JsonBytes.write(refer));
        }
    }

    public static ReferenceMessage obtainMessage(String referMsgUserId, MessageContent referenceContent) {
        ReferenceMessage message = new ReferenceMessage();
        message.referMsgUserId = referMsgUserId;
        message.referenceContent = referenceContent;
        return message;
    }

    public String getUserId() {
        return referMsgUserId;
    }

    public MessageContent getReferenceContent() {
        return referenceContent;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public void setEditSendText(String editSendText) {
        this.editSendText = editSendText;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "referMsgUserId", referMsgUserId);
        JsonBytes.put(json, "content", editSendText);
        JsonBytes.put(json, "extra", getExtra());
        if (referenceContent != null) {
            JsonBytes.put(json, "objName", MessageTypes.nameOf(referenceContent.getClass()));
            JsonBytes.put(json, "referMsg", JsonBytes.read(referenceContent.encode()));
        }
        return JsonBytes.write(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ReferenceMessage> CREATOR = JsonBytes.creator(ReferenceMessage::new, ReferenceMessage[]::new);
}
