/*
 * Stand-in for williamchart 2.5.0's ChartView (not served): keeps the data sets, the value range and
 * whether the axes show; the grid and labels that the app asks for are none.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartView extends View {
    final List<LineSet> data = new ArrayList<>();
    int minValue;
    int maxValue;
    boolean xAxis = true;
    boolean yAxis = true;

    public enum GridType {
        NONE
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXAxis(boolean hasAxis) {
        xAxis = hasAxis;
    }

    public void setYAxis(boolean hasAxis) {
        yAxis = hasAxis;
    }

    public void setXLabels(AxisRenderer.LabelPosition position) {
    }

    public void setYLabels(AxisRenderer.LabelPosition position) {
    }

    public void setGrid(GridType gridType, int rows, int columns, Paint paint) {
    }

    /** The values drawn at the bottom and the top of the chart. */
    public void setAxisBorderValues(int minValue, int maxValue) {
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("Minimum border value must be lower than maximum.");
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void addData(LineSet set) {
        data.add(set);
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Redraws the chart with the sets' current values. */
    public void notifyDataUpdate() {
        invalidate();
    }
}
