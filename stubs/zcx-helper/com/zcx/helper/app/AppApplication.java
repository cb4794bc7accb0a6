// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/** Application base: keeps the activity stack and applies the subclass's @AppInit at start. */
public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    public AppApplication() {
        INSTANCE = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        AppInit init = getClass().getAnnotation(AppInit.class);
        float scale = init != null ? init.scale() : 1.0f;
        ScaleScreenHelperFactory.getInstance().init(this, scale);
        if (init != null) {
            Http.getInstance().setIsLog(init.log());
            if (init.crash()) {
                final String tag = init.name().isEmpty() ? "AppApplication" : init.name();
                final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        Log.e(tag, "uncaught in " + t.getName(), e);
                        if (previous != null) {
                            previous.uncaughtException(t, e);
                        }
                    }
                });
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.remove(activity);
            }
        });
    }

    /** Finishes every activity in the stack. */
    public void finishActivity() {
        ActivityStack.retain();
    }

    /** Finishes every activity in the stack except those of the given classes. */
    public void retainActivity(Class<?>... classes) {
        ActivityStack.retain(classes);
    }
}
