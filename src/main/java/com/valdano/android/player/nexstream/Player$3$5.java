/*
 * When run, this task writes a verbose log line and then calls the player's own stop method.
 */
package com.valdano.android.player.nexstream;

import android.util.Log;

final class Player$3$5 implements Runnable {
   private Player$3 owner;

   Player$3$5(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      Log.v("CVP_CvpPlayer", "-------onTime pause()------");
      this.owner.player.stop();
   }
}
