package com.jalsator.events;

import io.reactivex.rxjava3.core.Observable;

/**
 * Listeners are keyed by both event type and tag, so a caller can remove just one type for a tag,
 * everything under a tag, or everything of a type.
 */
public interface IRxBus {


    /**
     * Registers an event listener with the specified tag for the specified data type.
     *
     * @param type the data type of the event
     * @param tag the tag associated with the listener
     * @return an observable for observing the event
     */
    <T> Observable<T> on(Class<T> type, Object tag);

    /**
     * Registers an event listener with the specified tag for the specified data type.
     *
     * @param type the data type of the event
     * @param tag the tag associated with the listener
     * @return an observable for observing the event
     */
    <T> Observable<T> on(Class<T> type, Object tag, int backpressureStrategy);

    /**
     * Unregisters the event listeners for the specified type and tag.
     *
     * @param type the data type of the event
     * @param tag the tag associated with the registered listeners
     */
    <T> void off(Class<T> type, Object tag);

    /**
     * Unregisters all event listeners with the specified tag.
     *
     * @param tag the tag associated with the registered listeners
     */
    void off(Object tag);

    /**
     * Unregisters all event listeners for the specified type.
     *
     * @param type the data type of the event
     */
    <T> void off(Class<T> type);

    /**
     * Unregisters every listener, whatever its type or tag.
     */
    void off();
}
