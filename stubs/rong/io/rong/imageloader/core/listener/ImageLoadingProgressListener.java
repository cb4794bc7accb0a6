// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imageloader.core.listener;

import android.view.View;

public interface ImageLoadingProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
