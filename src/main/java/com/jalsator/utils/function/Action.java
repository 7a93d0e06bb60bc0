package com.jalsator.utils.function;

/**
 * An action to perform, without arguments.
 */
public interface Action
{
    void perform();
}
