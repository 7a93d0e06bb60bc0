package com.jalsator.utils.function;

/**
 * Receives a value.
 */
public interface Consumer<T>
{
    void accept(T value);
}
