/*
 * Extends the general media loader contract with binding to an ExoPlayer and a destroy step, and
 * both return the loader.
 */
package com.jalsator.dependencies.google.exoplayer.loaders;

import com.jalsator.media.players.loaders.IMediaLoader;
import com.google.android.exoplayer2.ExoPlayer;

public interface IExoMediaLoader <T> extends IMediaLoader<T> {

    // CONFIGURATION
    IExoMediaLoader setExoPlayer(ExoPlayer player);

    // LIFECYCLE
    IExoMediaLoader destroy();
}
