// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** A voice clip: uri is the local file before sending and the uploaded url after. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class VoiceMessage extends MediaMessageContent {
    private int duration;
    private String extra;

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        mediaUrl = JsonBytes.uri(json, "remoteUrl");
        localPath = existing(JsonBytes.uri(json, "localPath"));
        duration = json.optInt("duration");
        extra = JsonBytes.str(json, "extra");
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.localPath = uri;
        message.duration = duration;
        return message;
    }

    /** The local file when there is one, else the uploaded url. */
    public Uri getUri() {
        return localPath != null ? localPath : mediaUrl;
    }

    public void setUri(Uri uri) {
        this.localPath = uri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "remoteUrl", mediaUrl);
        JsonBytes.put(json, "localPath", localPath);
        JsonBytes.put(json, "duration", duration);
        JsonBytes.put(json, "extra", extra);
        return JsonBytes.write(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            return new VoiceMessage(in.createByteArray());
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
