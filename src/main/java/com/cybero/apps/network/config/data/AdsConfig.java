/*
 * Holds decoded ad settings; google and simple start as empty objects, while auditude and userID
 * stay null until assigned.
 */
package com.cybero.apps.network.config.data;

import com.cybero.dependencies.auditude.ssai.config.AuditudeConfig;
import com.jalsator.ads.simple.config.SimpleAdConfig;
import com.jalsator.dependencies.google.ads.config.GoogleAdConfig;

public class AdsConfig
{
    public AuditudeConfig auditude;
    public GoogleAdConfig google = new GoogleAdConfig();
    public SimpleAdConfig simple = new SimpleAdConfig();
	public String userID;
}
