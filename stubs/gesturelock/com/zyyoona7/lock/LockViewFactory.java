// Stand-in for the gesture lock library com.zyyoona7.lock (not served by any registry): only the members this app calls.
package com.zyyoona7.lock;

/** Makes the dot views of a {@link GestureLockLayout}. */
public interface LockViewFactory {
    ILockView newLockView();
}
