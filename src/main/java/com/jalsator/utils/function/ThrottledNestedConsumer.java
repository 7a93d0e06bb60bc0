package com.jalsator.utils.function;

import android.os.SystemClock;

/**
 * A nested consumer that forwards at most one value per interval (500 ms), dropping the values
 * that arrive sooner, such as those of a repeated tap.
 */
public class ThrottledNestedConsumer<T> extends NestedConsumer<T>
{
    protected static final long k_INTERVAL = 500;

    protected long m_lastAccepted = -k_INTERVAL;

    @Override
    public void accept(T value)
    {
        long now = SystemClock.elapsedRealtime();
        if (now - m_lastAccepted < k_INTERVAL) return;

        m_lastAccepted = now;
        super.accept(value);
    }
}
