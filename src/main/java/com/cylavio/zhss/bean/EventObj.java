/*
 * Immutable pair of an Event value and an untyped payload; a receiver checks getEvent and then
 * casts getData to the type it expects.
 */
package com.cylavio.zhss.bean;

/**
 * An EventBus message: the kind of event plus whatever data goes with it.
 */
public class EventObj {
    private Event event;
    private Object data;

    public EventObj(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
