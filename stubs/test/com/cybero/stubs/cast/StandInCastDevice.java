package com.cybero.stubs.cast;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the cast stand-in (see CastStandIn): the cast device, with a media player that plays
 * nothing but keeps its state. It stands where Play services' cast client (com.google.android.gms.cast.zzr,
 * which a CastSession hands its RemoteMediaClient) would be, and speaks the Cast media protocol: it
 * takes LOAD, PLAY, PAUSE, SEEK, STOP, SET_VOLUME, EDIT_TRACKS_INFO and GET_STATUS messages and
 * answers each, a moment later, with a MEDIA_STATUS message (it has no queue: QUEUE_GET_ITEM_IDS
 * gets an empty list). A loaded media is echoed back as sent
 * (custom data included); while playing, its position advances with the clock. Every load request
 * is kept (getLoadRequests) and printed, and so is every other command.
 */
public class StandInCastDevice implements com.google.android.gms.cast.zzr
{
    public static final String FRIENDLY_NAME = "Stand-in TV";

    // supportedMediaCommands: pause, seek, stream volume, stream mute
    private static final int k_COMMANDS = 1 | 2 | 4 | 8;

    private final CastDevice m_castDevice;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final List<JSONObject> m_loads = new ArrayList<>();
    private final Map<String, Cast.MessageReceivedCallback> m_receivers = new HashMap<>();

    private JSONArray m_activeTrackIds = new JSONArray();
    private double m_deviceVolume = 1d;
    private String m_idleReason;
    private JSONObject m_media;
    private long m_mediaSessionId;
    private String m_playerState = "IDLE";
    private double m_position;
    private long m_positionTime;
    private double m_streamVolume = 1d;

    StandInCastDevice()
    {
        m_castDevice = newCastDevice();
    }

    public CastDevice getCastDevice()
    {
        return m_castDevice;
    }

    /**
     * The LOAD messages received, oldest first.
     */
    public synchronized List<JSONObject> getLoadRequests()
    {
        return new ArrayList<>(m_loads);
    }

    /**
     * IDLE, PLAYING, PAUSED (BUFFERING is never reported).
     */
    public synchronized String getPlayerState()
    {
        return m_playerState;
    }

    synchronized double getDeviceVolume()
    {
        return m_deviceVolume;
    }

    synchronized void setDeviceVolume(double volume)
    {
        m_deviceVolume = volume;
        print("device volume " + volume);
    }

    /**
     * The session was ended with stopCasting: the media stops.
     */
    synchronized void stopMedia()
    {
        if (m_media == null) return;

        print("stopped with the end of the session");
        stop();
    }

    // ============================================================================================
    // THE MEDIA CHANNEL (what the RemoteMediaClient sends and receives)
    // ============================================================================================

