// Stand-in for the multi-image-selector library (not served by any registry): only the members this app calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * The image picker screen. A gallery and camera can't run here, so it says so and finishes at
 * once with RESULT_CANCELED, which the callers treat as "nothing picked". A picked result would
 * carry the paths as a String ArrayList under {@link #EXTRA_RESULT}.
 */
public class MultiImageSelectorActivity extends Activity {
    /** boolean: offer the camera. */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /** int: most images to pick. */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** int: 0 one image, 1 several. */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** ArrayList&lt;String&gt; of the picked paths in the result. */
    public static final String EXTRA_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("MultiImageSelector", "gallery and camera are not available here");
        Toast.makeText(this, "相册不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
