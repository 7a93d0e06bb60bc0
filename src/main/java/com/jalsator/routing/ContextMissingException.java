package com.jalsator.routing;

/**
 * Thrown when the Router is asked to open something without a context.
 */
public class ContextMissingException extends RuntimeException
{
    public ContextMissingException(String message)
    {
        super(message);
    }
}
