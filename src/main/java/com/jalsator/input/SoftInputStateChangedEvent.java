package com.jalsator.input;

/**
 * Posted by SoftInputManager when the soft input state changes.
 */
public class SoftInputStateChangedEvent
{
    public final SoftInputState newState;
    public final SoftInputState oldState;

    /**
     * @param oldState may be null when there is no previous state to report
     */
    public SoftInputStateChangedEvent(SoftInputState newState, SoftInputState oldState)
    {
        this.newState = newState;
        this.oldState = oldState;
    }
}
