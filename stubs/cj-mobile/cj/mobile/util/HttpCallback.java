// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.util;

import java.io.IOException;

public interface HttpCallback {
    void onSuccess(String body);

    void onFailure(IOException e);
}
