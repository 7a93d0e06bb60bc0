package com.jalsator.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds any number of subscriptions (RxJava 2). Dispose ends all of them; the holder itself stays
 * usable for the next ones.
 */
public class NestedCompositeDisposable
{
    protected CompositeDisposable m_disposables = new CompositeDisposable();

    public void add(Disposable disposable)
    {
        m_disposables.add(disposable);
    }

    /**
     * Disposes the held subscriptions and forgets them.
     */
    public void dispose()
    {
        m_disposables.clear();
    }
}
