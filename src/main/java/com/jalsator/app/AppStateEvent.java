package com.jalsator.app;

/**
 * Posted by AppState each time the application state is set.
 */
public class AppStateEvent
{
    public final AppStateType state;

    public AppStateEvent(AppStateType state)
    {
        this.state = state;
    }
}
