// Stand-in for the PictureSelector library (the served versions take an androidx Fragment; this app passes a support Fragment): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the chooser chain. A gallery or camera can't run here: the chain keeps its options and
 * forResult starts nothing (see {@link PictureSelectionModel#forResult}). A result intent, made by
 * {@link #putIntentResult}, is read back by {@link #obtainMultipleResult}.
 */
public final class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    /** Choose from the gallery; mimeType from PictureMimeType. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(false, mimeType);
    }

    /** Take a picture or video; mimeType from PictureMimeType. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(true, mimeType);
    }

    /** The chosen files in a result intent; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /** A result intent carrying the chosen files. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }
}
