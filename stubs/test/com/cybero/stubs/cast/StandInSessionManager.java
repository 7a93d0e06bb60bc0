package com.cybero.stubs.cast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the cast stand-in (see CastStandIn): the session manager of the stand-in CastContext. The
 * device's route being chosen starts a cast session with it, connected a moment later; the route
 * being left (or endCurrentSession, which leaves it) ends the session. Listeners hear of both, as
 * from the real framework.
 */
class StandInSessionManager extends SessionManager
{
    private final Context m_context;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<CastSession>> m_listeners = new ArrayList<>();
    private final CastOptions m_options;
    private int m_sessionCount;
    private StandInCastSession m_session;

    StandInSessionManager(Context context, CastOptions options)
    {
        super(null, context);

        m_context = context;
        m_options = options;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass)
    {
        if (sessionClass.isAssignableFrom(CastSession.class) && !m_listeners.contains(listener))
        {
            m_listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    @Override
    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass)
    {
        m_listeners.remove(listener);
    }

    @Override
    public CastSession getCurrentCastSession()
    {
        return m_session;
    }

    @Override
    public Session getCurrentSession()
    {
        return m_session;
    }

    /**
     * Leaves the device's route; stopCasting also stops the media on the device.
     */
    @Override
    public void endCurrentSession(boolean stopCasting)
    {
        if (m_session != null)
        {
            MediaRouter.getInstance(m_context).unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
    }

    /**
     * The device's route was chosen.
     */
    void start(StandInCastDevice device)
    {
        if (m_session != null) return;

        StandInCastSession session = new StandInCastSession(m_context, m_options, "stand-in-session-" + (++m_sessionCount), device);
        m_session = session;

        for (SessionManagerListener<CastSession> listener : new ArrayList<>(m_listeners)) listener.onSessionStarting(session);

        m_handler.post(() ->
        {
            if (m_session != session) return;

            session.connect();

            for (SessionManagerListener<CastSession> listener : new ArrayList<>(m_listeners)) listener.onSessionStarted(session, session.getSessionId());
        });
    }

    /**
     * The device's route was left.
     */
    void end(boolean stopCasting)
    {
        StandInCastSession session = m_session;

        if (session == null) return;

        for (SessionManagerListener<CastSession> listener : new ArrayList<>(m_listeners)) listener.onSessionEnding(session);

        if (stopCasting) session.getCastDeviceStandIn().stopMedia();

        session.disconnect();
        m_session = null;

        for (SessionManagerListener<CastSession> listener : new ArrayList<>(m_listeners)) listener.onSessionEnded(session, 0);
    }
}
