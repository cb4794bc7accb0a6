// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Loads image URLs into ImageViews through Glide, tied to the lifecycle of the given owner. */
public class GlideLoader {

    private static GlideLoader instance;

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    public void get(String url, ImageView imageView) {
        get(imageView.getContext(), url, imageView, 0);
    }

    public void get(String url, ImageView imageView, int placeholder) {
        get(imageView.getContext(), url, imageView, placeholder);
    }

    /** owner: an activity, a support or platform fragment, a context or a view. */
    public void get(Object owner, String url, ImageView imageView) {
        get(owner, url, imageView, 0);
    }

    /** Shows placeholder (a drawable id; 0 for none) while loading and if the load fails. */
    public void get(Object owner, String url, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        RequestManager manager = manager(owner != null ? owner : imageView.getContext());
        if (manager == null) {
            return;
        }
        DrawableTypeRequest<String> request = manager.load(url);
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            request.into(imageView);
        }
    }

    /** Resumes the loads paused by stop. */
    public void resume(Object owner) {
        RequestManager manager = manager(owner);
        if (manager != null) {
            manager.resumeRequests();
        }
    }

    /** Pauses the owner's loads. */
    public void stop(Object owner) {
        RequestManager manager = manager(owner);
        if (manager != null) {
            manager.pauseRequests();
        }
    }

    private static RequestManager manager(Object owner) {
        try {
            if (owner instanceof FragmentActivity) {
                return Glide.with((FragmentActivity) owner);
            }
            if (owner instanceof Activity) {
                return Glide.with((Activity) owner);
            }
            if (owner instanceof Fragment) {
                return Glide.with((Fragment) owner);
            }
            if (owner instanceof android.app.Fragment) {
                return Glide.with((android.app.Fragment) owner);
            }
            if (owner instanceof Context) {
                return Glide.with((Context) owner);
            }
            if (owner instanceof View) {
                return Glide.with(((View) owner).getContext());
            }
        } catch (RuntimeException e) {
            Log.w("GlideLoader", "no load for " + owner + ": " + e.getMessage());
        }
        return null;
    }
}
