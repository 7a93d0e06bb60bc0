package com.jalsator.intents;

import android.content.Context;

import java.net.URI;

/**
 * Opens URLs in the app that handles them (usually the browser).
 */
public final class URLIntentFactory
{
    private URLIntentFactory()
    {
    }

    /**
     * Opens the URL. A null or empty URL does nothing; failure to start is ignored.
     */
    public static void createAndStart(Context context, String url)
    {
        if (url == null || url.isEmpty()) return;

        URLIntent.createAndStart(context, url);
    }

    /**
     * Opens the URL, resolved against the base URL when it is relative (e.g. "/shows/x" against
     * "https://www.example.com/" gives "https://www.example.com/shows/x").
     */
    public static void createAndStart(Context context, String url, String baseURL)
    {
        if (url == null || url.isEmpty()) return;

        String resolved = url;

        try {
            URI uri = URI.create(url);
            if (!uri.isAbsolute() && baseURL != null) resolved = URI.create(baseURL).resolve(uri).toString();
        }
        catch (IllegalArgumentException e) {
            // not a parseable URI: opened as given
        }

        URLIntent.createAndStart(context, resolved);
    }
}
