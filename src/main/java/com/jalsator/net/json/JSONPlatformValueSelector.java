package com.jalsator.net.json;

import android.content.res.Configuration;
import android.content.res.Resources;

import org.json.JSONObject;

/**
 * Selects the platform entry of a JSON object keyed by platform ("phone", "tablet" or "tv"), for
 * the platform of this device as the system configuration reports it. A value that is not an
 * object, or has no entry for the platform, is returned as it is.
 */
public class JSONPlatformValueSelector implements IJSONValueSelector
{
    protected String m_platform;

    public JSONPlatformValueSelector()
    {
        Configuration config = Resources.getSystem().getConfiguration();
        int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if ((config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            m_platform = "tv";
        }
        else if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            m_platform = "tablet";
        }
        else {
            m_platform = "phone";
        }
    }

    @Override
    public Object get(Object p_input)
    {
        if (p_input instanceof JSONObject && ((JSONObject) p_input).has(m_platform)) {
            return ((JSONObject) p_input).opt(m_platform);
        }

        return p_input;
    }
}
