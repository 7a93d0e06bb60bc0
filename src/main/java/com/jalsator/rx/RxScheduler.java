package com.jalsator.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Scheduling for service calls: the work is subscribed on the I/O scheduler and its results are
 * delivered on the Android main thread.
 */
public final class RxScheduler
{
    private RxScheduler()
    {
    }

    public static <T> ObservableTransformer<T, T> apply()
    {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same for an RxJava 2 observable (the other version's services).
     */
    public static <T> io.reactivex.ObservableTransformer<T, T> transformObservable()
    {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
