// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** An image view that loads a picture url (Glide), showing the default picture while it has none. */
public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatar(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                setImageResource(defaultResId);
            }
            return;
        }
        setAvatar(Uri.parse(url), defaultResId);
    }

    public void setAvatar(Uri uri, int defaultResId) {
        if (uri == null) {
            if (defaultResId != 0) {
                setImageResource(defaultResId);
            }
            return;
        }
        try {
            if (defaultResId != 0) {
                Glide.with(getContext()).load(uri).placeholder(defaultResId).error(defaultResId).into(this);
            } else {
                Glide.with(getContext()).load(uri).into(this);
            }
        } catch (Exception e) {
            setImageURI(uri);
        }
    }
}
