// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.bound;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

/** Fills the view fields of fragments and holders from their layout. */
public class BoundViewHelper {

    /**
     * Fills target's @BoundView fields (from target's class up to the framework classes) with
     * the views of root that carry the given ids.
     */
    public static void bound(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("com.zcx.helper.")
                && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                BoundView b = f.getAnnotation(BoundView.class);
                if (b == null) {
                    continue;
                }
                View v = root.findViewById(b.value());
                if (v == null) {
                    Log.w("BoundView", c.getSimpleName() + "." + f.getName() + ": no view with this id");
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(target, v);
                } catch (Exception e) {
                    Log.e("BoundView", c.getSimpleName() + "." + f.getName(), e);
                }
            }
        }
    }

    /**
     * Binds target's generated ButterKnife binding (its *_ViewBinding class, if any) and then its
     * @BoundView fields against root.
     */
    public static void bind(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        ButterKnife.bind(target, root);
        bound(target, root);
    }
}