    @Override
    public Task<Void> zzh(String namespace, String message)
    {
        JSONObject reply;

        try
        {
            reply = receive(new JSONObject(message));
        }
        catch (JSONException e)
        {
            return Tasks.forException(e);
        }

        if (reply != null)
        {
            String text = reply.toString();
            m_handler.post(() -> send(namespace, text));
        }

        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> zzi(String namespace, Cast.MessageReceivedCallback callback)
    {
        synchronized (m_receivers) { m_receivers.put(namespace, callback); }

        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> zzg(String namespace)
    {
        synchronized (m_receivers) { m_receivers.remove(namespace); }

        return Tasks.forResult(null);
    }

    private void send(String namespace, String message)
    {
        Cast.MessageReceivedCallback receiver;

        synchronized (m_receivers) { receiver = m_receivers.get(namespace); }

        if (receiver != null) receiver.onMessageReceived(m_castDevice, namespace, message);
    }

    private synchronized JSONObject receive(JSONObject message) throws JSONException
    {
        String type = message.optString("type");

        switch (type)
        {
            case "LOAD":
                m_loads.add(message);
                m_media = message.getJSONObject("media");
                m_mediaSessionId++;
                m_idleReason = null;
                m_activeTrackIds = message.optJSONArray("activeTrackIds") != null ? message.optJSONArray("activeTrackIds") : new JSONArray();
                setPosition(message.optDouble("currentTime", 0d));
                m_playerState = message.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED";
                print("received LOAD " + message.toString(2));
                break;

            case "PLAY":
                if (m_media == null) break;
                setPosition(getPosition());
                m_playerState = "PLAYING";
                print("received PLAY");
                break;

            case "PAUSE":
                if (m_media == null) break;
                setPosition(getPosition());
                m_playerState = "PAUSED";
                print("received PAUSE");
                break;

            case "SEEK":
                if (m_media == null) break;
                setPosition(message.optDouble("currentTime", getPosition()));
                if ("PLAYBACK_PAUSE".equals(message.optString("resumeState"))) m_playerState = "PAUSED";
                if ("PLAYBACK_START".equals(message.optString("resumeState"))) m_playerState = "PLAYING";
                print("received SEEK to " + m_position + "s");
                break;

            case "STOP":
                print("received STOP");
                stop();
                break;

            case "SET_VOLUME":
                JSONObject volume = message.optJSONObject("volume");
                if (volume != null) m_streamVolume = volume.optDouble("level", m_streamVolume);
                print("received SET_VOLUME " + m_streamVolume);
                break;

            case "EDIT_TRACKS_INFO":
                if (message.has("activeTrackIds")) m_activeTrackIds = message.getJSONArray("activeTrackIds");
                print("received EDIT_TRACKS_INFO " + m_activeTrackIds);
                break;

            case "GET_STATUS":
                break;

            case "QUEUE_GET_ITEM_IDS":
                // No queue: the loaded media is not a queue item.
                return new JSONObject()
                        .put("type", "QUEUE_ITEM_IDS")
                        .put("requestId", message.optLong("requestId", 0L))
                        .put("itemIds", new JSONArray());

            default:
                // Anything else (queue commands, ...) is not supported: the status is sent back
                // unchanged.
                print("received unsupported " + type);
                break;
        }

        return status(message.optLong("requestId", 0L));
    }

    private void stop()
    {
        m_media = null;
        m_playerState = "IDLE";
        m_idleReason = "CANCELLED";
        setPosition(0d);
    }

    private JSONObject status(long requestId) throws JSONException
    {
        JSONArray statuses = new JSONArray();

        if (m_media != null)
        {
            statuses.put(new JSONObject()
                    .put("mediaSessionId", m_mediaSessionId)
                    .put("playbackRate", 1)
                    .put("playerState", m_playerState)
                    .put("currentTime", getPosition())
                    .put("supportedMediaCommands", k_COMMANDS)
                    .put("volume", new JSONObject().put("level", m_streamVolume).put("muted", false))
                    .put("activeTrackIds", m_activeTrackIds)
                    .put("media", m_media));
        }
        else if (m_idleReason != null)
        {
            // The end of the media session: IDLE with its reason, and no media.
            statuses.put(new JSONObject()
                    .put("mediaSessionId", m_mediaSessionId)
                    .put("playerState", "IDLE")
                    .put("idleReason", m_idleReason)
                    .put("currentTime", 0)
                    .put("supportedMediaCommands", k_COMMANDS)
                    .put("volume", new JSONObject().put("level", m_streamVolume).put("muted", false)));
        }

        return new JSONObject()
                .put("type", "MEDIA_STATUS")
                .put("requestId", requestId)
                .put("status", statuses);
    }

    /**
     * Seconds into the media; it advances while playing.
     */
    private double getPosition()
    {
        if (!"PLAYING".equals(m_playerState)) return m_position;

        return m_position + (SystemClock.elapsedRealtime() - m_positionTime) / 1000d;
    }

    private void setPosition(double seconds)
    {
        m_position = seconds;
        m_positionTime = SystemClock.elapsedRealtime();
    }

    private static void print(String text)
    {
        System.out.println("cast stand-in (" + FRIENDLY_NAME + "): " + text);
    }

    /**
     * CastDevice has no public constructor; the device's own is used (no address: it is not on a
     * real network).
     */
    private static CastDevice newCastDevice()
    {
        try
        {
            for (Constructor<?> constructor : CastDevice.class.getDeclaredConstructors())
            {
                Class<?>[] types = constructor.getParameterTypes();

                if (types.length < 6 || types[0] != String.class) continue;

                Object[] args = new Object[types.length];

                for (int i = 0; i < types.length; i++)
                {
                    if (types[i] == int.class) args[i] = 0;
                    else if (types[i] == boolean.class) args[i] = false;
                    else if (types[i] == List.class) args[i] = new ArrayList<>();
                }

                args[0] = "stand-in-cast-device";    // device id
                args[1] = "";                        // host address
                args[2] = FRIENDLY_NAME;             // friendly name
                args[3] = "Stand-in receiver";       // model name
                args[4] = "1.0";                     // device version

                constructor.setAccessible(true);

                return (CastDevice) constructor.newInstance(args);
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }

        throw new IllegalStateException("no CastDevice constructor");
    }

    // ============================================================================================
    // THE REST OF THE CAST CLIENT (receiver application state), not used by the media channel
    // ============================================================================================

    @Override
    public double zza()
    {
        return getDeviceVolume();
    }

    @Override
    public int zzb()
    {
        return -1;
    }

    @Override
    public int zzc()
    {
        return -1;
    }

    @Override
    public ApplicationMetadata zzd()
    {
        return null;
    }

    @Override
    public Task<Void> zze()
    {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> zzf()
    {
        return Tasks.forResult(null);
    }

    @Override
    public String zzj()
    {
        return null;
    }

    @Override
    public void zzk(com.google.android.gms.cast.zzq listener)
    {
    }

    @Override
    public boolean zzl()
    {
        return false;
    }

    @Override
    public boolean zzm()
    {
        return false;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ApiKey getApiKey()
    {
        return null;
    }
}
