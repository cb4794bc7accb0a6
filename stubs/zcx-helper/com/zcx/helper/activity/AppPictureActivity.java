// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.activity;

import android.widget.ImageView;

import com.zcx.helper.entity.AppCrop;

/** Activity that receives picked photos through resultPhotoPath; getCrop gives its crop settings. */
public abstract class AppPictureActivity extends AppActivity {

    protected AppCrop getCrop() {
        return new AppCrop();
    }

    protected abstract void resultPhotoPath(ImageView imageView, String path);
}
