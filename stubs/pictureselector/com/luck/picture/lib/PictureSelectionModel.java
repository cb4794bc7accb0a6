// Stand-in for the PictureSelector library (the served versions take an androidx Fragment; this app passes a support Fragment): only the members this app calls.
package com.luck.picture.lib;

import android.util.Log;

/** The options of one chooser request. */
public final class PictureSelectionModel {
    private final boolean camera;
    private final int mimeType;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private int imageSpanCount = 4;
    private boolean showCamera = true;
    private boolean gif;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean clickSound;
    private boolean crop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean cropFrame = true;
    private boolean compress;

    PictureSelectionModel(boolean camera, int mimeType) {
        this.camera = camera;
        this.mimeType = mimeType;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    /** Offer the camera inside the gallery. */
    public PictureSelectionModel isCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        previewImage = preview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        previewVideo = preview;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        clickSound = sound;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        cropFrame = show;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Would open the gallery or camera and answer to onActivityResult with requestCode. Neither
     * can run here, so nothing is started and no result comes back.
     */
    public void forResult(int requestCode) {
        Log.w("PictureSelector", (camera ? "camera" : "gallery") + " not available here; request "
                + requestCode + " (mimeType " + mimeType + ", mode " + selectionMode + ", max " + maxSelectNum
                + ", crop " + crop + ", compress " + compress + ") gets no result");
    }
}
