package com.cybero.stubs.cast;

import androidx.mediarouter.media.MediaRouter;

/**
 * Stand-in for what the Cast framework (play-services-cast-framework, real) needs outside the app
 * and cannot have under Robolectric: Google Play services, which its CastContext, sessions and media
 * channel talk to, and a cast device on the network. Not the real Play services; nothing goes on the
 * network. It replaces exactly:
 * <ul>
 * <li>the Play services check of GoogleApiAvailability (ShadowGoogleApiAvailability): present;</li>
 * <li>CastContext (ShadowCastContext): made with the options of the OptionsProvider the manifest
 * names; its session manager is a StandInSessionManager; it adds the device's route provider to
 * the MediaRouter (androidx, real), as Play services does;</li>
 * <li>the device: StandInRouteProvider publishes it as a media route of the receiver's cast
 * category, so the MediaRouteButton shows and its chooser lists it. Choosing it starts a
 * StandInCastSession, whose RemoteMediaClient (the framework's own) talks to StandInCastDevice
 * over the Cast media protocol: the device takes LOAD, PLAY, PAUSE, SEEK, STOP, ... and answers with
 * MEDIA_STATUS, and it keeps the load requests it received.</li>
 * </ul>
 * The shadows are registered with {@code @Config(shadows = {ShadowGoogleApiAvailability.class,
 * ShadowCastContext.class})}. Without {@link #setDevicePresent} no device is on the network.
 */
public final class CastStandIn
{
    private static boolean s_devicePresent;
    private static StandInCastDevice s_device;
    private static StandInRouteProvider s_provider;

    private CastStandIn()
    {
    }

    /**
     * Puts the device on the network (its route is published) or takes it off.
     */
    public static synchronized void setDevicePresent(boolean present)
    {
        s_devicePresent = present;

        if (s_provider != null) s_provider.publish(present);
    }

    public static synchronized boolean isDevicePresent()
    {
        return s_devicePresent;
    }

    /**
     * The device (one per run); what it received stays readable after its session ended.
     */
    public static synchronized StandInCastDevice device()
    {
        if (s_device == null) s_device = new StandInCastDevice();

        return s_device;
    }

    /**
     * Forgets the device, its route and the CastContext, for a new application; the MediaRouter
     * (which outlives an application under Robolectric) starts afresh too.
     */
    public static synchronized void reset()
    {
        s_devicePresent = false;
        s_device = null;
        s_provider = null;
        ShadowCastContext.reset();
        MediaRouter.resetGlobalRouter();
    }

    static synchronized void setProvider(StandInRouteProvider provider)
    {
        s_provider = provider;
        provider.publish(s_devicePresent);
    }
}
