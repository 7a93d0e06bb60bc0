package com.cybero.chat.user.ban;

import com.google.firebase.database.Exclude;
import com.jalsator.time.Clock;

/**
 * A user's ban from the chat, as the database holds it: why, and until when (milliseconds since
 * the epoch; 0 for a ban without end). The clock is the server's, set by the ban source.
 */
public class Ban {

    public String reason;
    public long expiresAt;

    @Exclude
    protected Clock m_clock = new Clock();

    public void setClock(Clock clock) {
        m_clock = clock;
    }

    /**
     * Whether the ban is in force by the server's clock: a ban without end always is.
     */
    @Exclude
    public boolean isActive() {
        return expiresAt == 0 || expiresAt > m_clock.getTime();
    }
}
