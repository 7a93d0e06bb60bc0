/*
 * Loads data of type T and reports the outcome asynchronously as an Observable of Boolean.
 */
package com.jalsator.media.players.loaders;

import io.reactivex.rxjava3.core.Observable;

public interface IMediaLoader<T> {

    /* Methods */

    public Observable<Boolean> load(T data);

}
