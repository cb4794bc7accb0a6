// Stand-in for the MPAndroidChart 3.0.x library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text (empty here); only its on/off switch is used. */
public class Description extends ComponentBase {
}
