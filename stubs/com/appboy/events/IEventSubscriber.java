// Stand-in for Braze's (Appboy) IEventSubscriber: receives one event.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
