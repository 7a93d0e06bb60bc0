package com.jalsator.utils;

import android.content.Context;
import android.os.Build;

/**
 * Builds the User-Agent the app's HTTP client sends.
 */
public final class UserAgentFactory
{
    private UserAgentFactory()
    {
    }

    /**
     * "&lt;app label&gt;/&lt;version name&gt; (Android &lt;release&gt;; &lt;manufacturer&gt; &lt;model&gt;)".
     * Characters a header value may not hold are replaced with '?'.
     */
    public static String create(Context context)
    {
        String label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String agent = label + "/" + AppInfo.get(context).versionName
            + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";

        StringBuilder builder = new StringBuilder(agent.length());

        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            builder.append(c >= 0x20 && c < 0x7f ? c : '?');
        }

        return builder.toString();
    }
}
