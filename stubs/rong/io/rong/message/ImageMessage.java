// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        mediaUrl = JsonBytes.uri(json, "imageUri");
        localPath = existing(JsonBytes.uri(json, "localPath"));
        Uri thumb = existing(JsonBytes.uri(json, "thumbUri"));
        thumUri = thumb != null ? thumb : mediaUrl;
        full = json.optBoolean("full");
        setExtra(JsonBytes.str(json, "extra"));
        setDestructTime(json.optLong("burnDuration"));
    }

    public static ImageMessage obtain() {
        return new ImageMessage();
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return obtain(thumbUri, localUri, false);
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumbUri;
        message.localPath = localUri;
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localPath;
    }

    public void setLocalUri(Uri localUri) {
        this.localPath = localUri;
    }

    public Uri getRemoteUri() {
        return mediaUrl;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.mediaUrl = remoteUri;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "imageUri", mediaUrl);
        JsonBytes.put(json, "localPath", localPath);
        JsonBytes.put(json, "thumbUri", thumUri);
        JsonBytes.put(json, "full", full);
        JsonBytes.put(json, "extra", getExtra());
        if (isDestruct()) {
            JsonBytes.put(json, "burnDuration", getDestructTime());
        }
        return JsonBytes.write(json);
    }

    public static final Creator<ImageMessage> CREATOR = JsonBytes.creator(ImageMessage::new, ImageMessage[]::new);
}
