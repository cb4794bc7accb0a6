/*
 * Base fragment that builds its root view once, from a layout id or from a view supplied by the
 * subclass, and returns that same view whenever onCreateView runs again. On first creation it
 * registers with EventBus and calls onCreateUI, while onInitFinish follows every view creation.
 * Visibility changes from both hide/show and user-visible hints go to onShowChanged, and a shared
 * flag makes firstRender run once, on the first visible signal.
 */
package com.miretix.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义基础Fragment
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Cached root view; once set, onCreateView returns it unchanged, so onCreateUI and EventBus
     * registration happen only once per instance.
     */
    protected View inflate;
    private View view;
    protected Activity activity;
    /**
     * Shared by onHiddenChanged and setUserVisibleHint, so firstRender fires at most once across
     * both.
     */
    private boolean firstRender = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflate != null) {
            return inflate;
        }
        activity = getActivity();
        view = null;
        // A layout id of 0 switches to getContentView, which must then be non-null. It is called
        // twice here, once for the check and once for the view kept.
        if (getContentId() == 0) {
            Objects.requireNonNull(getContentView(), "请设置ContentView");
            if (getContentParam() == null) {
                view = getContentView();
            } else {
                view = getContentView();
                view.setLayoutParams(getContentParam());
            }
        } else {
            // Inflated with no parent, so the root's layout_* attributes are not resolved against
            // the container.
            view = inflater.inflate(getContentId(), null);
        }
        inflate = view;
        try {
            // EventBus throws when a class has no subscriber methods; catching it lets subclasses
            // without subscriptions work.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        onCreateUI(view, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistered in onDestroy rather than onDestroyView, matching the single
            // registration made with the cached view.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    protected abstract @LayoutRes
    int getContentId();

    protected View getContentView() {
        return null;
    }

    protected ViewGroup.LayoutParams getContentParam() {
        return null;
    }

    protected abstract void onCreateUI(@NonNull View contentView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every view creation, including when the cached view is returned, unlike
        // onCreateUI.
        onInitFinish(view, savedInstanceState);
        Log.d("DollieActivityManager", getClass().getName());
        Log.d("ActivityManager", getClass().getName());
    }

    /**
     * 当组件初始化完毕
     */
    protected abstract void onInitFinish(@NonNull View viewRoot, @Nullable Bundle savedInstanceState);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShowChanged(!hidden);
        if (!hidden && firstRender) {
            firstRender = false;
            firstRender();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onShowChanged(isVisibleToUser);

        if (isVisibleToUser && firstRender) {
            firstRender = false;
            firstRender();
        }
    }

    protected void firstRender() {
    }

    /**
     * 当显示 发生变化
     */
    protected abstract void onShowChanged(boolean isVisible);


    /**
     * Returns this fragment, not the one added, so calls can be chained.
     */
    public BaseFragment add(FragmentManager fragmentManager, int layoutId, @NonNull BaseFragment fragment) {
        fragmentManager.beginTransaction()
                .add(layoutId, fragment)
                .commit();
        return this;
    }

    public BaseFragment addAndToStack(FragmentManager fragmentManager, int layoutId, @NonNull BaseFragment fragment) {
        fragmentManager.beginTransaction()
                .add(layoutId, fragment)
                .addToBackStack(null)
                .commit();
        return this;
    }

    /**
     * Removes this fragment and adds a new instance of fragmentClass made with its no-arg
     * constructor. After state is saved, commit throws IllegalStateException and the transaction
     * is retried allowing state loss. Returns null if instantiation fails, by which point this
     * fragment has already been removed.
     */
    public BaseFragment reload(FragmentManager fragmentManager, int layoutId, Class<? extends BaseFragment> fragmentClass) {
        try {
            fragmentManager.beginTransaction().remove(this).commit();
        } catch (IllegalStateException e) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        BaseFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            try {
                fragmentManager.beginTransaction().add(layoutId, fragment).commit();
            } catch (IllegalStateException e) {
                fragmentManager.beginTransaction().add(layoutId, fragment).commitAllowingStateLoss();
            }
        } catch (IllegalAccessException | Fragment.InstantiationException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    public final <T extends View> T findViewById(int viewId) {
        // Searches the cached root. The cast is unchecked, so a wrong target type fails with
        // ClassCastException at the call site.
        return (T) view.findViewById(viewId);
    }

    /**
     * 设置点击事件监听
     */
    public void setOnClickListener(int id) {
        // -1 is View.NO_ID and is ignored. Ids not found in the root are skipped, and views that
        // are found call this fragment's onClick.
        if (id == -1) {
            return;
        }
        View view = inflate.findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

}
