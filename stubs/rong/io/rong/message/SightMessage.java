// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** A short video: the local file and its uploaded url, a thumbnail and the length in seconds. */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;
    private long size;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        mediaUrl = JsonBytes.uri(json, "sightUrl");
        localPath = existing(JsonBytes.uri(json, "localPath"));
        Uri localThumb = existing(JsonBytes.uri(json, "thumbUri"));
        thumbUrl = JsonBytes.uri(json, "thumbUrl");
        thumbUri = localThumb != null ? localThumb : thumbUrl;
        duration = json.optInt("duration");
        size = json.optLong("size");
        name = JsonBytes.str(json, "name");
        setExtra(JsonBytes.str(json, "extra"));
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.localPath = localUri;
        message.duration = duration;
        if (localUri != null && localUri.getPath() != null) {
            java.io.File file = new java.io.File(localUri.getPath());
            message.size = file.length();
            message.name = file.getName();
        }
        return message;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Set by the sender once the thumbnail is uploaded, so receivers can show it. */
    private Uri thumbUrl;

    public Uri getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(Uri thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "sightUrl", mediaUrl);
        JsonBytes.put(json, "localPath", localPath);
        JsonBytes.put(json, "thumbUri", thumbUri);
        JsonBytes.put(json, "thumbUrl", thumbUrl != null ? thumbUrl
                : (thumbUri != null && thumbUri.getScheme() != null && thumbUri.getScheme().startsWith("http") ? thumbUri : null));
        JsonBytes.put(json, "duration", duration);
        JsonBytes.put(json, "size", size);
        JsonBytes.put(json, "name", name);
        JsonBytes.put(json, "extra", getExtra());
        return JsonBytes.write(json);
    }

    public static final Creator<SightMessage> CREATOR = JsonBytes.creator(SightMessage::new, SightMessage[]::new);
}
