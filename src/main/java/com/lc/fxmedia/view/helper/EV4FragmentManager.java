/*
 * Fragment tab switcher: addFragment lists the classes in tab order, and show builds one
 * transaction that adds or shows the chosen fragment and hides every other one already present.
 * Fragments are found by a tag made of the class name and the index, so show must be given indices
 * into the list as it was built.
 */
package com.lc.fxmedia.view.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a container between fragments of the given classes. Each fragment is created and
 * added the first time it is shown and is only hidden, not destroyed, when another one is shown.
 */
public class EV4FragmentManager {

    private final int containerId;
    private final FragmentActivity activity;
    private final List<Class> classes = new ArrayList<>();
    /**
     * -1 until the first show, so the first call to show(0) is never skipped.
     */
    private int current = -1;

    public EV4FragmentManager(int containerId, FragmentActivity activity) {
        this.containerId = containerId;
        this.activity = activity;
    }

    /**
     * The fragments in tab order; show(i) shows the i-th (from 0).
     */
    public void addFragment(Class... fragmentClasses) {
        for (Class fragmentClass : fragmentClasses) {
            classes.add(fragmentClass);
        }
    }

    public void show(int index) {
        // Out-of-range indices and re-showing the current fragment do nothing.
        if (index < 0 || index >= classes.size() || index == current) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            // Looks each fragment up by tag instead of keeping references, so fragments the
            // FragmentManager restored after recreation are found and reused.
            Fragment fragment = manager.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    fragment = Fragment.instantiate(activity, classes.get(i).getName());
                    transaction.add(containerId, fragment, tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Lets show run after the activity's state is saved, at the cost of losing this switch if
        // that saved state is restored.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private String tag(int index) {
        // Adding the index keeps tags distinct when the same class is added twice.
        return classes.get(index).getName() + "#" + index;
    }
}
