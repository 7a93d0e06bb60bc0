/*
 * Judges session age against a shared Clock held in a DataStore. A session has expired when its
 * timestamp is older than clock time minus the maximum age, which defaults to one hour in
 * milliseconds.
 */
package com.cybero.chat.channel.session;

import com.jalsator.data.DataStore;
import com.jalsator.time.Clock;

public class SessionHelper {

    protected static final long k_DEFAULT_MAX_SESSION_AGE = 60 * 60 * 1000;

    protected long m_maxSessionAge;
    protected DataStore<Clock> m_clock;

    public SessionHelper(DataStore<Clock> clock) {

        this(clock, k_DEFAULT_MAX_SESSION_AGE);
    }

    public SessionHelper(DataStore<Clock> clock, long maxSessionAge) {

        super();

        m_clock = clock;
        m_maxSessionAge = maxSessionAge;
    }

    public SessionHelper setMaxSessionAge(long maxSessionAge) {

        m_maxSessionAge = maxSessionAge;

        return this;
    }

    public boolean hasExpired(long at) {

        // Without a clock every session counts as expired; e.g. clock 10,000,000 and maximum age
        // 3,600,000 expire anything before 6,400,000.
        return !m_clock.hasData() || at < m_clock.get().getTime() - m_maxSessionAge;
    }

    public long getExpiration() {

        // The cutoff timestamp, or 0 when no clock is set.
        return m_clock.hasData() ? m_clock.get().getTime() - m_maxSessionAge : 0;
    }

    /**
     * Current clock time, or 0 when no clock is set.
     */
    public long getTime() {

        return m_clock.hasData() ? m_clock.get().getTime() : 0;
    }
}
