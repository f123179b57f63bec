/*
 * Holds the lookup array that a switch over Event uses: the slot at MUSIC_EVENT_START's ordinal is
 * 1, and every other slot stays 0.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.Event;

/**
 * Lookup table from Event ordinals to switch case numbers.
 */
class EventMusicStartSwitchMap {
    /**
     * Sized to the enum when the class loads, so every ordinal has a slot.
     */
    static final int[] $SwitchMap$com$qhjt$zhss$bean$Event = new int[Event.values().length];

    static {
        try {
            // A constant missing at runtime leaves its slot at 0 instead of failing class setup.
            $SwitchMap$com$qhjt$zhss$bean$Event[Event.MUSIC_EVENT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
