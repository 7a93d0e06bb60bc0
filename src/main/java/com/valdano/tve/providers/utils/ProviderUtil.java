/*
 * Static helpers that filter, look up and sort Provider lists. Every list-returning helper builds
 * a new list and leaves the input unchanged.
 */
package com.valdano.tve.providers.utils;

import com.valdano.android.adobe.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProviderUtil
{
    /**
     * Country code getPrimaryProviders uses when geo is null; public and non-final, so it can be
     * reassigned.
     */
    public static String DEFAULT_GEOLOCATION = "us";

    /**
     * Keeps the providers whose isInDarkPhase is true, in input order; an empty input gives an
     * empty list.
     */
    public static ArrayList<Provider> getDarkPhaseProviders (ArrayList<Provider> providers)
    {
        ArrayList<Provider> matches = new ArrayList<Provider>();

        for (Provider provider : providers)
        {
            if (provider.isInDarkPhase())
            {
                matches.add(provider);
            }
        }

        return matches;
    }

    public static boolean hasProvider (ArrayList<Provider> providers, String id)
    {
        return getProviderByID(providers, id) != null;
    }

    /**
     * Matches on the MVPD id, ignoring case and surrounding whitespace on both sides, and returns
     * the first match or null. Example: id " abc " matches mvpd "ABC". A null id returns null
     * without scanning.
     */
    public static Provider getProviderByID (ArrayList<Provider> providers, String id)
    {
        if (id == null) return null;

        for (Provider provider : providers)
        {
            if (provider.getMvpd().trim().equalsIgnoreCase(id.trim())) return provider;
        }

        return null;
    }

    /**
     * Returns a copy sorted case-insensitively by display name; Collections.sort is stable, so
     * names that are equal after lower-casing keep their input order.
     */
    public static ArrayList<Provider> getProvidersByName (ArrayList<Provider> providers)
    {
        ArrayList<Provider> sorted = new ArrayList<Provider>();
        sorted.addAll(providers);

        Collections.sort(sorted, new Comparator<Provider>()
        {
            @Override
            public int compare(Provider provider1, Provider provider2)
            {
                return provider1.getDisplayName().toLowerCase().compareTo(provider2.getDisplayName().toLowerCase());
            }
        });

        return sorted;
    }

    /**
     * Keeps providers with a primaryOrder above zero that list geo among their country codes, then
     * sorts them by ascending primaryOrder.
     */
    public static ArrayList<Provider> getPrimaryProviders(String geo, ArrayList<Provider> providers)
    {
        ArrayList<Provider> primary = new ArrayList<Provider>();

        if (geo == null) geo = DEFAULT_GEOLOCATION;

        for (Provider provider : providers)
        {
            if (provider.getPrimaryOrder() > 0)
            {
                String[] codes = provider.getCountryCodes();

                for (String code : codes)
                {
                    // A provider that lists geo more than once is added once per matching code.
                    if (code.equalsIgnoreCase(geo)) primary.add(provider);
                }
            }
        }

        Collections.sort(primary, new Comparator<Provider>()
        {
            @Override
            public int compare(Provider provider1, Provider provider2)
            {
                // Subtraction gives ascending order: orders 3 and 1 yield 2, so the provider with
                // order 1 sorts first.
                return provider1.getPrimaryOrder() - provider2.getPrimaryOrder();
            }
        });

        return primary;
    }

    /**
     * Same case-insensitive ordering as getProvidersByName, also done on a copy.
     */
    public static ArrayList<Provider> sortByDisplayName (ArrayList<Provider> providers)
    {
        ArrayList<Provider> sorted = new ArrayList<Provider>();
        sorted.addAll(providers);

        Collections.sort(sorted, new Comparator<Provider>()
        {
            @Override
            public int compare(Provider provider1, Provider provider2)
            {
                return provider1.getDisplayName().toLowerCase().compareTo(provider2.getDisplayName().toLowerCase());
            }
        });

        return sorted;
    }
}
