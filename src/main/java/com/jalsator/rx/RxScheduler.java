package com.jalsator.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxScheduler
{
    /**
     * Runs the upstream work on the I/O scheduler and delivers its results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> apply()
    {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
