package com.jalsator.ads.common.delegates;

/**
 * Receives the progress of an ad view: the load result, the start and end of an ad, and the end of
 * ad processing, which comes last whether or not an ad played.
 */
public interface IAdHandler
{
    public void onAdsLoaded(boolean success, boolean hasAds);

    public void onAdStarted();

    public void onAdEnded();

    public void onAdsProcessed();
}
