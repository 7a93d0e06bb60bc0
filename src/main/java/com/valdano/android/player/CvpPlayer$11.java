/*
 * Creates a new BackgroundTask for the held player and runs it on AsyncTask's shared thread pool,
 * alongside other tasks.
 */
package com.valdano.android.player;

import android.os.AsyncTask;

final class CvpPlayer$11 implements Runnable {
	private CvpPlayer player = null;
	
	CvpPlayer$11(CvpPlayer obj) {
		this.player = obj;
	}
    public final void run() {
        CvpPlayer.BackgroundTask task = player.new BackgroundTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
