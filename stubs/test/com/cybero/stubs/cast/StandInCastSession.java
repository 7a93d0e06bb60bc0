package com.cybero.stubs.cast;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Part of the cast stand-in (see CastStandIn): a cast session with the stand-in device. Once
 * connected, its RemoteMediaClient (the framework's own) is joined to the device the way a real
 * CastSession joins it to Play services' cast client; the device's volume is the session volume.
 */
class StandInCastSession extends CastSession
{
    private final StandInCastDevice m_device;
    private final RemoteMediaClient m_client;
    private boolean m_connected;

    StandInCastSession(Context context, CastOptions options, String sessionId, StandInCastDevice device)
    {
        // No Play services module is found; the session works without it.
        super(context, CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()), sessionId, options, null, null);

        m_device = device;
        m_client = new RemoteMediaClient(new com.google.android.gms.cast.internal.zzas(null));
    }

    StandInCastDevice getCastDeviceStandIn()
    {
        return m_device;
    }

    void connect()
    {
        m_connected = true;
        m_client.zzr(m_device);
        m_client.zzo();
    }

    void disconnect()
    {
        m_connected = false;
        m_client.zzr(null);
    }

    @Override
    public RemoteMediaClient getRemoteMediaClient()
    {
        return m_connected ? m_client : null;
    }

    @Override
    public CastDevice getCastDevice()
    {
        return m_device.getCastDevice();
    }

    @Override
    public boolean isConnected()
    {
        return m_connected;
    }

    @Override
    public boolean isConnecting()
    {
        return false;
    }

    @Override
    public boolean isDisconnected()
    {
        return !m_connected;
    }

    @Override
    public double getVolume()
    {
        return m_device.getDeviceVolume();
    }

    @Override
    public void setVolume(double volume)
    {
        m_device.setDeviceVolume(volume);
    }
}
