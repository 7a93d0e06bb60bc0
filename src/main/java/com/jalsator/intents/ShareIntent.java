/*
 * Builds a plain-text ACTION_SEND intent that carries a subject and a body, and can start it
 * directly from any Context.
 */
package com.jalsator.intents;

import android.content.Context;
import android.content.Intent;

public class ShareIntent extends Intent
{
    /*****************************************************************************
    constructors
    *****************************************************************************/
    public ShareIntent(String p_title, String p_text)
    {
        super(android.content.Intent.ACTION_SEND);
        
        // The MIME type limits the offered targets to apps that accept plain text.
        setType("text/plain");
        
        putExtra(android.content.Intent.EXTRA_TEXT, p_text);
        putExtra(android.content.Intent.EXTRA_SUBJECT, p_title);
    }
    
    /*****************************************************************************
    static
    *****************************************************************************/
    public static void createAndStart(Context p_context, String p_title, String p_text)
    {
        Intent intent = new ShareIntent(p_title, p_text);

        // NEW_TASK lets the activity start from a non-Activity Context, such as an application or
        // service context; without it startActivity throws there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        p_context.startActivity(intent);
    }
}
