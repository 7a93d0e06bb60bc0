package com.jalsator.interfaces;

/**
 * An object that releases its resources, subscriptions and children when destroy is called.
 */
public interface IDestroyable
{
    void destroy();
}
