/*
 * Receives a player's config-load result and does nothing unless a callback listener is set.
 * Success posts CvpPlayer$8$1 to the player's handler, so onPlayerInit runs on that handler's
 * thread. Failure queues player event 100 with an app-config XML error message.
 */
package com.valdano.android.player;

import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.PlayerError;

/**
 * an inner class for implementing ConfigLoader.ConfigLoaderCallback, notified when this player's configuration is loaded.
 */
final class CvpPlayer$8 implements ConfigLoader.ConfigLoaderCallback {
	final CvpPlayer player;

	CvpPlayer$8(CvpPlayer cvpPlayer) {
		player = cvpPlayer;
	}

    public final void configLoaded(boolean bSuccess) {
        Log.v("", "--------------------------configLoaded|success="+bSuccess+"------------------");

        if (player.playerCallbackListner != null) {
            if (bSuccess) 
            {
            	player.mHandler.post(new CvpPlayer$8$1(this));
            } 
            else 
            {
            	PlayerError cvpErr = new PlayerError(PlayerError.ErrorType.PLAYER_APP_CONFIG_XML_ERROR);
            	player.putPlayerEvent(100, player.obtainErrorMessage(cvpErr, "Downloading or Parsing CvpPlayer configuration failed"));
            }
        }
    }
}
