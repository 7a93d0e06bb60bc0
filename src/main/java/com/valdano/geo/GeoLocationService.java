package com.valdano.geo;

import android.os.Handler;
import android.os.Looper;

import com.jalsator.data.AsyncDataHandler;
import com.valdano.android.adobe.LocationServices;

public class GeoLocationService
{
    public static String DEFAULT_GEOLOCATION = "us";
    
    public void get(final AsyncDataHandler p_handler)
    {
        this.get(new Handler(Looper.myLooper()), p_handler);
    }
    
    public void get(final Handler p_threadHandler, final AsyncDataHandler p_handler)
    {
        LocationServices.setOnFetchLocationCompleteListener(new LocationServices.OnFetchLocationComplete()
            {
                public void onFethComplete()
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
