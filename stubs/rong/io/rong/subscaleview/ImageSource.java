// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.subscaleview;

import android.graphics.Bitmap;
import android.net.Uri;

/** What a SubsamplingScaleImageView shows: a bitmap, a resource or a uri. */
public final class ImageSource {
    final Bitmap bitmap;
    final int resource;
    final Uri uri;

    private ImageSource(Bitmap bitmap, int resource, Uri uri) {
        this.bitmap = bitmap;
        this.resource = resource;
        this.uri = uri;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, 0, null);
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(null, resId, null);
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(null, 0, uri);
    }

    public static ImageSource uri(String uri) {
        return uri(Uri.parse(uri));
    }
}
