/*
 * Shows a short toast and ends at once with RESULT_CANCELED, whatever extras it was started with.
 */
package com.lc.fxmedia.face;

import android.app.Activity;
import android.os.Bundle;

import com.lc.fxmedia.utils.ToastUtils;

/**
 * Face registration and recognition (extras "phone" and "type"). The face engine and camera
 * check are not available in this build, so the screen reports that and closes with
 * RESULT_CANCELED; callers treat only result 200 as a recognised face.
 */
public class RegisterAndRecognizeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showShort("人脸识别不可用");
        // The result is set before finish so that the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
