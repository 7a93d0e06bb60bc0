package com.jalsator.net;

/**
 * Progress of loading remote data.
 */
public enum LoadState
{
    UNINITIALIZED,
    LOADING,
    LOADED,
    FAILED
}
