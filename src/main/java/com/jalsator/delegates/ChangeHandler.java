/*
 * Callback contract that receives one changed value, typed as Object.
 */
package com.jalsator.delegates;

public interface ChangeHandler 
{
    public void onChanged(Object p_value);
}
