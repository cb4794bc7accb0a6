// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** A voice clip: uri is the local file before sending and the uploaded url after. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class VoiceMessage extends MediaMessageContent {
    private int duration;

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        // The library's VoiceMessage carries the audio itself, base64-coded, under content; this
        // stub reads and writes only a url under remoteUrl and a localPath.
        mediaUrl = JsonBytes.uri(json, "remoteUrl");
        localPath = existing(JsonBytes.uri(json, "localPath"));
        duration = json.optInt("duration");
        setExtra(JsonBytes.str(json, "extra"));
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

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "remoteUrl", mediaUrl);
        JsonBytes.put(json, "localPath", localPath);
        JsonBytes.put(json, "duration", duration);
        JsonBytes.put(json, "extra", getExtra());
        return JsonBytes.write(json);
    }

    public static final Creator<VoiceMessage> CREATOR = JsonBytes.creator(VoiceMessage::new, VoiceMessage[]::new);
}
