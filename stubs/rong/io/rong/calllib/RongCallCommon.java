// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallEngineType {
        ENGINE_TYPE_RONG, ENGINE_TYPE_AGORA
    }

    public enum CallUserType {
        NORMAL, OBSERVER
    }
}
