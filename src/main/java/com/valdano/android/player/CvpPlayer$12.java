/*
 * Starts a new BackgroundTask for the held player with AsyncTask's default executor.
 */
package com.valdano.android.player;

final class CvpPlayer$12 implements Runnable {
	private CvpPlayer player = null;
	
	CvpPlayer$12(CvpPlayer obj) {
		this.player = obj;
	}
    public final void run() {
    	player.new BackgroundTask().execute();
    }
}
