/*
 * Immutable value pairing the screen orientation after a change with the one before it.
 */
package com.jalsator.screen.orientation;

public class ScreenOrientationChangedEvent
{
    public final ScreenOrientation current;
    public final ScreenOrientation previous;

    public ScreenOrientationChangedEvent(ScreenOrientation currentOrientation, ScreenOrientation previousOrientation)
    {
        current = currentOrientation;
        previous = previousOrientation;
    }
}
