package com.jalsator.input;

/**
 * What occupies the soft input area: nothing, the keyboard, or a custom input view.
 */
public enum SoftInputState
{
    HIDDEN,
    KEYBOARD,
    CUSTOM
}
