/*
 * Each call goes straight to the wrapped emitter; disposables and cancellables become RxJava 2
 * cancellables.
 */
package com.jalsator.net.okhttp

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable

/**
 * An RxJava 2 emitter seen as an RxJava 3 one, so that [OkHTTPCallback] can deliver to it.
 */
internal class Rx2ObservableEmitter<T>(private val emitter: io.reactivex.ObservableEmitter<in T>) : ObservableEmitter<T> {

    override fun onNext(value: T & Any) = emitter.onNext(value)

    override fun onError(error: Throwable) = emitter.onError(error)

    override fun onComplete() = emitter.onComplete()

    /**
     * Both setters go through setCancellable, so each replaces whatever was set before; a null
     * argument leaves a no-op cancellable.
     */
    override fun setDisposable(d: Disposable?) = emitter.setCancellable { d?.dispose() }

    override fun setCancellable(c: Cancellable?) = emitter.setCancellable { c?.cancel() }

    override fun isDisposed(): Boolean = emitter.isDisposed

    /**
     * Returns this emitter itself, not a serializing wrapper.
     */
    override fun serialize(): ObservableEmitter<T> = this

    override fun tryOnError(t: Throwable): Boolean = emitter.tryOnError(t)
}
