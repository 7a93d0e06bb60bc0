package com.jalsator.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a phone number filled in (the user places the call).
 */
public final class CallIntentFactory
{
    private CallIntentFactory()
    {
    }

    /**
     * A null or empty number does nothing; failure to start is ignored.
     */
    public static void createAndStart(Context context, String number)
    {
        if (number == null || number.isEmpty()) return;

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        }
        catch (RuntimeException e) {
            // no dialer
        }
    }
}
