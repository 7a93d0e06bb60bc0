package com.jalsator.app;

/**
 * Activity-style lifecycle states of a view component (see UIComponent).
 */
public enum LifecycleState
{
    CREATED,
    STARTED,
    RESTARTED,
    RESUMED,
    PAUSED,
    STOPPED
}
