/*
 * Checked Throwable, not an Exception subclass, that wraps the cause of an Adobe Pass
 * initialization failure.
 */
package com.valdano.tve.managers.nativesdk.exceptions;

public class AdobePassInitilizationException extends Throwable
{
    public AdobePassInitilizationException (Throwable parentError)
    {
        super(parentError);
    }
}
