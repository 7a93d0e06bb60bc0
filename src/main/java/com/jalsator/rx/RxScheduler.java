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
}
