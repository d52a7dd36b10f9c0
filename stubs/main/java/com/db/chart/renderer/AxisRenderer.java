/*
 * Stand-in for williamchart 2.5.0's axis renderer (not served): only the label positions that the
 * app asks for.
 */
package com.db.chart.renderer;

public class AxisRenderer {
    private AxisRenderer() {
    }

    public enum LabelPosition {
        NONE
    }
}
