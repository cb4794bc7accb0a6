/*
 * Counts the files in the register folder under the app's files directory, using one shared
 * instance.
 */
package com.lc.fxmedia.face.faceserver;

import android.content.Context;

import java.io.File;

/**
 * The faces registered on this device for face payment, one file each in the app's "register"
 * folder. Face registration needs the face engine, which this build does not have, so the folder
 * stays empty and the count is 0.
 */
public class FaceServer {

    private static final String REGISTER_DIR = "register";
    private static final FaceServer INSTANCE = new FaceServer();

    public static FaceServer getInstance() {
        return INSTANCE;
    }

    public int getFaceNumber(Context context) {
        File[] faces = new File(context.getFilesDir(), REGISTER_DIR).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, giving 0 here.
        // Otherwise every entry counts, subfolders included.
        return faces == null ? 0 : faces.length;
    }
}
