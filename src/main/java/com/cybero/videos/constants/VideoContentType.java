/*
 * Maps the content-type code found in video data to a fixed set of types, each carrying a display
 * label and two analytics strings.
 */
package com.cybero.videos.constants;

public enum VideoContentType
{

    /**
     * Arguments are value, display name, analytics name and analytics type. Some types share
     * analytics values; for example, EPI and PRE both report episodes and episode.
     */
    EPI("EPI", "Episode", "episodes", "episode"), LIVE_STREAM("STREAM", "STREAM", "marathon",
            "live"), PRE("PRE", "Premiere", "episodes", "episode"), CLI("CLI", "Clip", "clips",
            "clip"), TVE("TVE", "WATCH [AS]", "watchas", "episode"), SIMULCAST("SIMULCAST",
            "SIMULCAST", "simulcast", "live"), UNKNOWN("", "", "", "");

    private String analyticsName, displayName, value, analyticsType;

    private VideoContentType(String p_value, String p_dislayName, String p_analyticsName,
            String p_analyticType)
    {
        analyticsName = p_analyticsName;
        analyticsType = p_analyticType;
        displayName = p_dislayName;
        value = p_value;
    }

    public String getAnalyticsName()
    {
        return analyticsName;
    }

    public String getAnalyticsType()
    {
        return analyticsType;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * Codes are compared case-insensitively, so epi gives EPI. A null code, or one that matches no
     * type, gives UNKNOWN.
     */
    public static VideoContentType create(String p_value)
    {
        for (VideoContentType type : values())
            if (type.value.equalsIgnoreCase(p_value)) return type;
        return UNKNOWN;
    }
}
