// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view.asy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zcx.helper.http.AsyHttp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Container of a screen's content that can lay a state view over it: "nothing" (empty result),
 * "refresh" (failure; refresh() sends the request again) and, while a request executed with the
 * screen's context runs, "upload" (loading, unless @AsyView(upload = false)). The states are
 * shown for every AsyViewLayout of the given context by the static nothing / refresh calls; a
 * new request of the same class from that context removes them.
 */
public abstract class AsyViewLayout extends RelativeLayout {

    private static final List<WeakReference<AsyViewLayout>> LAYOUTS = new ArrayList<>();
    private static final Map<Class<?>, WeakReference<AsyHttp<?>>> LAST = new HashMap<>();

    private ViewGroup stateView;
    private Class<?> stateClass;
    private boolean uploading;

    public AsyViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        synchronized (LAYOUTS) {
            LAYOUTS.add(new WeakReference<>(this));
        }
    }

    protected abstract ViewGroup onCreateNothing(LayoutInflater inflater, AsyList list);

    protected abstract ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList list);

    protected abstract ViewGroup onCreateUpload(LayoutInflater inflater, AsyList list);

    /** Shows the empty state (built from list) in the AsyViewLayouts of context. */
    public static void nothing(Context context, Class<?> httpClass, AsyList list) {
        for (AsyViewLayout layout : of(context)) {
            layout.showState(layout.onCreateNothing(LayoutInflater.from(layout.getContext()), list), httpClass);
        }
    }

    /** Shows the failure state in the AsyViewLayouts of context; its refresh() resends httpClass. */
    public static void refresh(Context context, Class<?> httpClass, AsyList list) {
        for (AsyViewLayout layout : of(context)) {
            layout.showState(layout.onCreateRefresh(LayoutInflater.from(layout.getContext()), list), httpClass);
        }
    }

    /** Removes the state view and sends again the last request of the state's class. */
    public void refresh() {
        Class<?> cls = stateClass;
        clearState();
        AsyHttp<?> request = null;
        if (cls != null) {
            synchronized (LAST) {
                WeakReference<AsyHttp<?>> ref = LAST.get(cls);
                request = ref != null ? ref.get() : null;
            }
        }
        if (request != null) {
            request.reExecute();
        }
    }

    /** Called by the requests when they start (main thread). */
    public static void onHttpStart(Context context, AsyHttp<?> request) {
        synchronized (LAST) {
            LAST.put(request.getClass(), new WeakReference<AsyHttp<?>>(request));
        }
        if (context == null) {
            return;
        }
        for (AsyViewLayout layout : of(context)) {
            if (layout.stateView != null && !layout.uploading && layout.stateClass == request.getClass()) {
                layout.clearState();
            }
            AsyView options = layout.getClass().getAnnotation(AsyView.class);
            if (layout.stateView == null && (options == null || options.upload())) {
                ViewGroup upload = layout.onCreateUpload(LayoutInflater.from(layout.getContext()), new AsyList());
                layout.showState(upload, request.getClass());
                layout.uploading = upload != null;
            }
        }
    }

    /** Called by the requests when their callbacks have run (main thread). */
    public static void onHttpEnd(Context context, AsyHttp<?> request) {
        if (context == null) {
            return;
        }
        for (AsyViewLayout layout : of(context)) {
            if (layout.uploading && layout.stateClass == request.getClass()) {
                layout.clearState();
            }
        }
    }

    private void showState(ViewGroup view, Class<?> httpClass) {
        clearState();
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateView = view;
        stateClass = httpClass;
        addView(view);
        view.bringToFront();
    }

    private void clearState() {
        if (stateView != null) {
            removeView(stateView);
        }
        stateView = null;
        stateClass = null;
        uploading = false;
    }

    private static List<AsyViewLayout> of(Context context) {
        List<AsyViewLayout> found = new ArrayList<>();
        Object owner = owner(context);
        synchronized (LAYOUTS) {
            for (Iterator<WeakReference<AsyViewLayout>> it = LAYOUTS.iterator(); it.hasNext(); ) {
                AsyViewLayout layout = it.next().get();
                if (layout == null) {
                    it.remove();
                } else if (owner != null && owner(layout.getContext()) == owner) {
                    found.add(layout);
                }
            }
        }
        if (found.isEmpty() && context != null) {
            Log.d("AsyViewLayout", "no AsyViewLayout in " + context);
        }
        return found;
    }

    /** The activity behind a context (the context itself if there is none). */
    private static Object owner(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return context;
    }

    /** What a state view shows: list holds resource ids (image, then texts), comeType its kind. */
    public static class AsyList {

        public List<Integer> list = new ArrayList<>();

        public String comeType;
    }
}
