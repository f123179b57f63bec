/*
 * Lookup array indexed by Event ordinal that maps PASS_STRUCTURE_MODE to case 1, leaving every
 * other slot 0.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.Event;

// Switch table for the PASS_STRUCTURE_MODE Event constant.
class EventPassSwitchMap {
    static final int[] $SwitchMap$com$qhjt$zhss$bean$Event = new int[Event.values().length];

    static {
        try {
            // A missing constant raises NoSuchFieldError; it is ignored so loading the class does
            // not fail.
            $SwitchMap$com$qhjt$zhss$bean$Event[Event.PASS_STRUCTURE_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
