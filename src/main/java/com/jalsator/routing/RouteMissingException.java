package com.jalsator.routing;

/**
 * Thrown when no mapped pattern matches a URL.
 */
public class RouteMissingException extends RuntimeException
{
    public RouteMissingException(String message)
    {
        super(message);
    }
}
