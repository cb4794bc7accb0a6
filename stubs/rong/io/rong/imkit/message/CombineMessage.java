// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Several forwarded messages as one (title and summary lines; the page behind it is a url). */
@MessageTag(value = "RC:CombineMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CombineMessage extends MessageContent {
    private final byte[] data;

    public CombineMessage(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public String getTitle() {
        try {
            return new org.json.JSONObject(new String(data, "UTF-8")).optString("title");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
