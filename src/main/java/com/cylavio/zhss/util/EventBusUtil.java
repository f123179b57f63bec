/*
 * Routes subscription and EventObj posting through the default EventBus, so every caller shares
 * one bus; sticky posts keep the latest event of its type for later subscribers.
 */
package com.cylavio.zhss.util;

import com.cylavio.zhss.bean.EventObj;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(EventObj event) {
        EventBus.getDefault().post(event);
    }

    public static void postStickyEvent(EventObj event) {
        EventBus.getDefault().postSticky(event);
    }
}
