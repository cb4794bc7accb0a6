/*
 * Custom Rong message content for a chat video, carrying video URL, thumbnail URL, name, duration
 * and size. The same five fields travel two ways: as UTF-8 JSON through encode and the byte-array
 * constructor, and through a Parcel via writeToParcel and the private Parcel constructor used by
 * CREATOR. Each pair must keep its keys or field order in step, or decoding reads wrong values.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * Registers the app:ChatVideo type name; the flags mark it as stored and counted as unread.
 */
@MessageTag(value = "app:ChatVideo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatVideoMessage extends MessageContent {
    private String videoUrl;
    private String thumbUrl;
    private String name;
    private int duration;
    private long size;

    /**
     * Used by obtain; fields stay null or zero until assigned.
     */
    public ChatVideoMessage() {
    }

    public ChatVideoMessage(byte[] data) {
        super(data);
        try {
            // The opt getters return an empty string or 0 for missing keys, so partial JSON yields
            // defaults; a malformed payload is logged and leaves every field unset.
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            videoUrl = jsonObject.optString("videoUrl");
            thumbUrl = jsonObject.optString("thumbUrl");
            name = jsonObject.optString("name");
            duration = jsonObject.optInt("duration");
            size = jsonObject.optLong("size");
        } catch (Exception exception) {
            Log.e("ChatVideoMessage", "decode failed", exception);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then duration as int, then
     * size as long.
     */
    private ChatVideoMessage(Parcel parcel) {
        videoUrl = ParcelUtils.readFromParcel(parcel);
        thumbUrl = ParcelUtils.readFromParcel(parcel);
        name = ParcelUtils.readFromParcel(parcel);
        duration = parcel.readInt();
        size = parcel.readLong();
    }

    public static ChatVideoMessage obtain(String videoUrl, String thumbUrl, String name, int duration, long size) {
        ChatVideoMessage message = new ChatVideoMessage();
        message.videoUrl = videoUrl;
        message.thumbUrl = thumbUrl;
        message.name = name;
        message.duration = duration;
        message.size = size;
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("thumbUrl", thumbUrl);
            jsonObject.put("name", name);
            jsonObject.put("duration", duration);
            jsonObject.put("size", size);
            // On failure the error is logged and an empty array is returned instead of throwing.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception exception) {
            Log.e("ChatVideoMessage", "encode failed", exception);
            return new byte[0];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, videoUrl);
        ParcelUtils.writeToParcel(dest, thumbUrl);
        ParcelUtils.writeToParcel(dest, name);
        dest.writeInt(duration);
        dest.writeLong(size);
    }

    public static final Parcelable.Creator<ChatVideoMessage> CREATOR= new Parcelable.Creator<ChatVideoMessage>() {


        @Override
        public ChatVideoMessage createFromParcel(Parcel source) {
            return new ChatVideoMessage(source);
        }


        @Override
        public ChatVideoMessage[] newArray(int size) {
            return new ChatVideoMessage[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    /**
     * Package-private, so only classes in this package can replace the URLs.
     */
    void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
