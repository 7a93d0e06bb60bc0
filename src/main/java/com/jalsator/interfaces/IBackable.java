package com.jalsator.interfaces;

/**
 * An object that can handle a back press itself.
 */
public interface IBackable
{
    /**
     * @return true when the back press was handled here, false to let the caller handle it
     */
    boolean goBack();
}
