/*
 * Hides the caption view (GONE) and clears its caption, but only when the view exists and is
 * shown, so repeated calls do nothing.
 */
package com.valdano.android.player.nexstream;

final class Player$3$2 implements Runnable {
   private Player$3 owner;

   Player$3$2(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if (this.owner.player.captionView != null && this.owner.player.captionView.isShown()) {
         this.owner.player.captionView.setVisibility(8);
         this.owner.player.captionView.clearCaption();
      }

   }
}
