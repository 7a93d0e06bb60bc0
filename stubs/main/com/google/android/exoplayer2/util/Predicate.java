/*
 * Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Predicate, removed from the served
 * ExoPlayer versions (not the real class). The project's OkHttpDataSource takes its content-type
 * check in this type.
 */
package com.google.android.exoplayer2.util;

public interface Predicate<T> {

    /** Whether input passes the check. */
    boolean evaluate(T input);
}
