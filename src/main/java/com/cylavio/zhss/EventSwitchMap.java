package com.cylavio.zhss;

import com.cylavio.zhss.bean.Event;

// Maps Event constants to the case indices of a switch over Event.
class EventSwitchMap {
    /**
     * Sized to Event.values(), so every ordinal fits. Entries left at 0 fall to the switch's
     * default branch.
     */
    static final int[] $SwitchMap$com$qhjt$zhss$bean$Event = new int[Event.values().length];

    static {
        try {
            // NoSuchFieldError is caught, so a missing constant leaves its entry at 0 instead of
            // failing class initialisation.
            $SwitchMap$com$qhjt$zhss$bean$Event[Event.UPDATE_USER_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
