/*
 * Holds one process-wide Otto Bus, created when the class loads and returned by every get call.
 */
package com.jalsator.events;

import com.squareup.otto.Bus;

public final class EventProvider 
{
    private static final Bus k_INSTANCE = new Bus();
    
    private EventProvider()
    {
    	
    }
    
    public static Bus get()
    {
    	return k_INSTANCE;
    }
}
