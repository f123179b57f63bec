// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting): the category axis (bar labels).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
