package com.jalsator.interfaces;

/**
 * An object with a unique ID.
 */
public interface IIdentifiable
{
    String getID();
}
