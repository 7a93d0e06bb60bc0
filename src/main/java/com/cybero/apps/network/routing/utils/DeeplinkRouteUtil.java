/*
 * Routes an incoming intent by finding the first prefix-map key that its data URI contains, then
 * either opening a video route from a decoded deeplink or opening the mapped value joined to the
 * rest of the URI. route returns true only when a route was opened, and any thrown error yields
 * false.
 */
package com.cybero.apps.network.routing.utils;

import android.content.Intent;

import com.cybero.apps.network.routing.routes.VideoRoute;
import com.jalsator.routing.Router;
import com.valdano.video.deeplink.Deeplink;
import com.valdano.video.deeplink.DeeplinkDecoder;

import java.util.HashMap;

/**
 * This is a utility class to route to an activity based on a deeplink, if possible, otherwise fallback
 * to the backup standard behavior.
 *
 */

public class DeeplinkRouteUtil
{
    protected HashMap<String, String> m_prefixes;

    public DeeplinkRouteUtil(HashMap<String, String> prefixes)
    {
        m_prefixes = prefixes;
    }

    public boolean route(Router router, Intent intent)
    {
        try
        {
            String path = getValidPath(intent);

            if (path != null)
            {
                Deeplink deeplink = new DeeplinkDecoder(path).decode(intent);

                if (deeplink != null)
                {
                    router.open(new VideoRoute().setDeeplink(deeplink));

                    return true;
                }

                // The data is non-null here, since getValidPath returns a key only after checking
                // it.
                String href = intent.getData().toString();

                if (href.contains(path))
                {
                    // Replaces everything up to and including the matched key with its mapped
                    // value, e.g. key "/v/" mapped to "video/" turns "abc/v/42" into "video/42".
                    router.open(m_prefixes.get(path) + href.substring(href.indexOf(path) + path.length()));

                    return true;
                }
            }
        }
        catch (Throwable error)
        {

        }

        return false;
    }

    protected String getValidPath(Intent intent)
    {
        for (String path : m_prefixes.keySet())
        {
            if (intent.getData() == null)
            {
                continue;
            }

            if (intent.getData().toString().contains(path))
            {
                return path;
            }
        }

        return null;
    }
}
