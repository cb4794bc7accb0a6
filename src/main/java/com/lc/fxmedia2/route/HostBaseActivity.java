/*
 * Provides the generic route host. onCreate takes an enum value from the intent extras as the
 * module, calls beforeSetContentView, installs a full-size FrameLayout whose id survives
 * recreation, then calls afterSetContentView. Subclasses then use loadFragment to put a fragment
 * carrying every extra into that container, or gotoActivity to forward the extras to another
 * activity and finish. A single registered OnDispatchEventListener may consume key and touch
 * events before default handling.
 */
package com.lc.fxmedia2.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.miretix.utils.AppUtil;
import com.miretix.utils.DisplayMetricsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class HostBaseActivity<MODULE extends Enum<?>> extends AppCompatActivity {
    /**
     * Set to this in onCreate and again on every onStart.
     */
    protected AppCompatActivity mCurrActivity;
    /**
     * Holds at most one listener; registering replaces the previous one.
     */
    protected OnDispatchEventListener onDispatchEventListener;
    /**
     * Generated per instance, kept across recreation, and used as the container id for every
     * fragment loaded by loadFragment.
     */
    private int generateViewId = View.generateViewId();

    @Override
    protected void attachBaseContext(Context newBase) {
        //这个方法是本activity开始初始化资源的方法，这个方法被调用时setContentView()方法还未调用
        //这个方法可以用来干涉resources
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the FragmentManager reattaches restored fragments to their old
            // container id, which a newly generated id would not match.
            generateViewId = savedInstanceState.getInt("host_container_id", generateViewId);
        }
        MODULE module = null;
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object obj = getIntent().getExtras().get(key);
                if (obj == null) {
                    continue;
                }
                try {
                    // The cast is checked only against the erased bound Enum, so a non-enum value
                    // throws and is skipped. The first enum value met in the extras' key order is
                    // taken, whatever its class, so the result is well-defined only when the
                    // extras hold a single enum.
                    module = (MODULE) obj;
                    break;
                } catch (Exception ignored) {

                }
            }
        }
        // Runs before setContentView so that a theme set there applies to the content.
        beforeSetContentView(module);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(generateViewId);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(frameLayout, layoutParams);
        mCurrActivity = this;
        // Also runs on recreation, so a loadFragment call here replaces the fragment the
        // FragmentManager restored.
        afterSetContentView(module);
    }

    /**
     * Every extra, including the module enum, becomes an argument; enums are Serializable and take
     * that branch. Returns null if instantiation fails.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T loadFragment(Class<T> cls) {
        HashMap<String, Object> params = new HashMap<>();
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                params.put(key, getIntent().getExtras().get(key));
            }
        }
        return (T) replaceFragment(getSupportFragmentManager(), generateViewId, cls, params);
    }

    protected <T extends Activity> void gotoActivity(Class<T> cls) {
        if (getIntent().getExtras() != null) {
            HashMap<String, Object> params = new HashMap<>();
            for (String key : getIntent().getExtras().keySet()) {
                params.put(key, getIntent().getExtras().get(key));
            }
            AppUtil.gotoActivity(this, cls, params);
        } else {
            AppUtil.gotoActivity(this, cls);
        }
        // The host finishes after starting the target, so it does not stay in the back stack.
        finish();
    }

    protected abstract void beforeSetContentView(MODULE module);

    protected abstract void afterSetContentView(MODULE module);

    public void registerOnDispatchEventListener(OnDispatchEventListener onDispatchEventListener_) {
        onDispatchEventListener = onDispatchEventListener_;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("host_container_id", generateViewId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCurrActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onDispatchEventListener != null) {
            onDispatchEventListener = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A listener returning true consumes the event and skips default dispatch. The interface
        // defaults return false, so unimplemented hooks pass events on.
        if (onDispatchEventListener != null && onDispatchEventListener.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDispatchEventListener != null && onDispatchEventListener.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onDispatchEventListener != null && onDispatchEventListener.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /********************************私有方法******************************************/
    //加载模块 fragment
    private Fragment replaceFragment(FragmentManager fm, int resId, Class<? extends Fragment> cls, HashMap<String, Object> params) {
        try {
            // newInstance needs an accessible no-argument constructor; otherwise nothing is
            // committed. The commit is asynchronous, so the returned fragment is not yet attached.
            Fragment fragment = cls.newInstance();
            setArguments(fragment, params);
            fm.beginTransaction().replace(resId, fragment).commit();
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setArguments(Fragment frag, HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // String is checked before Serializable and CharSequence so it is stored as a
                // string, and Parcelable before Serializable. Null values and values of any other
                // type are left out silently.
                if (value instanceof String) {
                    bundle.putString(entry.getKey(), (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof Long) {
                    bundle.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Byte) {
                    bundle.putByte(entry.getKey(), (Byte) value);
                } else if (value instanceof Character) {
                    bundle.putChar(entry.getKey(), (Character) value);
                } else if (value instanceof Short) {
                    bundle.putShort(entry.getKey(), (Short) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(entry.getKey(), (Serializable) value);
                } else if (value instanceof CharSequence) {
                    bundle.putCharSequence(entry.getKey(), (CharSequence) value);
                } else if (value instanceof Collection) {
                    try {
                        bundle.putParcelableArrayList(entry.getKey(), (ArrayList<? extends Parcelable>) value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        frag.setArguments(bundle);
    }

    public interface OnDispatchEventListener {
        default boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        default boolean dispatchKeyEvent(KeyEvent event) {
            return false;
        }

        default boolean dispatchTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
