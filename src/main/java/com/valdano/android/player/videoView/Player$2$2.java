/*
 * Runnable that logs a playback start and then seeks the owner's player view to that player's
 * currentPosition, in milliseconds.
 */
package com.valdano.android.player.videoView;

import android.util.Log;

final class Player$2$2 implements Runnable {

    private Player$2 owner;
    
    Player$2$2 (Player$2 owner){
        this.owner = owner;
    }
     
    public void run() {
        Log.v("CVP_CvpPlayer", "--------------------player started..seeking to currentPosition="+owner.this$0.currentPosition);
        // Seeks to the saved currentPosition.
        owner.this$0.videoView.seekTo(owner.this$0.currentPosition); 
        
    }
};
