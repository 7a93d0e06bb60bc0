/*
 * Gets the current geolocation string asynchronously and merges overlapping requests into one
 * fetch. Each get call queues a callback in the shared static s_pending list. Only the call that
 * finds the list empty registers the completion listener and runs LocationServices.fetchLocation
 * on a new thread. That listener drains the list, and each callback posts to its caller's Handler,
 * where the location is read and dispatched, or DEFAULT_GEOLOCATION when it is null.
 */
package com.valdano.geo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.jalsator.data.AsyncDataHandler;
import com.valdano.android.adobe.LocationServices;

public class GeoLocationService
{
    public static String DEFAULT_GEOLOCATION = "us";
    
    /**
     * Also serves as the lock. A non-empty list means a fetch is already running: three calls
     * before completion start one thread, and all three get a result.
     */
    private static final List<Runnable> s_pending = new ArrayList<Runnable>();
    
    /**
     * The calling thread needs a Looper, because the result is posted back to it through the
     * Handler.
     */
    public void get(final AsyncDataHandler p_handler)
    {
        this.get(new Handler(Looper.myLooper()), p_handler);
    }
    
    public void get(final Handler p_threadHandler, final AsyncDataHandler p_handler)
    {
        final boolean startFetch;
        synchronized (s_pending)
        {
            startFetch = s_pending.isEmpty();
            s_pending.add(new Runnable()
            {
                public void run()
                {
                    p_threadHandler.post(new Runnable() {
                        public void run() 
                        { 
                            String location = LocationServices.getCurrentLocation();
                            p_handler.dispatchSuccessAndFinished(location == null ? DEFAULT_GEOLOCATION : location); 
                        }
                    });
                }
            });
        }
        if (!startFetch)
        {
            return;
        }
        
        LocationServices.setOnFetchLocationCompleteListener(new LocationServices.OnFetchLocationComplete()
            {
                public void onFethComplete()
                {
                    List<Runnable> done;
                    synchronized (s_pending)
                    {
                        // The list is copied and cleared under the lock and then run outside it,
                        // so a get arriving after the clear starts a fresh fetch.
                        done = new ArrayList<Runnable>(s_pending);
                        s_pending.clear();
                    }
                    for (Runnable r : done)
                    {
                        r.run();
                    }
                }
            });
        
        // Fetch off the calling thread; the result is posted back through p_threadHandler
        new Thread(new Runnable()
        {
            public void run()
            {
                LocationServices.fetchLocation();
            }
        }).start();
    }
}
