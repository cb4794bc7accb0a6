/*
 * A custom RongIM message content that carries a reference to a source item: its uid, type,
 * summary, user id and name, plus reply text. It is sent over the network as UTF-8 JSON through
 * encode and the byte-array constructor. Inside the app it travels as a Parcel, written and read
 * in a fixed field order.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * ISCOUNTED and ISPERSISTED make these messages count toward the unread total and stay in local
 * storage.
 */
@MessageTag(value = "app:FxReference", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FxReferenceMessage extends MessageContent {

    private String sourceUid;
    private String sourceType;
    private String sourceSummary;
    private String sourceUserId;
    private String sourceName;
    private String reply;

    public FxReferenceMessage() {
    }

    /**
     * optString turns a missing key into an empty string. Unreadable data or malformed JSON is
     * swallowed, which leaves every field null.
     */
    public FxReferenceMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            sourceUid = json.optString("sourceUid");
            sourceType = json.optString("sourceType");
            sourceSummary = json.optString("sourceSummary");
            sourceUserId = json.optString("sourceUserId");
            sourceName = json.optString("sourceName");
            reply = json.optString("reply");
        } catch (Exception ignored) {
        }
    }

    public void setSource(String sourceUid, String sourceType, String sourceSummary, String sourceUserId, String sourceName) {
        this.sourceUid = sourceUid;
        this.sourceType = sourceType;
        this.sourceSummary = sourceSummary;
        this.sourceUserId = sourceUserId;
        this.sourceName = sourceName;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSourceUid() {
        return sourceUid;
    }

    public String getSourceSummary() {
        return sourceSummary;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getReply() {
        return reply;
    }

    /**
     * JSONObject.put with a null value leaves the key out, so a null field comes back as an empty
     * string after decoding. If encoding fails, an empty byte array is returned.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("sourceUid", sourceUid);
            json.put("sourceType", sourceType);
            json.put("sourceSummary", sourceSummary);
            json.put("sourceUserId", sourceUserId);
            json.put("sourceName", sourceName);
            json.put("reply", reply);
            return json.toString().getBytes("UTF-8");
        } catch (Exception ignored) {
        }
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, sourceUid);
        ParcelUtils.writeToParcel(dest, sourceType);
        ParcelUtils.writeToParcel(dest, sourceSummary);
        ParcelUtils.writeToParcel(dest, sourceUserId);
        ParcelUtils.writeToParcel(dest, sourceName);
        ParcelUtils.writeToParcel(dest, reply);
    }

    /**
     * Reads the six strings back in the order writeToParcel wrote them.
     */
    protected FxReferenceMessage(Parcel in) {
        sourceUid = ParcelUtils.readFromParcel(in);
        sourceType = ParcelUtils.readFromParcel(in);
        sourceSummary = ParcelUtils.readFromParcel(in);
        sourceUserId = ParcelUtils.readFromParcel(in);
        sourceName = ParcelUtils.readFromParcel(in);
        reply = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<FxReferenceMessage> CREATOR = new Creator<FxReferenceMessage>() {
        @Override
        public FxReferenceMessage createFromParcel(Parcel in) {
            return new FxReferenceMessage(in);
        }

        @Override
        public FxReferenceMessage[] newArray(int size) {
            return new FxReferenceMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
