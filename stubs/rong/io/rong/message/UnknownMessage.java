// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A body of a type this client never registered; it keeps its wire name and bytes. */
@MessageTag(value = "RC:Unknown", flag = MessageTag.ISPERSISTED)
public class UnknownMessage extends MessageContent {
    private final String objectName;
    private final byte[] data;

    public UnknownMessage(String objectName, byte[] data) {
        this.objectName = objectName;
        this.data = data == null ? new byte[0] : data;
    }

    public UnknownMessage(byte[] data) {
        this("RC:Unknown", data);
    }

    public String getObjectName() {
        return objectName;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
