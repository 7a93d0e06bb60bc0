package com.jalsator.app;

/**
 * The lifecycle callback an activity went through last.
 */
public enum ActivityLifeCycleState
{
    UNINITIALIZED,
    CREATED,
    STARTED,
    RESTARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
