package com.cylavio.zhss.util;

import com.cylavio.zhss.bean.EventObj;

import org.greenrobot.eventbus.EventBus;

/**
 * Every call goes to the default EventBus instance, so all subscribers and posters share one bus.
 */
public class EventBusUtil {
    public static void register(Object subscriber) {
        EventBus.getDefault().e(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().g(subscriber);
    }

    public static void postEvent(EventObj event) {
        EventBus.getDefault().d(event);
    }

    public static void postStickyEvent(EventObj event) {
        EventBus.getDefault().f(event);
    }

    public static void cancelEvent(EventObj event) {
        EventBus.getDefault().c(event);
    }
}
