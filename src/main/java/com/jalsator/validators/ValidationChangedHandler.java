package com.jalsator.validators;

/**
 * Told when something's validity changes, e.g. a form whose fields became valid.
 */
public interface ValidationChangedHandler
{
    void onValidationChanged(boolean valid);
}
