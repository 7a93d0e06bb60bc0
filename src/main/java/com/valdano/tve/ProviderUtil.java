package com.valdano.tve;

import android.content.Context;
import android.util.DisplayMetrics;

import com.valdano.android.adobe.Image;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProviderUtil
{
	public static String DEFAULT_GEOLOCATION = "us";
	
	/**
	 * Returns a sorted copy and leaves the caller's list in its order.
	 */
	public static ArrayList<Provider> getAlphaSortedList(ArrayList<Provider> p_providers)
	{
		ArrayList<Provider> data = new ArrayList<Provider>();
		data.addAll(p_providers);
		
		Collections.sort(data, new Comparator<Provider>()
		{
			@Override
			public int compare(Provider o1, Provider o2)
			{
				// Compares lower-cased names, so case does not affect the order.
				return o1.getDisplayName().toLowerCase().compareTo(o2.getDisplayName().toLowerCase());
			}
		});
		
		return data;
	}
	
	/**
	 * Returns the URL for the cobrand image if available,
	 * falling back to the low density image on high density screens
	 * @param p_provider
	 * @return The URL String if available, or null
	 */
	public static String getCoBrandingImageURL(Provider p_provider, Context p_context)
	{
		DisplayMetrics metrics = p_context.getResources().getDisplayMetrics();
		// Only densities strictly above DENSITY_HIGH count as high. An hdpi screen asks for the
		// low-density image directly.
		boolean highDensity = metrics.densityDpi > DisplayMetrics.DENSITY_HIGH;
		Image img = p_provider.getCobrandImage(highDensity);
		
		if (highDensity && img == null)
		{
			img = p_provider.getCobrandImage(false);
		}
		
		return img == null ? null : img.getUrl();
	}
	
	/**
	 * Returns the URL for the picker image if available,
	 * falling back to the low density image on high density screens
	 * @param p_provider
	 * @return The URL String if available, or null
	 */
	public static String getPickerImageURL(Provider p_provider, Context p_context)
	{
		DisplayMetrics metrics = p_context.getResources().getDisplayMetrics();
		boolean highDensity = metrics.densityDpi > DisplayMetrics.DENSITY_HIGH;
		Image img = p_provider.getPickerImage(highDensity);
		
		if (highDensity && img == null)
		{
			img = p_provider.getPickerImage(false);
		}
		
		return img == null ? null : img.getUrl();
	}
	
	public static ArrayList<Provider> getPrimaryList(String p_geoLocation, ArrayList<Provider> p_providers)
	{
		// A null location falls back to DEFAULT_GEOLOCATION, which is "us".
		String geoLocation = p_geoLocation == null ? DEFAULT_GEOLOCATION : p_geoLocation;
		
		ArrayList<Provider> data = new ArrayList<Provider>();
		
		for (Provider provider : p_providers)
		{
			if (provider.isPrimary())
			{
				String[] countries = provider.getCountryCodes();
				
				// A provider listing the location more than once is added once for each match.
				for (String country : countries)
				{
					if (country.equalsIgnoreCase(geoLocation))
					{
						data.add(provider);
					}
				}
			}
		}
		
		// Keeps only primary providers for the location, in ascending getPrimaryOrder.
		Collections.sort(data, new Comparator<Provider>()
		{
			@Override
			public int compare(Provider o1, Provider o2)
			{
				return o1.getPrimaryOrder() - o2.getPrimaryOrder();
			}
		});
		
		return data;
	}
	
	public static Provider getProviderByMVPDID(String p_ID, ArrayList<Provider> p_providers)
	{
		// A null ID returns null without scanning the list.
		if (p_ID != null)
		{
			for (Provider provider : p_providers)
			{
				// matches treats p_ID as a regular expression that must cover the whole MVPD. For
				// example, "abc" does not match "abcd".
				if (provider.getMVPD().matches(p_ID))
				{
					return provider;
				}
			}
		}
		
		return null;
	}
}
