package com.jalsator.dependencies.google.api;

/**
 * Google Play services are not available. Recoverable when the user can still fix it (update or
 * enable them).
 */
public class GoogleAPINotAvailableException extends Exception
{
    public final boolean recoverable;

    public GoogleAPINotAvailableException(boolean recoverable)
    {
        super("Google Play services are not available");
        this.recoverable = recoverable;
    }
}
