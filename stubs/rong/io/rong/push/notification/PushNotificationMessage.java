// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/** What a push notification is about. */
public class PushNotificationMessage implements Parcelable {
    public enum PushSourceType {
        FROM_OFFLINE_MESSAGE, FROM_ADMIN, LOCAL_MESSAGE
    }

    private RongPushClient.ConversationType conversationType;
    private String objectName;
    private String pushTitle;
    private String pushContent;
    private String pushFlag;
    private String senderId;
    private String senderName;
    private String targetId;
    private String targetUserName;
    private String toId;
    private PushSourceType sourceType;

    public PushNotificationMessage() {
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(PushSourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        dest.writeString(objectName);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(pushFlag);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(toId);
        dest.writeInt(sourceType == null ? -1 : sourceType.ordinal());
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            PushNotificationMessage m = new PushNotificationMessage();
            int type = in.readInt();
            m.conversationType = type < 0 ? null : RongPushClient.ConversationType.setValue(type);
            m.objectName = in.readString();
            m.pushTitle = in.readString();
            m.pushContent = in.readString();
            m.pushFlag = in.readString();
            m.senderId = in.readString();
            m.senderName = in.readString();
            m.targetId = in.readString();
            m.targetUserName = in.readString();
            m.toId = in.readString();
            int source = in.readInt();
            m.sourceType = source < 0 ? null : PushSourceType.values()[source];
            return m;
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
