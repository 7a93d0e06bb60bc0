/*
 * Callback contract called with no arguments to signal that something has completed.
 */
package com.jalsator.delegates;

public interface CompletedHandler 
{
    public void onCompleted();
}
