// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** What a recalled message becomes locally: who recalled it, when, and what it was. */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        operatorId = JsonBytes.str(json, "operatorId");
        recallTime = json.optLong("recallTime");
        originalObjectName = JsonBytes.str(json, "originalObjectName");
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "operatorId", operatorId);
        JsonBytes.put(json, "recallTime", recallTime);
        JsonBytes.put(json, "originalObjectName", originalObjectName);
        return JsonBytes.write(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<RecallNotificationMessage> CREATOR = JsonBytes.creator(RecallNotificationMessage::new, RecallNotificationMessage[]::new);
}
