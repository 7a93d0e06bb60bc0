package com.jalsator.dependencies.google.cast.connection;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jalsator.events.RxBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Follows the Cast framework's session manager and keeps the current cast session. Every change of
 * that session is posted on this bus as a CastConnectionStateChangedEvent. Nothing happens before
 * init, which needs Google Play services, has given it the CastContext.
 */
public class CastConnectionManager extends RxBus implements SessionManagerListener<CastSession>
{
    protected boolean m_active;
    protected CastSession m_castSession;
    protected Context m_context;
    protected SessionManager m_sessionManager;

    public CastConnectionManager(Context context)
    {
        m_context = context.getApplicationContext();
    }

    //region PROPERTIES

    public CastSession getCastSession()
    {
        return m_castSession;
    }

    public CastDevice getCastDevice()
    {
        return (m_castSession == null) ? null : m_castSession.getCastDevice();
    }

    /**
     * True while the cast session is connected, so media can be sent to the device.
     */
    public boolean canCastMedia()
    {
        return (m_castSession != null) && m_castSession.isConnected();
    }

    /**
     * True when the receiver reports a media session (something is loaded on the device).
     */
    public boolean hasMediaSession()
    {
        RemoteMediaClient client = (m_castSession == null) ? null : m_castSession.getRemoteMediaClient();

        return (client != null) && client.hasMediaSession();
    }

    /**
     * The activity is in front (true) or gone (false). Only while active does the manager listen to
     * the session manager; becoming active again picks up a session that changed meanwhile.
     */
    public void setActive(boolean value)
    {
        if (value != m_active)
        {
            m_active = value;

            if (m_sessionManager != null)
            {
                if (value)
                {
                    listen();
                }
                else
                {
                    m_sessionManager.removeSessionManagerListener(this, CastSession.class);
                }
            }
        }
    }

    //endregion

    //region COMMANDS

    /**
     * Gets the CastContext (its options come from the OptionsProvider named in the manifest). Emits
     * true once it is there, or false when the Cast framework cannot start; it never errors.
     */
    public Observable<Boolean> init(Context context)
    {
        if (m_sessionManager != null) return Observable.just(true);

        return Observable.create(emitter ->
        {
            try
            {
                // The framework loads its module on the executor; the io pool serves for that.
                CastContext.getSharedInstance(context.getApplicationContext(), command -> Schedulers.io().scheduleDirect(command))
                        .addOnCompleteListener(task ->
                        {
                            // The listener runs on the main thread.
                            if (task.isSuccessful() && (task.getResult() != null))
                            {
                                m_sessionManager = task.getResult().getSessionManager();

                                if (m_active) listen();

                                emitter.onNext(true);
                            }
                            else
                            {
                                emitter.onNext(false);
                            }

                            emitter.onComplete();
                        });
            }
            catch (Throwable ignored)
            {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
    }

    /**
     * Ends the cast session and stops the media on the receiver.
     */
    public void disconnect()
    {
        if (m_sessionManager != null)
        {
            m_sessionManager.endCurrentSession(true);
        }
    }

    //endregion

    //region PROTECTED

    protected void listen()
    {
        m_sessionManager.addSessionManagerListener(this, CastSession.class);

        setCastSession(m_sessionManager.getCurrentCastSession());
    }

    protected void setCastSession(CastSession session)
    {
        if (session != m_castSession)
        {
            m_castSession = session;

            post(new CastConnectionStateChangedEvent());
        }
    }

    //endregion

    //region SessionManagerListener

    @Override
    public void onSessionStarting(CastSession session)
    {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId)
    {
        setCastSession(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error)
    {
        setCastSession(null);
    }

    @Override
    public void onSessionEnding(CastSession session)
    {
        // Playback goes back to the phone as soon as the session is on its way out.
        setCastSession(null);
    }

    @Override
    public void onSessionEnded(CastSession session, int error)
    {
        setCastSession(null);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId)
    {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended)
    {
        setCastSession(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error)
    {
        setCastSession(null);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason)
    {
        // The session is kept, but it cannot cast until it resumes.
        post(new CastConnectionStateChangedEvent());
    }

    //endregion
}
