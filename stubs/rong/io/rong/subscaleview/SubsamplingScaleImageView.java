// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A plain image view showing the given source fitted to its size, turned by the given orientation. */
public class SubsamplingScaleImageView extends ImageView {
    private static final int MAX_SIDE = 2048;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(ImageSource source) {
        if (source == null) {
            setImageDrawable(null);
        } else if (source.bitmap != null) {
            setImageBitmap(source.bitmap);
        } else if (source.resource != 0) {
            setImageResource(source.resource);
        } else if (source.uri != null) {
            if ("file".equals(source.uri.getScheme()) && source.uri.getPath() != null) {
                setImageBitmap(decode(source.uri.getPath()));
            } else {
                setImageURI(source.uri);
            }
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Rotation in degrees (0, 90, 180, 270). */
    public void setOrientation(int degrees) {
        // Turns the whole view with setRotation, so a 90 degree turn keeps the unturned bounds;
        // the library's setOrientation turns only the image and refits it to the view.
        setRotation(degrees);
    }

    /** The picture is always fitted to the view, so its size needs no further scale limit here. */
    public void suitMaxScaleWithSize(int width, int height) {
    }
}
