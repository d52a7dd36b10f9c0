/*
 * Stand-in for williamchart 2.5.0's LineSet (not served): a labelled row of values drawn as one line.
 */
package com.db.chart.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineSet {
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private int color = Color.BLACK;
    private boolean smooth;
    private float thickness = 4f;

    public void addPoint(String label, float value) {
        labels.add(label);
        values.add(value);
    }

    /** Replaces every value at once; there must be one new value for each point. */
    public void updateValues(float[] newValues) {
        if (newValues.length != values.size()) {
            throw new IllegalArgumentException("New set values given doesn't match previous number of entries.");
        }
        for (int i = 0; i < newValues.length; i++) {
            values.set(i, newValues[i]);
        }
    }

    public int size() {
        return values.size();
    }

    public float getValue(int index) {
        return values.get(index);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public float getThickness() {
        return thickness;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }
}
