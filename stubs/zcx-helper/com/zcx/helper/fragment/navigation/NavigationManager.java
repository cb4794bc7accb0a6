// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments in one container: addFragment registers the classes (their order gives the
 * indices); show adds the fragment on first use, shows it and hides the one shown before.
 */
public class NavigationManager {

    private final FragmentManager manager;
    private final int containerId;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private OnNavigationChangeCallBack callBack;

    NavigationManager(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void addFragment(Class<?>... fragmentClasses) {
        for (Class<?> c : fragmentClasses) {
            classes.add(c);
            fragments.add(null);
        }
    }

    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public void show(Class<?> fragmentClass) {
        show(classes.indexOf(fragmentClass));
    }

    public void show(int index) {
        if (index < 0 || index >= classes.size()) {
            return;
        }
        Fragment target = fragments.get(index);
        FragmentTransaction t = manager.beginTransaction();
        if (target == null) {
            String tag = NavigationManager.class.getName() + ":" + containerId + ":" + index;
            target = manager.findFragmentByTag(tag);
            if (target == null) {
                try {
                    target = (Fragment) classes.get(index).newInstance();
                } catch (Exception e) {
                    Log.e("NavigationManager", "cannot create " + classes.get(index), e);
                    return;
                }
                t.add(containerId, target, tag);
            }
            fragments.set(index, target);
        }
        for (Fragment f : fragments) {
            if (f != null && f != target) {
                t.hide(f);
            }
        }
        t.show(target);
        t.commitAllowingStateLoss();
        if (callBack != null) {
            callBack.onNavigationChange(target, index);
        }
    }
}
