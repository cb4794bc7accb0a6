/*
 * Copies the media behind a content Uri into a new file under the app's private chat_media
 * directory and reports percentage progress while copying. The file extension comes from the MIME
 * type, falling back to jpg for image types and mp4 otherwise. Progress is reported only when the
 * provider gives a positive size; otherwise the copy runs silently.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ChatMediaStore {

    /**
     * Called on the copying thread after each chunk, with a value capped at 100.
     */
    public interface Progress {
        void update(int progress);
    }

    private ChatMediaStore() {
    }

    public static File copy(Context context, Uri source, String mime, Progress progress) throws Exception {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension == null || extension.isEmpty()) {
            extension = mime != null && mime.startsWith("image/") ? "jpg" : "mp4";
        }

        File directory = new File(context.getFilesDir(), "chat_media");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create media directory");
        }

        // nanoTime in the name gives each copy its own file rather than overwriting an earlier
        // one.
        File target = new File(directory, "media_" + System.nanoTime() + "." + extension);

        // -1 means unknown size; a failing, empty or null size query is ignored and leaves it at
        // -1.
        long total = -1L;
        try (Cursor cursor = context.getContentResolver().query(source, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                total = cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
        }

        try (InputStream input = context.getContentResolver().openInputStream(source);
             FileOutputStream output = new FileOutputStream(target)) {
            if (input == null) {
                throw new IllegalStateException("Cannot open media");
            }

            byte[] buffer = new byte[1024 * 64];
            long copied = 0L;
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                copied += read;
                if (total > 0) {
                    // Example: 32 KB copied of a reported 128 KB gives 25; min caps the value at
                    // 100 if the stream runs longer than the reported size.
                    progress.update((int) Math.min(100L, copied * 100L / total));
                }
            }
            if (copied == 0L) {
                throw new IllegalStateException("Empty media");
            }
            return target;
        } catch (Exception exception) {
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            // Any failure, including empty input, deletes the partial file before rethrowing, so
            // no half-written file is left behind.
            throw exception;
        }
    }
}
