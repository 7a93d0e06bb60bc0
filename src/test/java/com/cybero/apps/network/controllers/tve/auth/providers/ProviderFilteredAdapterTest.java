/*
 * Builds an adapter over four providers, runs queries through its Filter using the filter()
 * helper, which waits until each result is published, and reads the names the adapter shows after
 * each one. All queries go through the same filter one after another, and each result matches its
 * own query on the full list: "riverb" after "RIVER" keeps one name, "bend" keeps none, and ""
 * brings all four back in their first order.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.RuntimeEnvironment;

import com.valdano.android.adobe.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Provider search: typing narrows the list to the providers whose name starts with the text,
 * ignoring case, and clearing the text brings the whole list back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderFilteredAdapterTest
{
    @Test
    public void searchNarrowsToNamePrefixIgnoringCaseAndEmptyTextRestoresAll() throws Exception
    {
        // "Ri" is shorter than "RIVER", so a prefix match leaves it out; "Lanternfly Fiber" fails
        // on its first letter.
        ProviderFilteredAdapter adapter = new ProviderFilteredAdapter(RuntimeEnvironment.getApplication(),
            new ArrayList<>(Arrays.asList(provider("Riverbend Cable"), provider("Lanternfly Fiber"), provider("Rivertown TV"), provider("Ri"))));
        Filter filter = adapter.getFilter();

        filter(filter, "RIVER");
        assertEquals(Arrays.asList("Riverbend Cable", "Rivertown TV"), names(adapter));

        filter(filter, "riverb");
        assertEquals(Arrays.asList("Riverbend Cable"), names(adapter));

        // "bend" is inside "Riverbend Cable" but not at its start, so nothing matches.
        filter(filter, "bend");
        assertEquals(Arrays.asList(), names(adapter));

        filter(filter, "");
        assertEquals(Arrays.asList("Riverbend Cable", "Lanternfly Fiber", "Rivertown TV", "Ri"), names(adapter));
    }

    /**
     * The mvpd is the name in lower case with spaces turned into hyphens, so "Riverbend Cable"
     * becomes "riverbend-cable".
     */
    private static Provider provider(String name)
    {
        Provider provider = new Provider();
        provider.setDisplayName(name);
        provider.setMvpd(name.toLowerCase().replace(' ', '-'));
        return provider;
    }

    private static List<String> names(ProviderFilteredAdapter adapter)
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((Provider) adapter.getItem(i)).getDisplayName());
        return names;
    }

    /** Filtering runs on a worker thread and publishes on the main looper. */
    private static void filter(Filter filter, String text) throws InterruptedException
    {
        // A one-element array lets the listener lambda set the flag. The wait ends after 5
        // seconds, and the assertion fails if the listener never ran.
        boolean[] done = {false};
        filter.filter(text, count -> done[0] = true);
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(true, done[0]);
    }
}
