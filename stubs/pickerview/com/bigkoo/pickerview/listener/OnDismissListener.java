// Stand-in for the Android-PickerView library (not served by any registry at the API this app uses): only the members this app calls.
package com.bigkoo.pickerview.listener;

/** Called when a picker closes; the argument is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
