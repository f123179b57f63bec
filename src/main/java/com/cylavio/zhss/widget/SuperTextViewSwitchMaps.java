/*
 * Maps each enum constant's ordinal to a fixed case number starting at 1, so a switch can run on
 * stable integers; entries left unset stay 0. Each assignment sits in its own try that ignores
 * NoSuchFieldError, so a constant missing at run time leaves only its own entry at 0 while the
 * others are still filled.
 */
package com.cylavio.zhss.widget;

/**
 * Ordinal lookup tables for switching on SuperTextView's enums.
 */
class SuperTextViewSwitchMaps {
    /**
     * Sized by the number of DrawableMode constants, so every ordinal is a valid index.
     */
    static final int[] drawableModeMap = new int[SuperTextView.DrawableMode.values().length];
    static final int[] gradientDirectionMap;

    static {
        try {
            // Example: if LEFT has ordinal 0, entry 0 becomes 1, and a switch on that entry
            // selects case 1.
            drawableModeMap[SuperTextView.DrawableMode.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.FILL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.LEFT_TOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.RIGHT_TOP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.LEFT_BOTTOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            drawableModeMap[SuperTextView.DrawableMode.RIGHT_BOTTOM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Assigned once here, after drawableModeMap is filled, and sized by the GradientDirection
        // constant count.
        gradientDirectionMap = new int[SuperTextView.GradientDirection.values().length];
        try {
            gradientDirectionMap[SuperTextView.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gradientDirectionMap[SuperTextView.GradientDirection.BOTTOM_TO_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gradientDirectionMap[SuperTextView.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gradientDirectionMap[SuperTextView.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
