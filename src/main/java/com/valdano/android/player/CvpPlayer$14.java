/*
 * Handles a FreeWheel slot-start event. It reads the slot's custom id from the event data,
 * resolves it to a slot through the player's ad context, and starts the ad timer when a slot is
 * set. Results go to the player's fields; a step that throws only logs, so its field keeps the
 * earlier value.
 */
package com.valdano.android.player;

import android.util.Log;

import java.util.Timer;

import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

/**
 * FreeWheel event listener that looks up the started ad slot by its custom id
 * and starts the ad time tracking.
 */
final class CvpPlayer$14 implements IEventListener {
	final CvpPlayer player;

	CvpPlayer$14(CvpPlayer cvpPlayer) {
		player = cvpPlayer;
	}

    public final void run(IEvent event) {
        if (event != null) {
            try {
            	player.currentAdSlotId = (String) event.getData().get(player.adConstants.INFO_KEY_CUSTOM_ID());
            } catch (Exception e) {
                Log.d("", e.toString());
            }
        }
        if (player.adContext != null && player.currentAdSlotId  != null) {
            try {
            	player.currentAdSlot = player.adContext.getSlotByCustomId(player.currentAdSlotId);
            } catch (Exception e) {
                Log.d("", e.toString());
            }
        }
        
        // This may still hold an earlier slot if the lookup was skipped or threw. The timer is
        // made only while adTimer is null, and it fires at once, then every millisPerSecond ms.
        if(player.currentAdSlot != null) 
        {
        	//start adtime tracking timer
        	if(player.adTimer == null)
        	{
        		player.adTimer = new Timer();
        		player.adTimer.schedule(new CvpPlayer$14$1(this), 0, player.millisPerSecond);
        	}
	        try {
	        	Log.v("", "-----------------onSlotStarted---------------Slot=" + player.currentAdSlot.toString() + "|TimePositionClass=" + player.currentAdSlot.getTimePositionClass());
	        } catch (Exception e) {
	        	Log.d("", e.toString());
	        }
        }
    }
}
