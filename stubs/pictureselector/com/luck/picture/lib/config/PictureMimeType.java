// Stand-in for the PictureSelector library (the served versions take an androidx Fragment; this app passes a support Fragment): only the members this app calls.
package com.luck.picture.lib.config;

/** Kind of media to choose. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
