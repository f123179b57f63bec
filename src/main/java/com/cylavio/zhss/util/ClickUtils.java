/*
 * Debounces clicks per view by remembering when each view's last accepted click happened.
 */
package com.cylavio.zhss.util;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ClickUtils {

    /**
     * Weak keys let entries vanish once their views are garbage-collected.
     */
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * True when this view was clicked less than interval ms ago; such a click is not recorded. The
     * first click on a view is never fast.
     */
    public static boolean isFastClick(View view, int interval) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(view);
        // E.g. with an interval of 500, clicks at 0, 300 and 600 ms give false, true, false: 300
        // is not stored, so 600 is measured from 0.
        if (last != null && now - last < interval) {
            return true;
        }
        lastClickTimes.put(view, now);
        return false;
    }
}
