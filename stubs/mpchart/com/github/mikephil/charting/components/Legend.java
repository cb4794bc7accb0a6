// Stand-in for the MPAndroidChart 3.0.x library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend: a colour mark and the label of each data set, under the chart. */
public class Legend extends ComponentBase {
}
