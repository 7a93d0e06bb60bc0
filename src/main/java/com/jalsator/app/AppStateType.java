package com.jalsator.app;

/**
 * Application-wide state derived from the activities' lifecycles (see AppState).
 */
public enum AppStateType
{
    UNINITIALIZED,
    STARTED,
    RESUMED,
    PAUSED,
    CLOSING
}
