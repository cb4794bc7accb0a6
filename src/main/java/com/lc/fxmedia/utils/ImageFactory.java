/*
 * Grabs a frame from a video with MediaMetadataRetriever, saves it as a PNG under OutputPath, and
 * returns the frame's width, height and saved path in a CoverBean. CoverBean is an inner
 * (non-static) class, so creating one needs an ImageFactory instance.
 */
package com.lc.fxmedia.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFactory {

    public static final String OutputPath = Environment.getExternalStorageDirectory() + "/fangxin/compress/";

    /**
     * 获取视频文件截图
     *
     * @param filePath 文件路径
     */
    public CoverBean createFilePathThumbnail(String filePath) {
        Bitmap bitmap = null;
        OutputStream outputStream = null;
        File file = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //根据filePath获取视频的缩略图
        retriever.setDataSource(filePath);
        // With no time given, the retriever picks the frame itself. A null result ends the method
        // with null before any directory or file is touched.
        bitmap = retriever.getFrameAtTime();
        if (bitmap == null) {
            return null;
        }
        try {
            new File(OutputPath).mkdirs();
            // The current millisecond timestamp in the name keeps successive covers in the same
            // folder from overwriting each other.
            file = new File(OutputPath, "video_cover" + System.currentTimeMillis() + ".png");
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new CoverBean(bitmap.getWidth() + "", bitmap.getHeight() + "", file.getPath());
    }

    public class CoverBean {
        public String width = "";
        public String height = "";
        public String path = "";

        public CoverBean(String w, String h, String p) {
            width = w;
            height = h;
            path = p;
        }
    }
}
