/*
 * Runnable that logs a start after an ad and seeks the owner's player view to that player's saved
 * currentPosition.
 */
package com.valdano.android.player.videoView;

import android.util.Log;

final class Player$2$1 implements Runnable {

    private Player$2 owner;
    
    Player$2$1 (Player$2 owner){
        this.owner = owner;
    }

     
    @Override
    public void run() {
        Log.v("CVP_CvpPlayer", "--------------------player started from ad..seeking to currentPosition="+owner.this$0.currentPosition);
        owner.this$0.videoView.seekTo(owner.this$0.currentPosition); 
    }
};
