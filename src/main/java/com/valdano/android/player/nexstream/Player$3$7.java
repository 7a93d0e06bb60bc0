/*
 * Mode 2 gets a normal surface and is shown; any other mode gets push buffers and is hidden with
 * INVISIBLE, which keeps its layout space.
 */
package com.valdano.android.player.nexstream;

final class Player$3$7 implements Runnable {
   private Player$3 owner;

   Player$3$7(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if (this.owner.player.nexPlayer.GetRenderMode() == 2) {
         this.owner.player.surfaceHolder.setType(0);
         this.owner.player.mSurfaceView.setVisibility(0);
      } else {
         this.owner.player.surfaceHolder.setType(3);
         // Only this branch allows for a missing view.
         if (this.owner.player.mSurfaceView != null) {
            this.owner.player.mSurfaceView.setVisibility(4);
         }
      }

   }
}
