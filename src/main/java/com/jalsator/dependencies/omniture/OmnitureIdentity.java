package com.jalsator.dependencies.omniture;

/**
 * The Adobe Experience Cloud ID of this install, kept once the Identity extension has given it
 * (null until then, or when it could not). Other Adobe services (Adobe Pass) are handed the same ID.
 */
public final class OmnitureIdentity
{
    public static String experienceCloudId;

    private OmnitureIdentity()
    {
    }
}
