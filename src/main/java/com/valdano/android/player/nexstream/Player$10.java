/*
 * Turns each renderer onRender callback into a task posted to the player's handler, so the display
 * update runs on that handler's thread.
 */
package com.valdano.android.player.nexstream;

import com.valdano.android.player.renderer.Callback;

final class Player$10 implements Callback {
   final Player player;

   Player$10(Player player) {
      this.player = player;
   }

   @Override
   public final void onRender() {
      this.player.mHandler.post(new Player$10$1(this));
   }
}
