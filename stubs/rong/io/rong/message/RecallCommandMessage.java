// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Sent through the relay when a message is recalled: every client of the conversation replaces
 * the message of that uid with a RecallNotificationMessage. Not stored itself.
 */
@MessageTag(value = "RC:RcCmd", flag = MessageTag.NONE)
public class RecallCommandMessage extends MessageContent {
    private String messageUId;
    private String originalObjectName;

    public RecallCommandMessage(String messageUId, String originalObjectName) {
        this.messageUId = messageUId;
        this.originalObjectName = originalObjectName;
    }

    public RecallCommandMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        messageUId = JsonBytes.str(json, "messageUId");
        originalObjectName = JsonBytes.str(json, "originalObjectName");
    }

    public String getMessageUId() {
        return messageUId;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "messageUId", messageUId);
        JsonBytes.put(json, "originalObjectName", originalObjectName);
        return JsonBytes.write(json);
    }
}
