package com.jalsator.screen.orientation;

/**
 * Orientation of the screen.
 */
public enum ScreenOrientation
{
    PORTRAIT,
    LANDSCAPE
}
