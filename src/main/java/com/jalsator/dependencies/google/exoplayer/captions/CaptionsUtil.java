/*
 * Reads the user's caption accessibility settings from the system CaptioningManager and converts
 * them into values an ExoPlayer SubtitleView accepts. When the service lookup returns null, it
 * falls back to a font scale of 1 and CaptionStyleCompat.DEFAULT.
 */
package com.jalsator.dependencies.google.exoplayer.captions;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;

public class CaptionsUtil {

    public static float getUserCaptionFontScale(Context context){
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager != null ? captioningManager.getFontScale() : 1f;
    }

    public static CaptionStyleCompat getUserCaptionStyle(Context context){
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager != null ? CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle()) : CaptionStyleCompat.DEFAULT;
    }

}
