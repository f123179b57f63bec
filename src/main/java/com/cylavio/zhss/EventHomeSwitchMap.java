/*
 * Lookup array indexed by Event ordinal that maps HOME_MAIN to 1 and HOME_SEARCH to 2; all other
 * constants stay 0.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.Event;

// Switch table for the home-related Event constants.
class EventHomeSwitchMap {
    static final int[] $SwitchMap$com$qhjt$zhss$bean$Event = new int[Event.values().length];

    static {
        try {
            $SwitchMap$com$qhjt$zhss$bean$Event[Event.HOME_MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        // Each constant has its own try block, so one missing constant does not stop the other
        // from being filled.
        try {
            $SwitchMap$com$qhjt$zhss$bean$Event[Event.HOME_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
