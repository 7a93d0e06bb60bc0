/*
 * On each timer tick, calls CvpPlayer.access$4900 with the listener's player. Exceptions are
 * logged and swallowed, since one thrown from a TimerTask would stop its Timer.
 */
package com.valdano.android.player;

import android.util.Log;

import java.util.TimerTask;

final class CvpPlayer$14$1 extends TimerTask {
	private CvpPlayer$14 outer = null;
	
	CvpPlayer$14$1(CvpPlayer$14 arg0) {
		this.outer = arg0;
	}
	
    public final void run() {
    	try {
    		 CvpPlayer.access$4900(outer.player);
    	}
    	catch(Exception e) {
    		Log.d("", "Error on onFWAdTime: " + e.toString());
    	}
    }
}
