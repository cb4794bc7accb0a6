// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        mediaUrl = JsonBytes.uri(json, "fileUrl");
        localPath = existing(JsonBytes.uri(json, "localPath"));
        name = JsonBytes.str(json, "name");
        size = json.optLong("size");
        type = JsonBytes.str(json, "type");
        setExtra(JsonBytes.str(json, "extra"));
    }

    /** A file message for a local file (file:// uri); null when the file is not there. */
    public static FileMessage obtain(Uri localUri) {
        if (localUri == null || localUri.getPath() == null) {
            return null;
        }
        File file = new File(localUri.getPath());
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        FileMessage message = new FileMessage();
        message.localPath = Uri.fromFile(file);
        message.name = file.getName();
        message.size = file.length();
        message.type = suffix(file.getName());
        return message;
    }

    /** A file message for any uri (content:// too); name and size come from the resolver. */
    public static FileMessage obtain(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (!"content".equals(uri.getScheme())) {
            return obtain(uri);
        }
        FileMessage message = new FileMessage();
        message.localPath = uri;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    message.name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0) {
                    message.size = cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (message.name == null) {
            message.name = uri.getLastPathSegment();
        }
        message.type = suffix(message.name);
        return message;
    }

    private static String suffix(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getFileUrl() {
        return mediaUrl;
    }

    public void setFileUrl(Uri fileUrl) {
        this.mediaUrl = fileUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "fileUrl", mediaUrl);
        JsonBytes.put(json, "localPath", localPath);
        JsonBytes.put(json, "name", name);
        JsonBytes.put(json, "size", size);
        JsonBytes.put(json, "type", type);
        JsonBytes.put(json, "extra", getExtra());
        return JsonBytes.write(json);
    }

    public static final Creator<FileMessage> CREATOR = JsonBytes.creator(FileMessage::new, FileMessage[]::new);
}
