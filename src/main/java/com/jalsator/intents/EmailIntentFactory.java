package com.jalsator.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts writing an email to an address in the user's mail app.
 */
public final class EmailIntentFactory
{
    private EmailIntentFactory()
    {
    }

    /**
     * A null or empty address does nothing; failure to start is ignored.
     */
    public static void createAndStart(Context context, String address)
    {
        if (address == null || address.isEmpty()) return;

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        }
        catch (RuntimeException e) {
            // no mail app
        }
    }
}
