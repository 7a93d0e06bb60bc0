package com.jalsator.app;

/**
 * The lifecycle callback a fragment went through last.
 */
public enum FragmentLifeCycleState
{
    ATTACHED,
    CREATED,
    ACTIVITY_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
    DETACHED
}
