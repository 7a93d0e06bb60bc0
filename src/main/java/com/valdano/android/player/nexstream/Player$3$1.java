/*
 * Prepares the video surface for the engine's render mode, then starts playback at the stored
 * start position.
 */
package com.valdano.android.player.nexstream;

import android.util.Log;

final class Player$3$1 implements Runnable {
   private Player$3 owner;
   private int startPosition;

   Player$3$1(Player$3 owner, int startPosition) {
      this.owner = owner;
      this.startPosition = startPosition;
   }

   @Override
   public final void run() {
      // In render mode 32 the surface is left untouched, and only a log line is written before
      // playback starts.
      if (this.owner.player.nexPlayer.GetRenderMode() == 32) {
         Log.v("CVP_CvpPlayer", "---------------------NEXPLAYER_called play---------------");
      } else {
         // Mode 2 gets a normal surface type (0) and every other mode gets push buffers (3); the
         // view is made VISIBLE either way.
         if (this.owner.player.nexPlayer.GetRenderMode() == 2) {
            this.owner.player.surfaceHolder.setType(0);
         } else {
            this.owner.player.surfaceHolder.setType(3);
         }

         this.owner.player.mSurfaceView.setVisibility(0);
      }

      this.owner.player.nexPlayer.start(this.startPosition);
   }
}
