package com.jalsator.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds at most one subscription. Setting a new one disposes the one held before, and dispose
 * ends the held one; the holder itself stays usable for the next subscription.
 */
public class NestedDisposable
{
    protected Disposable m_disposable;

    public Disposable getDisposable()
    {
        return m_disposable;
    }

    /**
     * The previous subscription, if any and if it is a different one, is disposed first. A null
     * value just disposes the previous one.
     */
    public void setDisposable(Disposable disposable)
    {
        Disposable previous = m_disposable;
        m_disposable = disposable;

        if (previous != null && previous != disposable) previous.dispose();
    }

    /**
     * Disposes the held subscription and forgets it.
     */
    public void dispose()
    {
        setDisposable(null);
    }
}
