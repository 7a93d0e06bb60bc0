/*
 * Wraps a URL string in an ACTION_VIEW intent and starts it, so the system picks an app able to
 * open that address.
 */
package com.jalsator.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class URLIntent extends Intent
{
    /*****************************************************************************
    constructors
    *****************************************************************************/
    public URLIntent(String p_URL)
    {
        super(Intent.ACTION_VIEW, Uri.parse(p_URL));
    }
    
    /*****************************************************************************
    static
    *****************************************************************************/
    public static void createAndStart(Context p_context, String p_URL)
    {
        // Any Throwable from startActivity, for example when no app handles the URI, is swallowed,
        // so the caller gets no sign that nothing opened.
        try
        {
            p_context.startActivity(new URLIntent(p_URL));
        }
        catch(Throwable exception)
        {
            // failures to start the activity are ignored
        }
    }
}
