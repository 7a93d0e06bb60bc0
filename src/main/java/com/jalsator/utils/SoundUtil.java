/*
 * Asks the system for lasting audio focus on the music stream, passing no listener, so later focus
 * changes are not reported back.
 */
package com.jalsator.utils;

import android.content.Context;
import android.media.AudioManager;

public class SoundUtil
{
	
	public static void requestAudioFocus(Context p_ctx)
	{
		
		/* prepare audio device for music */
		AudioManager am = (AudioManager)p_ctx.getSystemService(Context.AUDIO_SERVICE);
		am.requestAudioFocus(null,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		
	}

}
