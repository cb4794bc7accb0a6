// Stand-in for a missing listener of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): the callbacks this app implements and calls.
package cj.mobile.listener;

import android.view.View;

public interface CJNativeExpressListener {
    void loadSuccess(View view);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);
}
