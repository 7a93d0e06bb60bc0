package com.jalsator.ads.common.delegates;

/**
 * IAdHandler whose callbacks do nothing, so a handler overrides only those it needs.
 */
public abstract class AdHandler implements IAdHandler
{
    @Override
    public void onAdsLoaded(boolean success, boolean hasAds)
    {
    }

    @Override
    public void onAdStarted()
    {
    }

    @Override
    public void onAdEnded()
    {
    }

    @Override
    public void onAdsProcessed()
    {
    }
}
