/*
 * Posted to the player's handler by a render callback, this task redraws the hardware-rendered
 * display only while the engine's render mode is 64.
 */
package com.valdano.android.player.nexstream;

final class Player$10$1 implements Runnable {
   private Player$10 owner;

   Player$10$1(Player$10 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if (this.owner.player.nexPlayer.GetRenderMode() == 64) {
         this.owner.player.hwRendererDisplayedScreenChanged();
      }

   }
}
