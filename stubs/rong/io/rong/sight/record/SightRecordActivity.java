// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.sight.record;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a short video with the device's camera app and answers recordSightUrl (file path) and
 * recordSightTime (seconds); the file goes to the recordSightDir extra. Without a camera app it
 * says so and cancels.
 */
public class SightRecordActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands recording to the device's camera app with a 10-second limit, where the library's
        // own SightRecordActivity records in a camera screen of its own.
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri video = data == null ? null : data.getData();
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || video == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            String dirPath = getIntent().getStringExtra("recordSightDir");
            File dir = dirPath == null ? getCacheDir() : new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, "sight_" + System.currentTimeMillis() + ".mp4");
            InputStream in = getContentResolver().openInputStream(video);
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            } finally {
                in.close();
                os.close();
            }
            int seconds = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(out.getAbsolutePath());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                seconds = ms == null ? 0 : (int) Math.round(Long.parseLong(ms) / 1000.0);
            } catch (Exception ignored) {
            } finally {
                retriever.release();
            }
            Intent result = new Intent();
            result.putExtra("recordSightUrl", out.getAbsolutePath());
            result.putExtra("recordSightTime", seconds);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
