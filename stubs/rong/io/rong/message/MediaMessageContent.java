// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import java.io.File;

import io.rong.imlib.model.MessageContent;

/** A body that carries a file: its local copy (sender side or after download) and its uploaded url. */
public abstract class MediaMessageContent extends MessageContent {
    protected Uri localPath;
    protected Uri mediaUrl;
    protected String name;

    protected MediaMessageContent() {
    }

    public MediaMessageContent(byte[] data) {
        super(data);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** A local uri is kept only while its file is there (a received body names the sender's copy). */
    static Uri existing(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && !new File(uri.getPath()).exists()) {
            return null;
        }
        return uri;
    }
}
