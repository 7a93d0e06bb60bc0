package com.valdano.android.adobe;

import com.valdano.geo.data.Location;
import com.valdano.geo.services.LocationService;

import okhttp3.OkHttpClient;

/**
 * Looks up the device's country from its network address (the geo service) and keeps it; a
 * listener is told when a fetch is complete. fetchLocation blocks: call it off the main thread.
 */
public class LocationServices
{
	public interface OnFetchLocationComplete
	{
		void onFethComplete();
	}

	private static volatile String currentLocation;
	private static OnFetchLocationComplete listener;

	public static void setOnFetchLocationCompleteListener(OnFetchLocationComplete p_listener)
	{
		listener = p_listener;
	}

	/**
	 * The country code found by the last fetch; null before one or when it failed.
	 */
	public static String getCurrentLocation()
	{
		return currentLocation;
	}

	public static void fetchLocation()
	{
		try
		{
			Location location = new LocationService(new OkHttpClient()).execute().blockingFirst();
			currentLocation = location.getCountry();
		}
		catch (Throwable error)
		{
			currentLocation = null;
		}
		OnFetchLocationComplete p_listener = listener;
		if (p_listener != null) p_listener.onFethComplete();
	}
}
