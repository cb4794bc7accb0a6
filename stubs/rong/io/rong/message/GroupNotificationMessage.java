// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A grey notice in a group (create, add, kick, quit, rename...): operator, operation, JSON data, text. */
@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    public GroupNotificationMessage() {
    }

    public GroupNotificationMessage(byte[] bytes) {
        JSONObject json = JsonBytes.read(bytes);
        operatorUserId = JsonBytes.str(json, "operatorUserId");
        operation = JsonBytes.str(json, "operation");
        data = JsonBytes.str(json, "data");
        message = JsonBytes.str(json, "message");
        setExtra(JsonBytes.str(json, "extra"));
    }

    public static GroupNotificationMessage obtain(String operatorUserId, String operation, String data, String message) {
        GroupNotificationMessage m = new GroupNotificationMessage();
        m.operatorUserId = operatorUserId;
        m.operation = operation;
        m.data = data;
        m.message = message;
        return m;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "operatorUserId", operatorUserId);
        JsonBytes.put(json, "operation", operation);
        JsonBytes.put(json, "data", data);
        JsonBytes.put(json, "message", message);
        JsonBytes.put(json, "extra", getExtra());
        return JsonBytes.write(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<GroupNotificationMessage> CREATOR = JsonBytes.creator(GroupNotificationMessage::new, GroupNotificationMessage[]::new);
}
