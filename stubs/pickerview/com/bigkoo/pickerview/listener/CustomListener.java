// Stand-in for the Android-PickerView library (not served by any registry at the API this app uses): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout so the caller can wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
