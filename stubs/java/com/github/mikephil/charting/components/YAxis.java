/* Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
    }
}
