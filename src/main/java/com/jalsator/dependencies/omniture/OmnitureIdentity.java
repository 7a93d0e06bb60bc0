package com.jalsator.dependencies.omniture;

/**
 * The Adobe Experience Cloud visitor id, kept once the analytics SDK has given it (null until then).
 */
public class OmnitureIdentity
{
    public static String experienceCloudId;
}
