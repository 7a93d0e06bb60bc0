package com.jalsator.intents;

import android.content.Context;

/**
 * Shares text through the apps that accept plain text.
 */
public final class ShareIntentFactory
{
    private ShareIntentFactory()
    {
    }

    /**
     * The title goes in as the subject. Failure to start is ignored.
     */
    public static void createAndStart(Context context, String title, String text)
    {
        try {
            ShareIntent.createAndStart(context, title, text);
        }
        catch (RuntimeException e) {
            // no app to share with
        }
    }
}
