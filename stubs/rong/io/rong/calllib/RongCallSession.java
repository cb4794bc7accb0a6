// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

/** The description of a call (calls are not available here). */
public class RongCallSession implements Parcelable {
    private String callId;
    private Conversation.ConversationType conversationType;
    private RongCallCommon.CallMediaType mediaType;
    private RongCallCommon.CallEngineType engineType;
    private RongCallCommon.CallUserType userType;
    private String callerUserId;
    private String inviterUserId;
    private String targetId;
    private String selfUserId;
    private String extra;

    public RongCallSession() {
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setEngineType(RongCallCommon.CallEngineType engineType) {
        this.engineType = engineType;
    }

    public void setUserType(RongCallCommon.CallUserType userType) {
        this.userType = userType;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSelfUserId(String selfUserId) {
        this.selfUserId = selfUserId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeInt(conversationType == null ? 0 : conversationType.getValue());
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
        dest.writeInt(engineType == null ? -1 : engineType.ordinal());
        dest.writeInt(userType == null ? -1 : userType.ordinal());
        dest.writeString(callerUserId);
        dest.writeString(inviterUserId);
        dest.writeString(targetId);
        dest.writeString(selfUserId);
        dest.writeString(extra);
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            RongCallSession s = new RongCallSession();
            s.callId = in.readString();
            int type = in.readInt();
            s.conversationType = type == 0 ? null : Conversation.ConversationType.setValue(type);
            int media = in.readInt();
            s.mediaType = media < 0 ? null : RongCallCommon.CallMediaType.values()[media];
            int engine = in.readInt();
            s.engineType = engine < 0 ? null : RongCallCommon.CallEngineType.values()[engine];
            int user = in.readInt();
            s.userType = user < 0 ? null : RongCallCommon.CallUserType.values()[user];
            s.callerUserId = in.readString();
            s.inviterUserId = in.readString();
            s.targetId = in.readString();
            s.selfUserId = in.readString();
            s.extra = in.readString();
            return s;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
