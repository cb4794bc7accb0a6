/*
 * Card message content that travels in two encodings. For sending and storage it is JSON bytes:
 * encode() writes them through MessageJson and the byte[] constructor reads them back. Between
 * Android components it is a Parcel: writeToParcel writes it and CREATOR rebuilds it through the
 * Parcel constructor. The flags on the tag mark the message as both stored and counted.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 名片消息: a personal card (type "0", id = member id) or an article account card (type "1", id =
 * account id). The JSON keys are those of CardEntity / WenZhangEntity: type, member_id, nickName,
 * friendName, avator.
 */
@MessageTag(value = "app:RcCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CardMessage extends MessageContent {

    /**
     * The byte[] constructor gives this a default, but the Parcel constructor and encode() pass
     * null through unchanged.
     */
    private String type;
    private String member_id;
    private String nickName;
    private String friendName;
    private String avator;

    /**
     * Read order must match writeToParcel: type, member_id, nickName, friendName, avator.
     */
    public CardMessage(Parcel in) {
        type = ParcelUtils.readFromParcel(in);
        member_id = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        friendName = ParcelUtils.readFromParcel(in);
        avator = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing type reads as "0"; other missing keys
     * leave their field null.
     */
    public CardMessage(byte[] data) {
        super(data);
        JSONObject jsonObj = MessageJson.read(data);
        // Unlike the other keys, a missing type becomes a personal card. For example, encode()
        // with type null leaves the key out, and decoding then yields "0", so a null type does not
        // survive a round trip.
        type = MessageJson.get(jsonObj, "type", "0");
        // The fallback is the field itself, which is still null at this point; that is why a
        // missing key ends as null.
        member_id = MessageJson.get(jsonObj, "member_id", member_id);
        nickName = MessageJson.get(jsonObj, "nickName", nickName);
        friendName = MessageJson.get(jsonObj, "friendName", friendName);
        avator = MessageJson.get(jsonObj, "avator", avator);
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("type", type, "member_id", member_id, "nickName", nickName, "friendName", friendName, "avator", avator);
    }

    /**
     * "0" personal card, anything else an article account.
     */
    public String getType() {
        return type;
    }

    /**
     * Member id for type "0" and account id otherwise; both travel under the member_id key.
     */
    public String getId() {
        return member_id;
    }

    /**
     * The card owner's own nickname, or the sender's name for them when it has none.
     */
    public String getName() {
        // Returns friendName whenever nickName is null or "", even when friendName is null too.
        return TextUtils.isEmpty(nickName) ? friendName : nickName;
    }

    public String getAvatar() {
        return avator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the Parcel constructor at the same position, and
        // also to encode() and the byte[] constructor.
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, member_id);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, friendName);
        ParcelUtils.writeToParcel(dest, avator);
    }

    /**
     * Android calls this to rebuild the message from a Parcel, which goes through the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<CardMessage> CREATOR = new Parcelable.Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel source) {
            return new CardMessage(source);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };
}
