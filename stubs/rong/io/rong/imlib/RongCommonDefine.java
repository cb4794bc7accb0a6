// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        /** Older messages. */
        FRONT,
        /** Newer messages. */
        BEHIND
    }
}
