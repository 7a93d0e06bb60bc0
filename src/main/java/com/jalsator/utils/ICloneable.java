package com.jalsator.utils;

/**
 * An object that can make a copy of itself.
 */
public interface ICloneable
{
    Object clone();
}
