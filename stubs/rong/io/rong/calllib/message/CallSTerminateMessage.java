// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.calllib.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** The summary left in a chat when a call ends (calls are not available in this stand-in). */
@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private final byte[] data;

    public CallSTerminateMessage(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * Returns the given bytes unchanged here; the library's message encodes its own parsed fields
     * instead.
     */
    @Override
    public byte[] encode() {
        return data;
    }
}
