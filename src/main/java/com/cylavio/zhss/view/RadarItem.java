/*
 * Value holder for one radar axis: all three fields are set once by the constructor and only read
 * afterwards, so an item never changes after creation.
 */
package com.cylavio.zhss.view;

/**
 * One axis of RadarView: a label, a second text line under it, and the value (0 to 100).
 */
public class RadarItem {
    private String label;
    private String subLabel;
    private int value;

    public RadarItem(String label, String subLabel, int value) {
        this.label = label;
        this.subLabel = subLabel;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public int getValue() {
        return value;
    }
}
