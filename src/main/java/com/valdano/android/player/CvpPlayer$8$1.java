/*
 * Posted to the player's handler after configuration loads. It reports onPlayerInit to the
 * callback listener with this Runnable's hash code as the id, and logs any failure instead of
 * throwing.
 */
package com.valdano.android.player;

import android.util.Log;

final class CvpPlayer$8$1 implements Runnable {
	private CvpPlayer$8 outer = null;
	
	CvpPlayer$8$1(CvpPlayer$8 arg0) {
		this.outer = arg0;
	}
    public final void run() {
    	Log.v("", "--------------------------ONNNNNNNNN------download configs------------------");
    	try {
    		outer.player.playerCallbackListner.onPlayerInit(Integer.toString(this.hashCode()));
    	}
    	catch(Exception e) {
    		 Log.e("", "error calling onPlayerInit on playerCallbackListner");
    	}

    }
}
