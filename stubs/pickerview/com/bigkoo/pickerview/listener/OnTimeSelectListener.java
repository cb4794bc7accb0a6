// Stand-in for the Android-PickerView library (not served by any registry at the API this app uses): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
